/*
 * Holds one message-creation result for serialization: a role, a non-empty content list, a model
 * name, and an optional stop reason and meta. equals, hashCode and toString compare and print it
 * by value.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Role;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class CreateMessageResult implements SerializableMarker {
    public final Role role;
    public final List content;
    public final String model;
    public final String stopReason;
    public final McpRequest meta;
    public static final CreateMessageResultCompanion Companion = new CreateMessageResultCompanion();
    public static final ValueHolder2[] childSerializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new DefaultProviderFactory(23)), null, null, null, null};

    /**
     * The int is a presence mask filled by deserialization. Its low three bits must all be set, or
     * throwMissingFields is called. Bit 8 supplies stopReason and bit 16 supplies meta, and each
     * is null when its bit is unset. Example: a mask of 7 leaves both null, while 23 keeps meta.
     * An empty content list is rejected only after all fields are assigned.
     */
    public CreateMessageResult(int i, Role role, List list, String str, String str2, McpRequest roleRequestMeta) {
        if (7 != (i & 7)) {
            CommonHelpersKt.throwMissingFields(i, 7, CreateMessageResultSerializer.instance.descriptor());
            throw null;
        }
        this.role = role;
        this.content = list;
        this.model = str;
        if ((i & 8) == 0) {
            this.stopReason = null;
        } else {
            this.stopReason = str2;
        }
        if ((i & 16) == 0) {
            this.meta = null;
        } else {
            this.meta = roleRequestMeta;
        }
        if (list.isEmpty()) {
            Errors.throwIllegalArgument("content must contain at least one block");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        String str;
        String str2;
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateMessageResult)) {
            return false;
        }
        CreateMessageResult createMessageResult = (CreateMessageResult) other;
        if (this.role != createMessageResult.role || !FormatSizeIcons.areEqual(this.content, createMessageResult.content) || !FormatSizeIcons.areEqual(this.model, createMessageResult.model)) {
            return false;
        }
        // stopReason is compared through its display text. Two results match on this field only
        // when both are null or both hold the same string; one null against one set never matches.
        String str3 = createMessageResult.stopReason;
        String str4 = this.stopReason;
        if (str4 == null) {
            if (str3 == null) {
                str = null;
            } else {
                str = "null";
            }
        } else if (str3 == null) {
            str = "null";
        } else {
            str = "StopReason(value=" + str4 + ")";
        }
        if (str3 == null) {
            str2 = null;
        } else {
            str2 = "StopReason(value=" + str3 + ")";
        }
        if (!FormatSizeIcons.areEqual(str, str2)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(this.meta, createMessageResult.meta)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.role.hashCode() * 31;
        int hashCode2 = CodeHelpers.hashString(BooleanHashCombiner.combine(this.content, hashCode, 31), this.model, 31);
        String str = this.stopReason;
        // A null stopReason or meta adds 0. meta contributes the hash of its data field, not of
        // meta itself.
        int result = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        McpRequest roleRequestMeta = this.meta;
        return result + (roleRequestMeta != null ? roleRequestMeta.data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String stopReason = this.stopReason;
        if (stopReason == null) {
            stopReason = "null";
        } else {
            stopReason = "StopReason(value=" + stopReason + ")";
        }
        return "CreateMessageResult(role=" + this.role + ", content=" + this.content + ", model=" + this.model + ", stopReason=" + stopReason + ", meta=" + this.meta + ")";
    }
}
