/*
 * Pairs a wire string with a display label, with equality, hashing and text form covering both
 * fields.
 */
package unnamed;

public final class ThinkingLevelOption {
    public final String wire;
    public final String label;

    public ThinkingLevelOption(String str, String str2) {
        this.wire = str;
        this.label = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThinkingLevelOption)) {
            return false;
        }
        ThinkingLevelOption thinkingLevelOption = (ThinkingLevelOption) obj;
        return this.wire.equals(thinkingLevelOption.wire) && this.label.equals(thinkingLevelOption.label);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes the wire hash times 31 plus the label hash; both fields must be non-null here
        // and in equals.
        return this.label.hashCode() + (this.wire.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text such as ThinkingLevelOption(wire=low, label=Low).
        return CodeHelpers.concat("ThinkingLevelOption(wire=", this.wire, ", label=", this.label, ")");
    }
}
