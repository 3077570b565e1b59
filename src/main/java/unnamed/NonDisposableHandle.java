/*
 * Singleton disposable whose dispose does nothing. Every instance compares equal and shares one
 * fixed hash code, so the static INSTANCE can stand for all of them.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable2 {
    public static final NonDisposableHandle INSTANCE;

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other NonDisposableHandle counts as equal, since the type carries no state.
        if (!(other instanceof NonDisposableHandle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 207988788;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    static {
        NonDisposableHandle nonDisposableHandle = new NonDisposableHandle();
        INSTANCE = nonDisposableHandle;
    }
}
