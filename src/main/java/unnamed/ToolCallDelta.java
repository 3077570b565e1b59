/*
 * Stream event carrying one chunk of tool-call text for the call at a given index, together with a
 * PartialToolCall. Equality, hashing and the text form all use the index, the delta and the
 * partial value.
 */
package unnamed;

public final class ToolCallDelta implements StreamEvent {

    public final int index;

    public final String delta;

    public final PartialToolCall partial;

    public ToolCallDelta(int index, String delta, PartialToolCall partial) {
        // getClass() rejects a null delta with NullPointerException; partial is not checked here,
        // but equals and hashCode dereference it.
        delta.getClass();
        this.index = index;
        this.delta = delta;
        this.partial = partial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToolCallDelta) {
                ToolCallDelta other = (ToolCallDelta) obj;
                if (this.index == other.index && kotlin.jvm.internal.Intrinsics.areEqual(this.delta, other.delta) && this.partial.equals(other.partial)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((index*31 + delta hash) * 31) + partial hash, so all three fields compared in
        // equals feed the hash.
        return this.partial.hashCode() + (Integer.hashCode(this.index) * 31 + this.delta.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "ToolCallDelta(index=" + this.index + ", delta=" + this.delta + ", partial=" + this.partial + ")";
    }
}
