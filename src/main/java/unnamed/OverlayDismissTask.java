/*
 * Runnable whose work is chosen by variant. Variant 0 refreshes the layout-bounds setting across a
 * shared, locked collection. Variant 1 tears down the FloatingBallOverlay: it unregisters the
 * overlay's capability, answers any pending decision with Abstain, removes both windows, destroys
 * the overlay lifecycle and clears the overlay's static fields. Any other variant does nothing.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.elsalix.logging.Level;
import com.elsalix.zafiro.api.model.ApprovalDecision;

import kotlin.Result;

public final class OverlayDismissTask implements Runnable {
    public final int variant;

    public OverlayDismissTask(int i, OverlayHint overlayHint) {
        this.variant = 2;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                androidx.collection.c views = androidx.compose.ui.platform.c.T0;
                // Holding the collection's lock keeps other code that synchronizes on it out while
                // the items are read and updated.
                synchronized (views) {
                    int sdk = Build.VERSION.SDK_INT;
                    Object[] items = views.a;
                    int count = views.b;
                    // Below API 30, each item's flag is recomputed from LayoutBoundsSettings, and
                    // a LayoutBoundsRunnable with argument 2 is posted only when the flag changed.
                    // From API 30, every item gets argument 3 posted unconditionally.
                    if (sdk < 30) {
                        for (int i = 0; i < count; i++) {
                            androidx.compose.ui.platform.c view = (androidx.compose.ui.platform.c) items[i];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            view.setShowLayoutBounds(LayoutBoundsSettings.isShowingLayoutBounds());
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                view.post(new LayoutBoundsRunnable(view, 2));
                            }
                        }
                    } else {
                        for (int i = 0; i < count; i++) {
                            androidx.compose.ui.platform.c view = (androidx.compose.ui.platform.c) items[i];
                            view.post(new LayoutBoundsRunnable(view, 3));
                        }
                    }
                }
                return;
            }
            case 1: {
                OverlayCapability capability = FloatingBallOverlay.capability;
                if (capability != null) {
                    // A missing AgentControl service is tolerated and skipped
                    Object result;
                    try {
                        ReflectionFactory2 reflectionFactory = ReflectionFactory.FACTORY;
                        KotlinClassRef key = reflectionFactory.createKClass(AgentControl.class);
                        Object service = ServiceRegistry.services.get(key);
                        // An entry of the wrong type counts as missing, like an absent one, and
                        // takes the exception path below.
                        result = (AgentControl) (!(service instanceof AgentControl) ? null : service);
                        if (result == null) {
                            throw new IllegalStateException(("Service " + reflectionFactory.createKClass(AgentControl.class).getSimpleName() + " is not installed").toString());
                        }
                    } catch (Throwable th) {
                        // Any Throwable from the lookup becomes a Result.Failure, which the next
                        // line turns into a null AgentControl, so unregister is skipped.
                        result = new Result.Failure(th);
                    }
                    AgentControl agentControl = (AgentControl) (result instanceof Result.Failure ? null : result);
                    if (agentControl != null) {
                        agentControl.unregister(capability);
                    }
                }
                // The capability is cleared even when unregister was skipped, so a later dismiss
                // will not try the same capability again.
                FloatingBallOverlay.capability = null;
                ApprovalDecision decision = ApprovalDecision.Abstain;
                DecisionCallback decisionCallback = FloatingBallOverlay.decisionCallback;
                // The callback field is cleared before complete runs, so a dismiss triggered from
                // inside complete finds null and cannot answer the same decision twice.
                FloatingBallOverlay.decisionCallback = null;
                if (decisionCallback != null) {
                    decisionCallback.complete(decision);
                }
                FloatingBallOverlay.resetPending();
                WindowManager windowManager = FloatingBallOverlay.windowManager;
                FloatingBallView ballView = FloatingBallOverlay.ballView;
                // A window is removed only when both it and the window manager exist; a failed
                // removal is logged at WARN, and the teardown continues with the next step.
                if (ballView != null && windowManager != null) {
                    try {
                        windowManager.removeViewImmediate(ballView);
                    } catch (Exception e) {
                        Logger3.log(Level.WARN, "exampledev_zafiro_FloatingBallOverlay", "Failed to remove ball window", e);
                    }
                }
                FloatingCardView cardView = FloatingBallOverlay.cardView;
                if (cardView != null && windowManager != null) {
                    try {
                        windowManager.removeViewImmediate(cardView);
                    } catch (Exception e) {
                        Logger3.log(Level.WARN, "exampledev_zafiro_FloatingBallOverlay", "Failed to remove card window", e);
                    }
                }
                LifecycleOwnerHolder lifecycleOwnerHolder = FloatingBallOverlay.lifecycleOwner;
                if (lifecycleOwnerHolder != null) {
                    LifecycleRegistry lifecycleRegistry = lifecycleOwnerHolder.registry;
                    // Events go PAUSE, STOP, DESTROY in the order a resumed lifecycle steps down,
                    // after which the holder's store is cleared.
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    lifecycleOwnerHolder.store.clear();
                }
                // The static overlay references are nulled last, after the windows and lifecycle
                // that used them are torn down, so later reads of FloatingBallOverlay find no
                // stale views, params or manager.
                FloatingBallOverlay.ballView = null;
                FloatingBallOverlay.cardView = null;
                FloatingBallOverlay.ballParams = null;
                FloatingBallOverlay.cardParams = null;
                FloatingBallOverlay.windowManager = null;
                FloatingBallOverlay.lifecycleOwner = null;
                Logger3.debug("exampledev_zafiro_FloatingBallOverlay", "FloatingBall 3 windows dismissed");
                return;
            }
            default:
                return;
        }
    }

    public OverlayDismissTask(int i) {
        this.variant = i;
    }
}
