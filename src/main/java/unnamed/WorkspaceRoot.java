package unnamed;

@SerializableModel
public final class WorkspaceRoot {
    public static final WorkspaceRootCompanion Companion = new WorkspaceRootCompanion();
    public final String uri;
    public final String name;
    public final JsonMeta meta;

    // Deserialization constructor: each bit of seen marks a field that was present.
    public WorkspaceRoot(int seen, String uri, String name, JsonMeta meta) {
        // Only bit 0, the uri, is required. If it is missing, a missing-fields error is raised
        // before any field is assigned.
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFields(seen, 1, WorkspaceRootSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uri = uri;
        // Bit 2 governs meta in the same way that bit 1 governs name.
        if ((seen & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
        if (!TextChecks.startsWith(uri, "file://", false)) {
            Failures.illegalArgument("Root URI must start with 'file://', got: ".concat(uri));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkspaceRoot)) {
            return false;
        }
        WorkspaceRoot other = (WorkspaceRoot) o;
        if (!EqualityHelper.areEqual(uri, other.uri)) {
            return false;
        }
        if (!EqualityHelper.areEqual(name, other.name)) {
            return false;
        }
        if (!EqualityHelper.areEqual(meta, other.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = uri.hashCode() * 31;
        String name = this.name;
        int h1 = (hash + (name == null ? 0 : name.hashCode())) * 31;
        JsonMeta meta = this.meta;
        // Hashes meta by its content field rather than by meta.hashCode(), and a null meta
        // contributes 0.
        return h1 + (meta != null ? meta.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ToStringHelper.builder("Root(uri=", uri, ", name=", name, ", meta=").append(meta).append(")").toString();
    }
}
