/*
 * Value object for a tool call's status: an optional call id, a name, a display label and optional
 * arguments JSON. The constructor requires a non-null kind but does not store it. equals ignores
 * kind, while hashCode and toString use ToolCallKind.Unknown in its place, so every instance
 * reports the same kind.
 */
package unnamed;

import com.elsalix.zafiro.chat.ToolCallKind;

public final class ToolCallStatus {
    public final String callId;
    public final String name;
    public final String label;
    public final String argumentsJson;

    public ToolCallStatus(String callId, String name, String label, ToolCallKind kind, String argumentsJson) {
        // A null name, label or kind throws NullPointerException, while callId and argumentsJson
        // may be null.
        name.getClass();
        label.getClass();
        kind.getClass();
        this.callId = callId;
        this.name = name;
        this.label = label;
        this.argumentsJson = argumentsJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ToolCallStatus)) {
                return false;
            }
            ToolCallStatus o = (ToolCallStatus) obj;
            if (!EqualityUtils.areEqual(callId, o.callId)) {
                return false;
            }
            if (!EqualityUtils.areEqual(name, o.name)) {
                return false;
            }
            if (!EqualityUtils.areEqual(label, o.label)) {
                return false;
            }
            ToolCallKind kind = ToolCallKind.Unknown;
            if (!EqualityUtils.areEqual(argumentsJson, o.argumentsJson)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int callIdHash = callId == null ? 0 : callId.hashCode();
        // Fields are folded in the order callId, name, label, kind, argumentsJson through
        // SSLContextCreator.addHash and 31 multipliers, with a null callId or argumentsJson
        // counting as 0.
        int nameHash = SSLContextCreator.addHash(callIdHash * 31, name, 31);
        int labelHash = SSLContextCreator.addHash(nameHash, label, 31);
        // The kind term is the hash of ToolCallKind.Unknown for every instance, so it never
        // separates two statuses.
        int kindHash = (ToolCallKind.Unknown.hashCode() + labelHash) * 31;
        int argJsonHash = argumentsJson != null ? argumentsJson.hashCode() : 0;
        return kindHash + argJsonHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ToolCallStatus(callId=");
        sb.append(callId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", label=");
        sb.append(label);
        sb.append(", kind=");
        sb.append(ToolCallKind.Unknown);
        sb.append(", argumentsJson=");
        return StringConcat.finish(sb, argumentsJson, ")");
    }
}
