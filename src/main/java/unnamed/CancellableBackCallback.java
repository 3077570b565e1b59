package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Cancel handle that detaches one BackCallback from its dispatcher. cancel removes the callback
 * from the dispatcher's deque, removes this handle from the callback, and fires and then clears
 * the callback's enabled-changed hook.
 */
public final class CancellableBackCallback implements CancelHandle {
    public final BackCallback callback;
    public final androidx.activity.c owner;

    public CancellableBackCallback(androidx.activity.c owner, BackCallback callback) {
        callback.getClass();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        androidx.activity.c owner = this.owner;
        CallbackDeque callbackList = owner.b;

        BackCallback onBackPressedCallback = this.callback;
        callbackList.remove(onBackPressedCallback);
        // onCancelled is called only when this callback is the dispatcher's current one, and that
        // slot is then cleared so later back events do not reach it.
        if (Objects2.areEqual(owner.c, onBackPressedCallback)) {
            onBackPressedCallback.onCancelled();
            owner.c = null;
        }

        onBackPressedCallback.getClass();
        onBackPressedCallback.cancelHandles.remove(this);

        // The hook is invoked once and then set to null, so a second cancel does not fire it
        // again.
        Function0 onBackCancelled = onBackPressedCallback.enabledChangedCallback;
        if (onBackCancelled != null) {
            onBackCancelled.invoke();
        }
        onBackPressedCallback.enabledChangedCallback = null;
    }
}
