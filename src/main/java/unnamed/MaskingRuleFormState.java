/*
 * Immutable snapshot of a masking-rule edit form: the rule being edited, its input fields, an
 * initial snapshot and an error resource id for each field. The masked constructor builds a fresh
 * form from defaults. The static copy derives a new state from an existing one, choosing each
 * field from the source or from the arguments. equals, hashCode and toString cover all eleven
 * fields.
 */
package unnamed;

public final class MaskingRuleFormState {
    public final Integer editingIndex;
    public final String previousId;
    public final String id;
    public final String name;
    public final boolean enabled;
    public final String kind;
    public final String patternsInput;
    public final FormSnapshot initialSnapshot;
    public final Integer nameErrorResId;
    public final Integer kindErrorResId;
    public final Integer patternsErrorResId;

    public MaskingRuleFormState(
            Integer editingIndex,
            String previousId,
            String id,
            String name,
            boolean enabled,
            String kind,
            String patternsInput,
            FormSnapshot initialSnapshot,
            Integer nameErrorResId,
            Integer kindErrorResId,
            Integer patternsErrorResId) {
        // name, kind and patternsInput must be non-null. getClass() throws NullPointerException
        // for a null one before any field is assigned.
        name.getClass();
        kind.getClass();
        patternsInput.getClass();
        this.editingIndex = editingIndex;
        this.previousId = previousId;
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.kind = kind;
        this.patternsInput = patternsInput;
        this.initialSnapshot = initialSnapshot;
        this.nameErrorResId = nameErrorResId;
        this.kindErrorResId = kindErrorResId;
        this.patternsErrorResId = patternsErrorResId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MaskingRuleFormState(Integer editingIndex, String previousId, String id, String name, boolean enabled,
            String kind, String patternsInput, int mask) {
        // Bits 1 to 0x40 cover the first seven arguments in order, and the snapshot and the three
        // error ids are always null. Example: mask 0x18 gives name "" and enabled true and passes
        // the rest through. Mask 0x7F yields null, null, null, "", true, "", "".
        this((mask & 1) != 0 ? null : editingIndex, (mask & 2) != 0 ? null : previousId, (mask & 4) != 0 ? null : id,
                (mask & 8) != 0 ? "" : name, (mask & 0x10) != 0 ? true : enabled, (mask & 0x20) != 0 ? "" : kind,
                (mask & 0x40) != 0 ? "" : patternsInput, null, null, null, null);
    }

    // Each set bit in mask keeps the matching value from source.
    public static MaskingRuleFormState copy(MaskingRuleFormState source, Integer editingIndex, String previousId,
            String id, String name, boolean enabled, String kind, String patternsInput, FormSnapshot initialSnapshot,
            Integer nameErrorResId, Integer kindErrorResId, Integer patternsErrorResId, int mask) {
        // Bits 1 to 0x400 map to the eleven fields in declaration order. Example: mask 0x7FF
        // copies source unchanged. Mask 0x7FB takes only id (bit 4) from the arguments.
        Integer resolvedEditingIndex = (mask & 1) != 0 ? source.editingIndex : editingIndex;
        String resolvedPreviousId = (mask & 2) != 0 ? source.previousId : previousId;
        String resolvedId = (mask & 4) != 0 ? source.id : id;
        String resolvedName = (mask & 8) != 0 ? source.name : name;
        boolean resolvedEnabled = (mask & 0x10) != 0 ? source.enabled : enabled;
        String resolvedKind = (mask & 0x20) != 0 ? source.kind : kind;
        String resolvedPatternsInput = (mask & 0x40) != 0 ? source.patternsInput : patternsInput;
        FormSnapshot resolvedInitialSnapshot = (mask & 0x80) != 0 ? source.initialSnapshot : initialSnapshot;
        Integer resolvedNameErrorResId = (mask & 0x100) != 0 ? source.nameErrorResId : nameErrorResId;
        Integer resolvedKindErrorResId = (mask & 0x200) != 0 ? source.kindErrorResId : kindErrorResId;
        Integer resolvedPatternsErrorResId = (mask & 0x400) != 0 ? source.patternsErrorResId : patternsErrorResId;
        // The null checks run after resolution, so a null name argument is fine when bit 8 keeps
        // source's name. The source check fails for a null source even when mask is 0 and no field
        // was read from it.
        source.getClass();
        resolvedName.getClass();
        resolvedKind.getClass();
        resolvedPatternsInput.getClass();
        return new MaskingRuleFormState(resolvedEditingIndex, resolvedPreviousId, resolvedId, resolvedName, resolvedEnabled,
                resolvedKind, resolvedPatternsInput, resolvedInitialSnapshot, resolvedNameErrorResId,
                resolvedKindErrorResId, resolvedPatternsErrorResId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaskingRuleFormState)) {
            return false;
        }
        MaskingRuleFormState other = (MaskingRuleFormState) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Objects2.equals(editingIndex, other.editingIndex)) {
            return false;
        }
        if (!Objects2.equals(previousId, other.previousId)) {
            return false;
        }
        if (!Objects2.equals(id, other.id)) {
            return false;
        }
        if (!Objects2.equals(name, other.name)) {
            return false;
        }
        if (enabled != other.enabled) {
            return false;
        }
        if (!Objects2.equals(kind, other.kind)) {
            return false;
        }
        if (!Objects2.equals(patternsInput, other.patternsInput)) {
            return false;
        }
        if (!Objects2.equals(initialSnapshot, other.initialSnapshot)) {
            return false;
        }
        if (!Objects2.equals(nameErrorResId, other.nameErrorResId)) {
            return false;
        }
        if (!Objects2.equals(kindErrorResId, other.kindErrorResId)) {
            return false;
        }
        if (!Objects2.equals(patternsErrorResId, other.patternsErrorResId)) {
            return false;
        }
        return true;
    }

    /**
     * Each stage multiplies by 31 and adds the next field, and null fields contribute 0. Example:
     * editingIndex 1 with null previousId and id gives h1 31, h2 961 and h 29791. name, kind and
     * patternsInput go through CodeHelpers.hashString, and enabled goes through
     * BooleanHashCombiner, each with multiplier 31.
     */
    @Override
    public final int hashCode() {
        int zero = 0;
        Integer editingIndex = this.editingIndex;
        int h1 = (editingIndex == null ? 0 : editingIndex.hashCode()) * 31;
        String previousId = this.previousId;
        int h2 = (h1 + (previousId == null ? 0 : previousId.hashCode())) * 31;
        String id = this.id;
        int h = (h2 + (id == null ? 0 : id.hashCode())) * 31;
        int h3 = BooleanHashCombiner.combine(CodeHelpers.hashString(h, this.name, 31), 31, this.enabled);
        int hash = CodeHelpers.hashString(h3, this.kind, 31);
        int hash1 = CodeHelpers.hashString(hash, this.patternsInput, 31);
        FormSnapshot initialSnapshot = this.initialSnapshot;
        int h5 = (hash1 + (initialSnapshot == null ? 0 : initialSnapshot.hashCode())) * 31;
        Integer nameErrorResId = this.nameErrorResId;
        int h6 = (h5 + (nameErrorResId == null ? 0 : nameErrorResId.hashCode())) * 31;
        Integer kindErrorResId = this.kindErrorResId;
        int h7 = (h6 + (kindErrorResId == null ? 0 : kindErrorResId.hashCode())) * 31;
        Integer patternsErrorResId = this.patternsErrorResId;
        return h7 + (patternsErrorResId != null ? patternsErrorResId.hashCode() : zero);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MaskingRuleFormState(editingIndex=");
        sb.append(this.editingIndex);
        sb.append(", previousId=");
        sb.append(this.previousId);
        sb.append(", id=");
        // id, name and their labels go to Strings.appendAll in output order, between the
        // surrounding single appends.
        Strings.appendAll(sb, this.id, ", name=", this.name, ", enabled=");
        sb.append(this.enabled);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", patternsInput=");
        sb.append(this.patternsInput);
        sb.append(", initialSnapshot=");
        sb.append(this.initialSnapshot);
        sb.append(", nameErrorResId=");
        sb.append(this.nameErrorResId);
        sb.append(", kindErrorResId=");
        sb.append(this.kindErrorResId);
        sb.append(", patternsErrorResId=");
        sb.append(this.patternsErrorResId);
        sb.append(")");
        return sb.toString();
    }
}
