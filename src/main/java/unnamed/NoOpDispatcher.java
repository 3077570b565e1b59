/*
 * Shared singleton DisposableBase whose onDispose does nothing.
 */
package unnamed;

public final class NoOpDispatcher extends DisposableBase {
    public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();

    @Override
    public final void onDispose() {
    }
}
