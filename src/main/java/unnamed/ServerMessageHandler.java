/*
 * Routes each incoming message for one server session. Requests (jt4) go to the server's request
 * handler together with the session and the timeout, and any other message is wrapped in a
 * TaskDispatcher2 and handed to server.c.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ServerMessageHandler implements lj1 {
    public final io.modelcontextprotocol.kotlin.sdk.server.i server;
    public final io.modelcontextprotocol.kotlin.sdk.server.h session;
    public final long timeoutMillis;

    public ServerMessageHandler(io.modelcontextprotocol.kotlin.sdk.server.i server,
            io.modelcontextprotocol.kotlin.sdk.server.h session, long timeoutMillis) {
        this.server = server;
        this.session = session;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object f(Object obj, Continuation continuation) {
        hl3 message = (hl3) obj;
        boolean isRequest = message instanceof jt4;
        g46 unit = g46.a;
        if (isRequest) {
            Object result = io.modelcontextprotocol.kotlin.sdk.server.i.a(this.server, (jt4) message, this.session,
                    this.timeoutMillis, continuation);
            // If handling the request suspends, the suspension marker is passed up so the
            // coroutine can resume later; otherwise the caller gets g46.a.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return unit;
        }
        this.server.c.a(new TaskDispatcher2(26, message));
        return unit;
    }
}
