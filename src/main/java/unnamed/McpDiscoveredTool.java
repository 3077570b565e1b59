/*
 * Value type for a tool's name, an optional description and an input schema kept as JSON text.
 * Equality, hashing and the string form are all built from those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tool discovered from an MCP server.
 */
public final class McpDiscoveredTool {
    /**
     * Must not be null, because equals and hashCode call its methods directly; the other two
     * fields may be null.
     */
    public final String name;
    public final String description;
    public final String inputSchemaJson;

    public McpDiscoveredTool(String name, String description, String inputSchemaJson) {
        this.name = name;
        this.description = description;
        this.inputSchemaJson = inputSchemaJson;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof McpDiscoveredTool) {
                McpDiscoveredTool tool = (McpDiscoveredTool)other;
                // Description and schema use a null-tolerant comparison, so two nulls match.
                if (this.name.equals(tool.name) && Intrinsics.areEqual(this.description, tool.description) && Intrinsics.areEqual(this.inputSchemaJson, tool.inputSchemaJson)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String description = this.description;
        int schemaHash = 0;
        int nameHash = this.name.hashCode();
        int descriptionHash;
        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }

        // Combines the hashes with multiplier 31 and counts nulls as 0: name hash 1, a null
        // description and schema hash 2 give (1*31+0)*31+2 = 963. Overflow wraps.
        int result = (nameHash * 31 + descriptionHash) * 31;
        String inputSchemaJson = this.inputSchemaJson;
        if (inputSchemaJson != null) {
            schemaHash = inputSchemaJson.hashCode();
        }

        return result + schemaHash;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String description = this.description;
        String inputSchemaJson = this.inputSchemaJson;
        StringBuilder builder = new StringBuilder();
        builder.append("McpDiscoveredTool(name=");
        builder.append(name);
        builder.append(", description=");
        builder.append(description);
        builder.append(", inputSchemaJson=");
        // Null fields print as the text null.
        return builder.append(inputSchemaJson).append(")").toString();
    }
}
