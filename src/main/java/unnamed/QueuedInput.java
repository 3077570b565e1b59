/*
 * Base for an input that can be registered with an InputDispatcher. cancel pulls it out of the
 * dispatcher's active state and leaves it unqueued, and two empty hooks let subclasses react to
 * enable changes and resets.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class QueuedInput {
    public InputDispatcher dispatcher;
    /**
     * True while the input is held in the dispatcher's queue. cancel enqueues the input first if
     * needed, then sets this to false before returning.
     */
    public boolean queued;

    /**
     * Throws IllegalStateException if no dispatcher is attached.
     */
    public final void cancel() {
        InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.queued) {
                dispatcher.enqueue(this, null);
            }
            dispatcher.refresh();
            if (dispatcher.active) {
                DispatchState dispatchState = dispatcher.state;
                dispatchState.getClass();
                // Acts only when this input is the dispatcher's current one at index -1; otherwise
                // the dispatch state is left alone.
                if (equals(dispatchState.current) && -1 == dispatchState.index) {
                    PendingEntry pendingEntry = dispatchState.pending;
                    if (pendingEntry == null) {
                        pendingEntry = dispatchState.find(-1);
                    }
                    // The state is reset before onCancel runs, so the callback already sees no
                    // current input.
                    dispatchState.pending = null;
                    dispatchState.index = 0;
                    dispatchState.current = null;
                    if (pendingEntry != null) {
                        Function0 function0 = pendingEntry.callbacks.onCancel;
                        if (function0 != null) {
                            function0.invoke();
                        }
                    }
                    kotlinx.coroutines.flow.i flow = dispatchState.events;
                    flow.getClass();
                    flow.l(null, IdleState.instance);
                }
            }
            this.queued = false;
            return;
        }
        Errors.throwIllegalState("This input is not added to any dispatcher.");
    }

    public void onEnabledChanged(boolean z) {
    }

    public void onReset() {
    }
}
