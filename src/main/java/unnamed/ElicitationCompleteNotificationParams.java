/*
 * Notification parameters carrying a required elicitation id and optional request metadata, built
 * by the deserializer from a bit mask of the fields it read. Equality compares both fields; the
 * hash combines the id with the metadata's content.
 */
package unnamed;

@Serializable2
public final class ElicitationCompleteNotificationParams implements NotificationParams {

    public static final ModelSerializerHolder Companion = new ModelSerializerHolder();
    public final String elicitationId;
    public final McpRequest meta;

    /**
     * Bit 0 of seenMask marks elicitationId as read and bit 1 marks meta. With seenMask 1, meta
     * becomes null whatever was passed; with seenMask 2, the id is missing and construction fails.
     */
    public ElicitationCompleteNotificationParams(int seenMask, String elicitationId, McpRequest meta) {
        if (1 != (seenMask & 1)) {
            // throwMissingFields reports the absent required fields against the serializer's
            // descriptor, and the throw after it keeps the constructor from ever continuing.
            CommonHelpersKt.throwMissingFields(seenMask, 1, ElicitationCompleteNotificationParamsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.elicitationId = elicitationId;
        if ((seenMask & 2) == 0) {
            this.meta = null;
        } else {
            this.meta = meta;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElicitationCompleteNotificationParams)) {
            return false;
        }
        ElicitationCompleteNotificationParams elicitationCompleteNotificationParams = (ElicitationCompleteNotificationParams) other;
        return FormatSizeIcons.equal(this.elicitationId, elicitationCompleteNotificationParams.elicitationId) && FormatSizeIcons.equal(this.meta, elicitationCompleteNotificationParams.meta);
    }

    @Override
    public final int hashCode() {
        int hash = this.elicitationId.hashCode() * 31;
        McpRequest mcpRequest = this.meta;
        // A null meta contributes 0, so for id "a" with no meta the hash is "a".hashCode() * 31.
        return hash + (mcpRequest == null ? 0 : mcpRequest.content.hashCode());
    }

    @Override
    public final String toString() {
        return "ElicitationCompleteNotificationParams(elicitationId=" + this.elicitationId + ", meta=" + this.meta + ')';
    }
}
