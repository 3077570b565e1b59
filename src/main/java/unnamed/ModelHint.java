/*
 * A serializable value that carries one model name. Its constructor follows the
 * generated-deserializer pattern, taking a bitmask of fields that were present in the input.
 */
package unnamed;

@Serializable2
public final class ModelHint {
    public static final ModelHintCompanion Companion = new ModelHintCompanion();
    public final String name;

    public ModelHint(int seen, String name) {
        // Bit 0 marks that name was present; seen = 1 stores it, while seen = 0 reports a missing
        // field against the expected mask 1.
        if (1 == (seen & 1)) {
            this.name = name;
        } else {
            IOcrEngine.throwMissingFields(seen, 1, ModelHintSerializer.INSTANCE.getDescriptor());
            // The throw ensures the constructor never completes on this path, even if the
            // reporting call returns.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ModelHint)) return false;
        ModelHint other = (ModelHint) o;
        if (!FormatSizeIcons.areEqual(this.name, other.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // name can be null when it was present but null in the input, so a null name hashes to 0.
        String str = this.name;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("ModelHint(name=", this.name, ")");
    }
}
