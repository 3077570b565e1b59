/*
 * Serializable record of a task's state: id, status, optional status message, created and
 * last-updated strings, a ttl, and an optional poll interval. The deserialization constructor
 * checks which fields were present against a bitmask. equals and hashCode cover all seven fields
 * in declaration order, and toString labels the object "Task".
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.TaskStatus;

import kotlin.LazyThreadSafetyMode;

@SerializableModel
public final class TaskInfo {
    public static final TaskInfoCompanion Companion = new TaskInfoCompanion();
    /**
     * Holds one slot per field, seven in all. Only slot 1, the status field, gets a serializer,
     * created through a lazy value in PUBLICATION mode.
     */
    public static final LazyValue[] childSerializers = {null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(6)), null, null, null, null, null};
    public final String taskId;
    public final TaskStatus status;
    public final String statusMessage;
    public final String createdAt;
    public final String lastUpdatedAt;
    public final Long ttl;
    public final Long pollInterval;

    // Deserialization constructor: each bit of seen marks a field that was present.
    public TaskInfo(int seen, String taskId, TaskStatus status, String statusMessage, String createdAt, String lastUpdatedAt, Long ttl, Long pollInterval) {
        // 0x3b (59) sets bits 0, 1, 3, 4 and 5, so taskId, status, createdAt, lastUpdatedAt and
        // ttl must all be present. Example: seen 0x39 lacks bit 1, so construction fails with a
        // missing-fields error.
        if (59 != (seen & 0x3b)) {
            SerializationErrors.throwMissingFields(seen, 59, TaskInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.taskId = taskId;
        this.status = status;
        // Bit 2 is optional. When it is absent the status message is null whatever value was
        // passed in.
        if ((seen & 4) == 0) {
            this.statusMessage = null;
        } else {
            this.statusMessage = statusMessage;
        }
        this.createdAt = createdAt;
        this.lastUpdatedAt = lastUpdatedAt;
        this.ttl = ttl;
        // Bit 6 controls pollInterval in the same way. Example: seen 0x3b leaves both optional
        // fields null, while 0x7f keeps both.
        if ((seen & 0x40) == 0) {
            this.pollInterval = null;
            return;
        }
        this.pollInterval = pollInterval;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskInfo)) {
            return false;
        }
        TaskInfo other = (TaskInfo) o;
        if (!EqualityHelper.areEqual(taskId, other.taskId)) {
            return false;
        }
        // The status is compared by reference.
        if (status != other.status) {
            return false;
        }
        if (!EqualityHelper.areEqual(statusMessage, other.statusMessage)) {
            return false;
        }
        if (!EqualityHelper.areEqual(createdAt, other.createdAt)) {
            return false;
        }
        if (!EqualityHelper.areEqual(lastUpdatedAt, other.lastUpdatedAt)) {
            return false;
        }
        if (!EqualityHelper.areEqual(ttl, other.ttl)) {
            return false;
        }
        if (!EqualityHelper.areEqual(pollInterval, other.pollInterval)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = taskId.hashCode() * 31;
        int h1 = (status.hashCode() + hash) * 31;
        String message = this.statusMessage;
        // Continues the chain with createdAt and then lastUpdatedAt through hashField. A null
        // status message contributes 0.
        int h2 = DataClassHelper.hashField(DataClassHelper.hashField((h1 + (message == null ? 0 : message.hashCode())) * 31, this.createdAt, 31), lastUpdatedAt, 31);
        Long ttl = this.ttl;
        int h3 = (h2 + (ttl == null ? 0 : ttl.hashCode())) * 31;
        Long interval = this.pollInterval;
        return h3 + (interval != null ? interval.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Task(taskId=");
        builder.append(taskId);
        builder.append(", status=");
        builder.append(status);
        builder.append(", statusMessage=");
        // Appends the status message, the createdAt label and value, and the lastUpdatedAt label
        // in that order. The line below then finishes the text.
        ToStringHelper.appendFields(builder, statusMessage, ", createdAt=", createdAt, ", lastUpdatedAt=");
        return builder.append(lastUpdatedAt).append(", ttl=").append(ttl).append(", pollInterval=").append(pollInterval).append(")").toString();
    }
}
