package unnamed;

public final class Completed implements ExecutionState {
    public final ExecutionResult result;

    public Completed(ExecutionResult result) {
        // getClass() rejects a null result up front, so hashCode and toString can use it without a
        // check.
        result.getClass();
        this.result = result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Completed)) {
            return false;
        }
        Completed completed = (Completed) obj;
        if (!FormatSizeIcons.areEqual(this.result, completed.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "Completed(result=" + this.result + ')';
    }
}
