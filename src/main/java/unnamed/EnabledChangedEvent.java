/*
 * Immutable event wrapping a single boolean; equals and hashCode compare only that flag, so two
 * events built with the same value are interchangeable in comparisons and as keys.
 */
package unnamed;

public final class EnabledChangedEvent implements ChatEvent {
    public final boolean value;

    public EnabledChangedEvent(final boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof EnabledChangedEvent)) {
            return false;
        }
        EnabledChangedEvent that = (EnabledChangedEvent) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "EnabledChanged(value=" + this.value + ")";
    }
}
