/*
 * Result state wrapping an unexpected throwable, with equality and hash code taken from that
 * throwable.
 */
package unnamed;

public final class UnexpectedError2 implements ResultState {
    public final Throwable throwable;

    public UnexpectedError2(Throwable th) {
        this.throwable = th;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Throwable keeps identity equals unless a subclass overrides it, so equality usually
            // means wrapping the same object.
            return (obj instanceof UnexpectedError2) && this.throwable.equals(((UnexpectedError2) obj).throwable);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public String toString() {
        return "UnexpectedError(throwable=" + this.throwable + ")";
    }
}
