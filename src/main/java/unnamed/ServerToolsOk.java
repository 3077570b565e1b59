/*
 * Success result that pairs a session with a tool list, with value equality over both fields.
 */
package unnamed;

import com.elsalix.okia.mcp.McpSession;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ServerToolsOk implements ToolsResult {
    public final McpSession server;
    public final List tools;

    public ServerToolsOk(McpSession server, List tools) {
        this.server = server;
        this.tools = tools;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerToolsOk)) {
            return false;
        }
        ServerToolsOk serverToolsOk = (ServerToolsOk) other;
        return Intrinsics.areEqual(this.server, serverToolsOk.server) && Intrinsics.areEqual(this.tools, serverToolsOk.tools);
    }

    public final int hashCode() {
        // The usual 31-based combination: a server hash of 2 and a tools hash of 5 give 5 + 2 * 31
        // = 67.
        return this.tools.hashCode() + (this.server.hashCode() * 31);
    }

    public final String toString() {
        return "Ok(server=" + this.server + ", tools=" + this.tools + ")";
    }
}
