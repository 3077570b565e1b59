/*
 * Runs one of two follow-ups on an ActionBarController, chosen by mode: mode 0 finishes hiding the
 * action-mode container after its animation, and any other mode only drops the finished animation
 * and relayouts the container. It reads and clears fields the controller shares with other code,
 * so it should run once that animation has ended.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionModeHideRunnable extends UiUtils {
    public final int mode;
    public final ActionBarController owner;

    public ActionModeHideRunnable(ActionBarController controller, int i) {
        this.mode = i;
        this.owner = controller;
    }

    @Override // unnamed.UiUtils
    public final void run() {
        View view;
        switch (this.mode) {
            case 0:
                ActionBarController controller = this.owner;
                // Translations are reset only when content animations are on and a content view
                // exists; otherwise they are left as they are.
                if (controller.contentAnimationsEnabled && (view = controller.contentView) != null) {
                    view.setTranslationY(0.0f);
                    controller.containerView.setTranslationY(0.0f);
                }
                controller.containerView.setVisibility(8);
                controller.containerView.setTransitioning(false);
                controller.currentAnimation = null;
                ActionModeCallback callback = controller.deferredCallback;
                // The deferred callback is destroyed at most once here, because both deferred
                // fields are cleared right after the call.
                if (callback != null) {
                    callback.onDestroyActionMode(controller.deferredMode);
                    controller.deferredMode = null;
                    controller.deferredCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = controller.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap animators = ViewCompatState.animatorMap;
                    ViewInsets.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                ActionBarController controller2 = this.owner;
                controller2.currentAnimation = null;
                controller2.containerView.requestLayout();
                return;
        }
    }
}
