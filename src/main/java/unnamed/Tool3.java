package unnamed;

import com.elsalix.zafiro.runtime.ipc.ToolStatus;

public final class Tool3 implements StatusItem {
    public final ToolStatus status;

    public Tool3(ToolStatus status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another Tool3 with an equal status. A null status throws in both
            // equals and hashCode.
            return (obj instanceof Tool3) && status.equals(((Tool3) obj).status);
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
