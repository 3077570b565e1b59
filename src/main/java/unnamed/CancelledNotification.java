/*
 * Models the cancellation notification and is built by its serializer. The constructor takes a
 * bitmask of fields seen during decoding. Bit 1 marks params as present and is required. Bit 2
 * marks method; when it is absent, method falls back to NotificationsCancelled. Equality, hashing
 * and toString use params only.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;

@Serializable
public final class CancelledNotification implements ProtocolMessage, ProtocolNotification {
    public static final CancelledNotificationCompanion Companion = new CancelledNotificationCompanion();
    public final CancelledParams params;
    public final Method method;

    public CancelledNotification(int seen, CancelledParams params, Method method) {
        // For example, seen = 1 passes this check and then takes the default-method branch below;
        // seen = 2 sends the missing-field report with the required mask 1.
        if (1 != (seen & 1)) {
            CommonHelpersKt.throwMissingFields(seen, 1, CancelledNotificationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.params = params;
        if ((seen & 2) == 0) {
            this.method = Method$Defined.NotificationsCancelled;
            return;
        }
        this.method = method;
    }

    @Override
    public final Method getMethod() {
        return this.method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancelledNotification)) {
            return false;
        }
        CancelledNotification notification = (CancelledNotification) other;
        // The method field is left out of the comparison, so two instances with equal params are
        // equal even if their methods differ; hashCode matches this by hashing params alone.
        if (!FormatSizeIcons.areEqual(params, notification.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final NotificationParams getParams() {
        return this.params;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }

    @Override
    public final String toString() {
        return "CancelledNotification(params=" + params + ")";
    }
}
