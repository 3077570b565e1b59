/*
 * Describes one session: a required id, an alias, a scope, a creation time stamped at
 * construction, a metadata map, and an active command that starts null and can be replaced later.
 * Equality, hash and string form cover every field, including the mutable command.
 */
package unnamed;

import java.util.Map;

public final class SessionMeta {
    public final String sessionId;
    public final String alias;
    public final String scope;
    public final long createdAt;
    public final Map<String, String> metadata;
    /**
     * Volatile, so a replacement written by one thread is visible to readers on other threads. It
     * takes part in equals and hashCode, so replacing it changes both.
     */
    public volatile ActiveCommand activeCommand;

    public SessionMeta(String sessionId, String alias, String scope, Map<String, String> metadata) {
        // sessionId must be non-null; getClass throws NullPointerException otherwise.
        sessionId.getClass();
        this.sessionId = sessionId;
        this.alias = alias;
        this.scope = scope;
        // Wall-clock milliseconds at construction, so two instances built from the same arguments
        // at different moments are not equal.
        this.createdAt = System.currentTimeMillis();
        this.metadata = metadata;
        this.activeCommand = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionMeta)) {
            return false;
        }
        SessionMeta other = (SessionMeta) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.alias, other.alias)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scope, other.scope)) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.metadata, other.metadata)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.activeCommand, other.activeCommand);
    }

    @Override
    public final int hashCode() {
        // A null alias or scope contributes 0. The fields are folded with multiplier 31 in the
        // order id, alias, scope, createdAt, metadata, command.
        int m = ((this.sessionId.hashCode() * 31) + (this.alias == null ? 0 : this.alias.hashCode())) * 31;
        int hash = (Long.hashCode(this.createdAt) + ((this.scope == null ? 0 : this.scope.hashCode()) + m) * 31) * 31;

        // metadata is dereferenced directly, so hashCode requires a non-null map; a null command
        // contributes 0.
        return (this.metadata.hashCode() + hash) * 31 + (this.activeCommand != null ? this.activeCommand.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.sessionId;
        String str2 = this.alias;
        String str3 = this.scope;
        long j = this.createdAt;
        Map map = this.metadata;
        ActiveCommand command = this.activeCommand;
        StringBuilder r = new StringBuilder("SessionMeta(sessionId=").append(str).append(", alias=").append(str2).append(", scope=");
        r.append(str3);
        r.append(", createdAt=");
        r.append(j);
        r.append(", metadata=");
        r.append(map);
        r.append(", activeCommand=");
        r.append(command);
        r.append(")");
        return r.toString();
    }
}
