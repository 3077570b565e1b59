/*
 * Pairs a tool descriptor with its executor and compares pairs by value. Two instances are equal
 * when both their descriptors and their executors are equal, and the hash combines both parts.
 */
package unnamed;

public final class RegisteredTool {
    public final ToolDescriptor descriptor;
    public final ToolExecutor executor;

    public RegisteredTool(ToolDescriptor descriptor, ToolExecutor executor) {
        super();
        // Only the executor is checked for null here.
        executor.getClass();
        this.descriptor = descriptor;
        this.executor = executor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RegisteredTool) {
                RegisteredTool tool = (RegisteredTool) other;
                if (this.descriptor.equals(tool.descriptor) && FormatSizeIcons.areEqual(this.executor, tool.executor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The descriptor hash is multiplied by 31 and the executor hash is added to it. Equal
        // pairs therefore hash the same, and swapping the parts usually changes the result.
        return this.executor.hashCode() + this.descriptor.hashCode() * 0x1F;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RegisteredTool(descriptor=" + this.descriptor + ", executor=" + this.executor + ")";
    }
}
