/*
 * Value holding a current and a total turn count plus a list of variant conversation ids; two
 * states are equal when all three match.
 */
package unnamed;

import java.util.ArrayList;

public final class TurnBranchState {
    public final int currentTurn;
    public final int totalTurns;
    public final ArrayList variantConversationIds;

    public TurnBranchState(ArrayList variantConversationIds, int currentTurn, int totalTurns) {
        this.currentTurn = currentTurn;
        this.totalTurns = totalTurns;
        this.variantConversationIds = variantConversationIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TurnBranchState)) {
            return false;
        }
        TurnBranchState other = (TurnBranchState) obj;
        return this.currentTurn == other.currentTurn && this.totalTurns == other.totalTurns && this.variantConversationIds.equals(other.variantConversationIds);
    }

    @Override
    public final int hashCode() {
        // Combines both counts through CodeHelpers.hashInt and adds the list's hash, so equal
        // states hash alike while the list is unchanged.
        return this.variantConversationIds.hashCode() + CodeHelpers.hashInt(this.totalTurns, Integer.hashCode(this.currentTurn) * 31, 31);
    }

    @Override
    public final String toString() {
        // Renders as TurnBranchState(current=…, total=…, variantConversationIds=…) with the list's
        // own string form.
        StringBuilder sb = CodeHelpers.appendTwoInts(this.currentTurn, this.totalTurns, "TurnBranchState(current=", ", total=", ", variantConversationIds=");
        sb.append(this.variantConversationIds);
        sb.append(")");
        return sb.toString();
    }
}
