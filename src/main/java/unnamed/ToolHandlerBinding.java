package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Groups a handler function with its associated session.
 */
public final class ToolHandlerBinding {
    /**
     * Both fields are set once in the constructor and never reassigned.
     */
    public final Function1 handler;
    public final io.modelcontextprotocol.kotlin.sdk.server.a session;

    public ToolHandlerBinding(Function1 handler,
            io.modelcontextprotocol.kotlin.sdk.server.a session) {
        this.handler = handler;
        this.session = session;
    }
}
