/*
 * Holds display labels for four tool states: called, running, success and failed. Value equality
 * and hashing cover all four strings.
 */
package unnamed;

public final class ToolStatusLabels {

    public final String called;
    public final String failed;
    public final String running;
    public final String success;

    static {
        new ToolStatusLabels("called", "running", "success", "failed");
    }

    /**
     * The argument order is called, running, success, failed, which differs from the field
     * declarations. All four must be non-null, since equals and hashCode dereference them.
     */
    public ToolStatusLabels(String called, String running, String success, String failed) {
        this.called = called;
        this.running = running;
        this.success = success;
        this.failed = failed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolStatusLabels)) {
            return false;
        }
        ToolStatusLabels other = (ToolStatusLabels) o;
        if (!this.called.equals(other.called)) {
            return false;
        }
        if (!this.running.equals(other.running)) {
            return false;
        }
        if (!this.success.equals(other.success)) {
            return false;
        }
        if (!this.failed.equals(other.failed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds called, running and success with multiplier 31, then adds the hash of failed last
        // without multiplying.
        int result = this.called.hashCode();
        int result2 = CodeHelpers.hashString(result * 31, this.running, 31);
        return this.failed.hashCode() + CodeHelpers.hashString(result2, this.success, 31);
    }

    @Override
    public final String toString() {
        String called = this.called;
        String running = this.running;
        String success = this.success;
        // Builds ToolStatusLabels(called=..., running=..., success=..., failed=...) in constructor
        // order.
        return CodeHelpers.appendStrings(new StringBuilder("ToolStatusLabels(called=").append(called).append(", running=").append(running).append(", success="), success, ", failed=", this.failed, ")");
    }
}
