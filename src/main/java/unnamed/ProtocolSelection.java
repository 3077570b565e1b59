/*
 * Value object holding a wire identifier string; equality, hashing and text all come from that one
 * identifier.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProtocolSelection implements ProtocolChoice {
    public final String wireId;

    public ProtocolSelection(String wireId) {
        this.wireId = wireId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtocolSelection)) {
            return false;
        }
        ProtocolSelection protocolSelection = (ProtocolSelection) other;
        // A null-safe comparison, so two selections with null identifiers compare equal here.
        return Intrinsics.areEqual(this.wireId, protocolSelection.wireId);
    }

    public final int hashCode() {
        return this.wireId.hashCode();
    }

    public final String toString() {
        return "SelectProtocol(wireId=" + this.wireId + ")";
    }
}
