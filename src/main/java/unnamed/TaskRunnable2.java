/*
 * Runs one of several small deferred actions chosen by kind, with first and second as that
 * action's two operands, cast to different types for each kind. Either constructor can build it;
 * they differ only in argument order, and the boolean of the second one is never read. Kinds 0 to
 * 8 have their own branches, and any other value delivers first to second. Only kind 5 reassigns
 * first, storing the next task it runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.elsalix.zafiro.app.overlay.OverlayWindow;

import java.lang.reflect.Method;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    /**
     * Not final because kind 5 replaces it with each task it polls.
     */
    public Object first;
    public final Object second;

    /**
     * The argument order here is second, kind, first.
     */
    public TaskRunnable2(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public TaskRunnable2(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PopupState3 state = (PopupState3) this.first;
                PopupHolder holder = (PopupHolder) this.second;

                // 通知菜单的回调
                MenuHost menuHost = holder.menuHost;
                if (menuHost != null) {
                    IMenuContext ctx = menuHost.actionHandler;
                    if (ctx != null) {
                        ctx.onMenuPrepared(menuHost);
                    }
                }

                View anchor = (View) holder.anchorView;
                // Nothing is shown unless the anchor view is attached to a window. A state that is
                // not yet attached is shown at (0, 0) only if it has an anchor, and is recorded as
                // active only then; an already attached state is simply recorded.
                if (anchor != null && anchor.getWindowToken() != null) {
                    if (!state.isAttached()) {
                        if (state.anchor != null) {
                            state.show(0, 0, false, false);
                            holder.activeState = state;
                        }
                    } else {
                        holder.activeState = state;
                    }
                }

                // The pending callback is cleared on every path, whether or not anything was
                // shown.
                holder.pendingCallback = null;
                break;
            case 1:
                ((ActivityCallbacks3) this.first).target = this.second;
                break;
            case 2:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((ActivityCallbacks3) this.second);
                break;
            case 3:
                Object token = this.second;
                Object activityThread = this.first;
                try {
                    Method m = ActivityRecreator.performStopMethod;
                    // The newer stop method takes a reason string. The legacy one is called with
                    // only the token and false.
                    if (m != null) {
                        m.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStopLegacyMethod.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Other runtime exceptions, including subclasses, end here without
                    // being logged, while any other Throwable is logged.
                    if (e.getClass() == RuntimeException.class &&
                            e.getMessage() != null &&
                            e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            case 4:
                MultiPurposeHolder typefaceHolder = (MultiPurposeHolder) this.first;
                Typeface typeface = (Typeface) this.second;

                TypefaceConsumer consumer = (TypefaceConsumer) typefaceHolder.delegate;
                if (consumer != null) {
                    consumer.apply(typeface);
                }
                break;
            case 5:
                Runnable task = (Runnable) this.first;
                int maxTasksInLoop = 16;

                int taskCount = 0;
                while (true) {
                    try {
                        try {
                            // A failing task is reported to the coroutine exception handler and
                            // does not stop the loop.
                            task.run();
                        } catch (Throwable ex) {
                            CoroutineContext context = EmptyCoroutineContext.b;
                            ComposeHelpers.handleCoroutineException(context, ex);
                        }
                        task = ((SerialExecutor3) this.second).poll();
                        if (task != null) {
                            this.first = task;
                            taskCount++;
                            // After 16 follow-up tasks in one run, the loop tries to hand itself
                            // back to the delegate executor and returns if that succeeds. If it
                            // does not succeed, the loop keeps running, and since taskCount is not
                            // reset, it tries again after every later task.
                            if (taskCount >= maxTasksInLoop) {
                                SerialExecutor3 exec = (SerialExecutor3) this.second;
                                if (Closeables.tryBeginRun(exec.delegateExecutor, exec)) {
                                    SerialExecutor3 reschedule = (SerialExecutor3) this.second;
                                    Closeables.runNext(reschedule.delegateExecutor, reschedule, this);
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable failure) {
                        // A failure outside a task, from polling or rescheduling, decrements the
                        // executor's active count under its lock before it propagates.
                        SerialExecutor3 exec = (SerialExecutor3) this.second;
                        synchronized (exec.lock) {
                            SerialExecutor3.activeCountUpdater.decrementAndGet(exec);
                        }
                        throw failure;
                    }
                }
            case 6:
                OverlayWindow ow = (OverlayWindow) this.first;
                ValueAnimator anim = (ValueAnimator) this.second;
                // The animator is only cancelled while it is still the window's current one, so a
                // newer animator is left running.
                if (ow.animator == anim) {
                    anim.cancel();
                    ow.animator = null;
                }
                break;
            case 7:
                OverlayWindow ow2 = (OverlayWindow) this.first;
                PendingPosition pos = (PendingPosition) this.second;
                // The pending coordinates are applied with the window's current gravity.
                ow2.updatePosition(pos.x, pos.y, ow2.gravity);
                break;
            case 8:
                ValueConsumer consumer2 = (ValueConsumer) this.first;
                consumer2.accept(this.second);
                break;
            default:
                ((ResultSink) this.second).deliver((Payload3) this.first);
                break;
        }
    }
}
