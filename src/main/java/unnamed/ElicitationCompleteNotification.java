/*
 * Serializable notification that carries elicitation-complete params. Its method defaults to
 * NotificationsElicitationComplete when deserialized without one. Equality, hashing and the string
 * form use only params.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

@Serializable
public final class ElicitationCompleteNotification implements ProtocolNotification {
    public static final ElicitationCompanion Companion = new ElicitationCompanion();
    public final ElicitationCompleteNotificationParams params;
    public final Method2 method;

    public Method2 getMethod() {
        return this.method;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElicitationCompleteNotification)) {
            return false;
        }
        // method is left out of equality, so two notifications with equal params are equal
        // whatever their methods.
        return FormatSizeIcons.areEqual(this.params, ((ElicitationCompleteNotification) obj).params);
    }

    public int hashCode() {
        return this.params.hashCode();
    }

    public String toString() {
        return "ElicitationCompleteNotification(params=" + this.params + ')';
    }

    public ElicitationCompleteNotification(int seen, ElicitationCompleteNotificationParams params, Method2 method) {
        // Bit 1 of seen marks params, which is required. Bit 2 shows whether method was present;
        // otherwise the default method is used.
        if (1 == (seen & 1)) {
            this.params = params;
            if ((seen & 2) == 0) {
                this.method = Method$Defined.NotificationsElicitationComplete;
            } else {
                this.method = method;
            }
        } else {
            // Missing params are reported through throwMissingFields with the serializer's
            // descriptor.
            CommonHelpersKt.throwMissingFields(seen, 1, ElicitationCompleteNotificationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public NotificationParams getParams() {
        return this.params;
    }
}
