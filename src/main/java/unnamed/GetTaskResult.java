/*
 * Serializable result that describes a task. It holds an id, a TaskStatus, an optional status
 * message, creation and update times, a ttl, an optional poll interval and optional meta. The
 * constructor shown takes a presence mask as its first argument and assigns fields from it. It
 * stops through CommonHelpersKt.throwMissingFields when a required bit is missing. equals,
 * hashCode and toString cover all eight fields.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.TaskStatus;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class GetTaskResult implements SerializableMarker {
    public static final GetTaskResultCompanion Companion = new GetTaskResultCompanion();
    /**
     * There is one entry per field, in declaration order. Only index 1, the status field, is
     * non-null; it is built from LazyThreadSafetyMode.PUBLICATION and ProviderFactory(9).
     */
    public static final ValueHolder2[] childSerializers = {null, kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(9)), null, null, null, null, null, null};
    public final String taskId;
    public final TaskStatus status;
    public final String statusMessage;
    public final String createdAt;
    public final String lastUpdatedAt;
    public final Long ttl;
    public final Long pollInterval;
    public final McpRequest meta;

    public GetTaskResult(int i, String str, TaskStatus taskStatus, String str2, String str3, String str4, Long l, Long l2, McpRequest mcpRequest) {
        // Bit values are 1 taskId, 2 status, 4 statusMessage, 8 createdAt, 16 lastUpdatedAt, 32
        // ttl, 64 pollInterval and 128 meta. 59 requires every field except the three optional
        // ones. For example, i = 63 passes with a status message, while i = 57 lacks bit 2
        // (status) and fails.
        if (59 != (i & 59)) {
            CommonHelpersKt.throwMissingFields(i, 59, GetTaskResultSerializer.INSTANCE.getDescriptor());
            // throw null ends this path, so the final fields need no assignment on it.
            throw null;
        }
        this.taskId = str;
        this.status = taskStatus;
        // An optional field takes the passed value only when its bit is set; otherwise it is null,
        // whatever was passed.
        if ((i & 4) == 0) {
            this.statusMessage = null;
        } else {
            this.statusMessage = str2;
        }
        this.createdAt = str3;
        this.lastUpdatedAt = str4;
        this.ttl = l;
        if ((i & 64) == 0) {
            this.pollInterval = null;
        } else {
            this.pollInterval = l2;
        }
        if ((i & 128) == 0) {
            this.meta = null;
        } else {
            this.meta = mcpRequest;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTaskResult)) {
            return false;
        }
        GetTaskResult getTaskResult = (GetTaskResult) other;
        return FormatSizeIcons.areEqual(this.taskId, getTaskResult.taskId) && this.status == getTaskResult.status && FormatSizeIcons.areEqual(this.statusMessage, getTaskResult.statusMessage) && FormatSizeIcons.areEqual(this.createdAt, getTaskResult.createdAt) && FormatSizeIcons.areEqual(this.lastUpdatedAt, getTaskResult.lastUpdatedAt) && FormatSizeIcons.areEqual(this.ttl, getTaskResult.ttl) && FormatSizeIcons.areEqual(this.pollInterval, getTaskResult.pollInterval) && FormatSizeIcons.areEqual(this.meta, getTaskResult.meta);
    }

    public final int hashCode() {
        // taskId and status must be non-null. Nullable fields add 0, and createdAt and
        // lastUpdatedAt are folded through CodeHelpers.hashString with multiplier 31.
        int iHashCode = (this.status.hashCode() + (this.taskId.hashCode() * 31)) * 31;
        String str = this.statusMessage;
        int iHashCode2 = CodeHelpers.hashString(CodeHelpers.hashString((iHashCode + (str == null ? 0 : str.hashCode())) * 31, this.createdAt, 31), this.lastUpdatedAt, 31);
        Long l = this.ttl;
        int iHashCode3 = (iHashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.pollInterval;
        int iHashCode4 = (iHashCode3 + (l2 == null ? 0 : l2.hashCode())) * 31;
        McpRequest mcpRequest = this.meta;
        // meta adds the hash of its content field, or 0 when absent.
        return iHashCode4 + (mcpRequest != null ? mcpRequest.content.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GetTaskResult(taskId=");
        sb.append(this.taskId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusMessage=");
        // Strings.appendFields is given the next value, label, value and label in the order they
        // appear in the output.
        Strings.appendFields(sb, this.statusMessage, ", createdAt=", this.createdAt, ", lastUpdatedAt=");
        sb.append(this.lastUpdatedAt);
        sb.append(", ttl=");
        sb.append(this.ttl);
        sb.append(", pollInterval=");
        sb.append(this.pollInterval);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(")");
        return sb.toString();
    }
}
