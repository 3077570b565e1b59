/*
 * Immutable record of one tool call: its id, tool name, tool descriptor and arguments as a JSON
 * string, with value equality over all four fields.
 */
package unnamed;

public final class ToolCallContext {
    public final String id;
    public final String name;
    public final ToolDescriptor descriptor;
    public final String argumentsJson;

    public ToolCallContext(String id, String name, ToolDescriptor descriptor, String argumentsJson) {
        // id, name and argumentsJson must be non-null or construction throws. descriptor is not
        // checked here, but equals and hashCode call its methods, so they need it non-null.
        id.getClass();
        name.getClass();
        argumentsJson.getClass();
        this.id = id;
        this.name = name;
        this.descriptor = descriptor;
        this.argumentsJson = argumentsJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ToolCallContext)
                && FormatSizeIcons.areEqual(this.id, ((ToolCallContext) obj).id)
                && FormatSizeIcons.areEqual(this.name, ((ToolCallContext) obj).name)
                && this.descriptor.equals(((ToolCallContext) obj).descriptor)
                && FormatSizeIcons.areEqual(this.argumentsJson, ((ToolCallContext) obj).argumentsJson);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, descriptor and argumentsJson in that order with multiplier 31, adding
        // argumentsJson's hash last without multiplying.
        return this.argumentsJson.hashCode() + ((this.descriptor.hashCode() + CodeHelpers.hashString(this.id.hashCode() * 31, this.name, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder =
                StringBuilders.of("ToolCallContext(id=", this.id, ", name=", this.name, ", descriptor=");
        builder.append(this.descriptor);
        builder.append(", argumentsJson=");
        builder.append(this.argumentsJson);
        builder.append(")");
        return builder.toString();
    }
}
