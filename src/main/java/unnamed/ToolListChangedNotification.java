package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.Method;

@SerialSpec
public final class ToolListChangedNotification implements ProtocolNotification {
    public static final ToolListChangedCompanion Companion = new ToolListChangedCompanion();
    public final BaseNotificationParams params;
    public final McpMethod method;

    /**
     * Deserialization constructor. Bit 0 of i marks params as present and bit 1 marks method;
     * missing fields take null and the tools list-changed method.
     */
    public ToolListChangedNotification(int i, BaseNotificationParams baseNotificationParams, McpMethod method) {
        this.params = (i & 1) == 0 ? null : baseNotificationParams;
        if ((i & 2) == 0) {
            this.method = Method.Defined.NotificationsToolsListChanged;
        } else {
            this.method = method;
        }
    }

    @Override
    public final McpMethod getMethod() {
        return this.method;
    }

    @Override
    public final NotificationParams getParams() {
        return this.params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolListChangedNotification)) {
            return false;
        }
        ToolListChangedNotification toolListChangedNotification = (ToolListChangedNotification) obj;
        // Only params is compared, so two notifications with the same params are equal even if
        // their methods differ; hashCode matches this.
        return FormatSizeIcons.areEqual(this.params, toolListChangedNotification.params);
    }

    @Override
    public final int hashCode() {
        BaseNotificationParams params = this.params;
        if (params == null) {
            return 0;
        }
        return params.hashCode();
    }

    @Override
    public final String toString() {
        // toString also leaves method out.
        return "ToolListChangedNotification(params=" + this.params + ")";
    }

    public ToolListChangedNotification() {
        this.params = null;
        this.method = Method.Defined.NotificationsToolsListChanged;
    }
}
