package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@SerialSpec
public final class ListRootsResult implements McpResult {
    public static final ListRootsCompanion Companion = new ListRootsCompanion();
    /**
     * Index 0 is the serializer for roots, built lazily in PUBLICATION mode, where racing threads
     * may each build one but a single result is kept. Meta at index 1 has no entry.
     */
    public static final ValueHolder2[] childSerializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new ConstantValueProvider(27)), null};
    public final List roots;
    public final McpRequest meta;

    public ListRootsResult(int i, List list, McpRequest mcpRequest) {
        // Bit 0 marks roots as present, and roots is required, so its absence is reported against
        // the serializer descriptor.
        if (1 != (i & 1)) {
            CommonHelpersKt.throwMissingFields(i, 1, ListRootsSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.roots = list;
        // Meta is optional and defaults to null.
        if ((i & 2) == 0) {
            this.meta = null;
        } else {
            this.meta = mcpRequest;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListRootsResult)) {
            return false;
        }
        ListRootsResult listRootsResult = (ListRootsResult) obj;
        if (!FormatSizeIcons.areEqual(this.roots, listRootsResult.roots)) {
            return false;
        }
        return FormatSizeIcons.areEqual(this.meta, listRootsResult.meta);
    }

    @Override
    public final int hashCode() {
        // The hash is roots' hash times 31 plus the hash of meta's payload, or 0 when meta is
        // null.
        int rootsHash = this.roots.hashCode() * 31;
        McpRequest meta = this.meta;
        return rootsHash + (meta == null ? 0 : meta.payload.hashCode());
    }

    @Override
    public final String toString() {
        return "ListRootsResult(roots=" + this.roots + ", meta=" + this.meta + ")";
    }
}
