/*
 * Builds a deferred log message for a notification: kind 0 gives "Sending notification: " plus the
 * notification's payload, and any other kind gives "Skipping notification: " plus the notification
 * itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LogMessageLambda implements Function0 {
    public final int kind;
    public final McpNotification notification;

    public LogMessageLambda(McpNotification notification, int kind) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        McpNotification notification = this.notification;
        switch (kind) {
            case 0:
                return "Sending notification: " + notification.getPayload();
            default:
                return "Skipping notification: " + notification;
        }
    }
}
