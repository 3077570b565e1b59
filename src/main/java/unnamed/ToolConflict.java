/*
 * Value describing a tool name and its list of candidates. The reason is not stored; it is always
 * DuplicateInServer. hashCode and toString still include that fixed reason, and equals compares
 * name and candidates.
 */
package unnamed;

import com.elsalix.okia.mcp.ToolConflictReason;

import java.util.List;

public final class ToolConflict {
    public final String name;
    public final List candidates;

    public ToolConflict(String name, List candidates) {
        // The reason is read into a local but never kept, so every instance reports
        // DuplicateInServer.
        ToolConflictReason toolConflictReason = ToolConflictReason.DuplicateInServer;
        this.name = name;
        this.candidates = candidates;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ToolConflict)) {
            return false;
        }

        ToolConflict toolConflict = (ToolConflict) obj;

        if (!this.name.equals(toolConflict.name)) {
            return false;
        }
        
        // The reason is the same constant for both sides, so only name and candidates decide
        // equality.
        ToolConflictReason toolConflictReason = ToolConflictReason.DuplicateInServer;
        
        if (!this.candidates.equals(toolConflict.candidates)) {
            return false;
        }
        
        return true;
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        ToolConflictReason toolConflictReason = ToolConflictReason.DuplicateInServer;
        // The fixed reason's hash sits between the name and the candidates, so it shifts every
        // hash by the same amount without separating instances.
        int hashCode2 = (toolConflictReason.hashCode() + hashCode) * 31;
        return this.candidates.hashCode() + hashCode2;
    }

    public final String toString() {
        String name = this.name;
        ToolConflictReason toolConflictReason = ToolConflictReason.DuplicateInServer;
        // toString prints the constant reason as if it were a field.
        return "ToolConflict(name=" + name + ", reason=" + toolConflictReason + ", candidates=" + this.candidates + ")";
    }
}
