/*
 * Turn action that names, by id, the turn to generate again; equality and hash depend only on
 * turnId.
 */
package unnamed;

public final class ReGenerateAt implements TurnAction {
    public final long turnId;

    public ReGenerateAt(long turnId) {
        this.turnId = turnId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReGenerateAt)) return false;
        ReGenerateAt o = (ReGenerateAt) obj;
        return turnId == o.turnId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so ids 1 and 4294967296 both hash to 1.
        return Long.hashCode(turnId);
    }

    @Override
    public final String toString() {
        return "ReGenerateAt(turnId=" + turnId + ")";
    }
}
