/*
 * Serializable schema description with schema, properties, required, defs and type fields. The
 * mask constructor fills absent fields with null, except type, which defaults to object. The
 * four-argument constructor always sets type to object, and the two-argument constructor derives
 * the rest from its mask. equals, hashCode and toString cover only the first four fields, so two
 * instances that differ only in type compare equal.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable2
public final class ToolSchema {
    public static final ToolSchemaCompanion Companion = new ToolSchemaCompanion();
    /**
     * Slots follow element order. Only the third slot, for required, has a holder; the others are
     * null.
     */
    public static final ValueHolder2[] childSerializers = {null, null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new CleanerFactory(3)), null, null};
    public final String schema;
    public final McpRequest properties;
    public final List required;
    public final McpRequest defs;
    public final String type;

    // Bits of the mask tell which fields were present when deserialized
    public ToolSchema(int mask, String schema, McpRequest properties, List required, McpRequest defs, String type) {
        // Example: mask 0x13 keeps schema, properties and type, while required and defs become
        // null.
        if ((mask & 1) == 0) {
            this.schema = null;
        } else {
            this.schema = schema;
        }
        if ((mask & 2) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
        if ((mask & 4) == 0) {
            this.required = null;
        } else {
            this.required = required;
        }
        if ((mask & 8) == 0) {
            this.defs = null;
        } else {
            this.defs = defs;
        }
        if ((mask & 0x10) == 0) {
            // An absent type defaults to object rather than null.
            this.type = "object";
        } else {
            this.type = type;
        }
    }

    public ToolSchema(String schema, McpRequest properties, List required, McpRequest defs) {
        this.schema = schema;
        this.properties = properties;
        this.required = required;
        this.defs = defs;
        this.type = "object";
    }

    public ToolSchema(int mask, McpRequest properties) {
        // schema and defs are always null. A set bit 2 drops properties, and a set bit 4 gives a
        // null required, otherwise an empty list. Mask 0 gives (null, properties, empty list,
        // null); mask 6 gives all nulls.
        this(null, (mask & 2) != 0 ? null : properties, (mask & 4) != 0 ? null : EmptyList.INSTANCE, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolSchema)) {
            return false;
        }
        ToolSchema toolSchema = (ToolSchema) o;
        if (!Objects2.areEqual(this.schema, toolSchema.schema)) {
            return false;
        }
        if (!Objects2.areEqual(this.properties, toolSchema.properties)) {
            return false;
        }
        if (!Objects2.areEqual(this.required, toolSchema.required)) {
            return false;
        }
        if (!Objects2.areEqual(this.defs, toolSchema.defs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.schema;
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        McpRequest properties = this.properties;
        // properties and defs contribute the hash of their content field, or 0 when they are null.
        int hash2 = (hash + (properties == null ? 0 : properties.content.hashCode())) * 31;
        List list = this.required;
        int hash3 = (hash2 + (list == null ? 0 : list.hashCode())) * 31;
        McpRequest defs = this.defs;
        return hash3 + (defs != null ? defs.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ToolSchema(schema=" + this.schema + ", properties=" + this.properties + ", required=" + this.required + ", defs=" + this.defs + ")";
    }
}
