package unnamed;

import com.elsalix.zafiro.runtime.ipc.ToolStatus;

public final class ToolStatusItem implements StatusItem {
    public final ToolStatus status;

    public ToolStatusItem(ToolStatus status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another ToolStatusItem with an equal status. A null status throws in both
            // equals and hashCode.
            return (obj instanceof ToolStatusItem) && status.equals(((ToolStatusItem) obj).status);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return status.hashCode();
    }

    @Override
    public final String toString() {
        return "Tool(status=" + status + ")";
    }
}
