/*
 * DisposableResource whose dispose does nothing, for callers that need a handle without cleanup.
 */
package unnamed;

public final class EmptyDisposable implements DisposableResource {
    @Override
    public final void dispose() {
    }
}
