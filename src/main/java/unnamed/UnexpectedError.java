package unnamed;

/**
 * Operation result that wraps a Throwable, with equality and hash delegated to it.
 */
public final class UnexpectedError implements OperationResult {
    public final Throwable throwable;

    public UnexpectedError(Throwable throwable) {
        // equals and hashCode both dereference throwable, so it must be non-null for them to work.
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnexpectedError)) {
            return false;
        }
        UnexpectedError other = (UnexpectedError) obj;

        // Throwable inherits identity equality, so unless a subclass overrides it, two errors are
        // equal only when they wrap the same exception object.
        return throwable.equals(other.throwable);
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "UnexpectedError(throwable=" + throwable + ")";
    }
}
