/*
 * A turn action value holding a turn id and an int delta; two actions are equal when both fields
 * match.
 */
package unnamed;

public final class SwitchTurnBranch implements TurnAction {
    public final long turnId;
    public final int delta;

    /**
     * The parameter order is delta then turnId, the reverse of the field and toString order, so
     * call sites must keep it.
     */
    public SwitchTurnBranch(int delta, long turnId) {
        this.turnId = turnId;
        this.delta = delta;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchTurnBranch)) {
            return false;
        }
        SwitchTurnBranch switchTurnBranch = (SwitchTurnBranch) obj;
        if (this.turnId != switchTurnBranch.turnId) {
            return false;
        }
        return this.delta == switchTurnBranch.delta;
    }

    @Override
    public final int hashCode() {
        // turnId's hash times 31 plus delta's hash; e.g. turnId 1 and delta 2 give 1*31 + 2 = 33.
        return Integer.hashCode(this.delta) + (Long.hashCode(this.turnId) * 31);
    }

    @Override
    public final String toString() {
        return "SwitchTurnBranch(turnId=" + this.turnId + ", delta=" + this.delta + ")";
    }
}
