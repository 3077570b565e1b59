/*
 * Pairs a host with a Runnable so that disposing removes that Runnable's pending posts from the
 * host's callback target.
 */
package unnamed;

public final class RemovableCallback implements Disposable2 {
    public final CallbackHost view;
    public final Runnable callback;

    public RemovableCallback(CallbackHost view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.view.callbackTarget.removeCallbacks(this.callback);
    }
}
