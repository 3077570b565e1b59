/*
 * Serializable result that pairs a required task with optional meta. The constructor takes the
 * presence bitmask produced by deserialization and rejects input without a task. Equality, hashing
 * and the string form cover both fields.
 */
package unnamed;

@Serializable2
public final class CreateTaskResult implements SerializableMarker {

    public static final CreateTaskResultCompanion Companion = new CreateTaskResultCompanion();
    public final TaskInfo task;
    public final McpRequest meta;

    public CreateTaskResult(int seen0, TaskInfo task, McpRequest meta) {
        // Bit 0 (value 1) marks the task as present. Without it, throwMissingFields reports the
        // missing field against CreateTaskResultSerializer's descriptor.
        if (1 != (seen0 & 1)) {
            CommonHelpersKt.throwMissingFields(
                    seen0, 1, CreateTaskResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.task = task;
        // Bit 1 (value 2) decides whether meta is kept. With seen0 = 1 meta becomes null whatever
        // was passed; with seen0 = 3 the argument is kept.
        if ((seen0 & 2) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateTaskResult)) {
            return false;
        }
        final CreateTaskResult other2 = (CreateTaskResult) other;
        if (!FormatSizeIcons.equals(this.task, other2.task)) {
            return false;
        }
        if (!FormatSizeIcons.equals(this.meta, other2.meta)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Meta contributes through the hash of its params field, and a null meta contributes 0.
        final int result = task.hashCode() * 31;
        final McpRequest mcpRequest = this.meta;
        return result
                + (mcpRequest == null ? 0 : mcpRequest.params.hashCode());
    }

    public final String toString() {
        return "CreateTaskResult(task=" + this.task + ", meta=" + this.meta + ")";
    }
}
