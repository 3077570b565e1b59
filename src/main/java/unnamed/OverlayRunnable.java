/*
 * Performs one overlay window operation, chosen by the action code given at construction. Codes 0
 * and 4 reset the overlay, stop any running animation and show the view at full opacity. Codes 1,
 * 2 and 5 reset the overlay only while it is visible. Code 3 tears the overlay down and detaches
 * its view from the window manager. Code 6 marks it hidden and posts a runnable with code 7. That
 * code, like any other unlisted code, cancels the pending hide, releases the overlay and fades the
 * view out. The view and window manager may be null, and each step that touches them is then
 * skipped.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import com.elsalix.zafiro.app.overlay.OverlayWindow;

import java.util.concurrent.CancellationException;

public final class OverlayRunnable implements Runnable {
   public final int action;
   public final OverlayWindow overlay;

   public OverlayRunnable(OverlayWindow overlay, int action) {
      this.action = action;
      this.overlay = overlay;
   }

   @Override
   public final void run() {
      int action = this.action;
      OverlayWindow overlay = this.overlay;
      switch (action) {
         case 0: {
            overlay.reset();
            // The running animation is stopped first so that a fade in progress cannot override
            // the alpha set below.
            View view = overlay.view;
            if (view != null) {
               ViewPropertyAnimator animator = view.animate();
               if (animator != null) {
                  animator.cancel();
               }
            }

            View shown = overlay.view;
            if (shown != null) {
               shown.setAlpha(1.0F);
            }

            return;
         }
         case 1:
            if (overlay.visible) {
               overlay.reset();
            }

            return;
         case 2:
            if (overlay.visible) {
               overlay.reset();
            }

            return;
         case 3: {
            // The hide callback is removed first so that a pending hide cannot run against an
            // overlay that is being torn down.
            overlay.handler.removeCallbacks(overlay.hideRunnable);
            View view = overlay.view;
            if (view != null) {
               ViewPropertyAnimator animator = view.animate();
               if (animator != null) {
                  animator.cancel();
               }
            }

            overlay.release();
            // Only an attached overlay has its view removed. attached is cleared afterwards even
            // if removal failed with an error other than cancellation or interrupt.
            if (!overlay.attached) {
               return;
            }

            try {
               WindowManager windowManager = overlay.windowManager;
               if (windowManager != null) {
                  windowManager.removeViewImmediate(overlay.view);
               }
            } catch (CancellationException e) {
               throw e;
            } catch (Throwable e) {
               // An interrupt is restored and passed on; other failures are ignored
               if (e instanceof InterruptedException) {
                  Thread.currentThread().interrupt();
                  throw sneakyThrow(e);
               }
            }

            overlay.attached = false;
            return;
         }
         case 4: {
            overlay.reset();
            View view = overlay.view;
            if (view != null) {
               ViewPropertyAnimator animator = view.animate();
               if (animator != null) {
                  animator.cancel();
               }
            }

            View shown = overlay.view;
            if (shown != null) {
               shown.setAlpha(1.0F);
            }

            return;
         }
         case 5:
            if (overlay.visible) {
               overlay.reset();
            }

            return;
         case 6:
            // visible is cleared at once, while the fade is deferred by posting code 7 to the
            // handler. Codes 1, 2 and 5 therefore already see the overlay as hidden.
            overlay.visible = false;
            overlay.handler.post(new OverlayRunnable(overlay, 7));
            return;
         default: {
            overlay.handler.removeCallbacks(overlay.hideRunnable);
            View view = overlay.view;
            if (view != null) {
               ViewPropertyAnimator animator = view.animate();
               if (animator != null) {
                  animator.cancel();
               }
            }

            overlay.release();
            // The view fades to alpha 0 over 300 ms but stays attached to the window manager.
            View fading = overlay.view;
            if (fading != null) {
               ViewPropertyAnimator animator = fading.animate();
               if (animator != null) {
                  ViewPropertyAnimator faded = animator.alpha(0.0F);
                  if (faded != null) {
                     ViewPropertyAnimator timed = faded.setDuration(300L);
                     if (timed != null) {
                        timed.start();
                     }
                  }
               }
            }

            return;
         }
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
