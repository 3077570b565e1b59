/*
 * Handles two kinds of input for the server object it holds, chosen by label. Label 0 takes a
 * ProgressNotice and logs it at debug. It looks up a handler in the server's map by the notice's
 * token and, if one is found, passes it a ProgressUpdate built from progress, total and message.
 * Any other label takes a RequestInput and returns a new DeferredResult after calling k0 on it
 * with Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NotificationDispatcher implements Function1 {

    public final int label;

    public final io.modelcontextprotocol.kotlin.sdk.server.h server;

    public NotificationDispatcher(io.modelcontextprotocol.kotlin.sdk.server.h server, int label) {
        this.label = label;
        this.server = server;
    }

    @Override
    public final Object invoke(Object p1) {
        int label = this.label;

        io.modelcontextprotocol.kotlin.sdk.server.h server = this.server;
        switch (label) {
            case 0: {
                ProgressNotice notification = (ProgressNotice) p1;
                notification.getClass();
                LogSink logger = ServerSupport.LOGGER;
                logger.debug(new TaskDispatcher2(9, notification));
                ProgressInfo params = notification.params;
                double progress = params.progress;
                Double total = params.total;
                String message = params.message;
                TokenId token = params.token;
                Function1 handler = (Function1) ((SyncMap) server.e).get(token);
                // An unknown token is not thrown. The whole notice is encoded to JSON with
                // ProgressNotice's serializer, wrapped in an Error that is only logged, and the
                // update is dropped.
                if (handler == null) {
                    JsonCodec json = JsonProvider.get();
                    json.getClass();
                    String text = "Received a progress notification for an unknown token: "
                            .concat(json.encodeToString((Codec) ProgressNotice.Companion.serializer(), notification));
                    Error error = new Error(text);
                    logger.error(new TaskDispatcher2(10, error));
                } else {
                    ProgressUpdate update = new ProgressUpdate(progress, total, message);
                    handler.invoke(update);
                }

                // Returned whether or not a handler was found, so callers cannot tell the two
                // outcomes apart.
                return ServerSupport.DONE;
            }
            default: {
                ((RequestInput) p1).getClass();
                server.m.getClass();
                UnitValue unit = UnitValue.INSTANCE;
                kotlinx.coroutines.c deferred = new DeferredResult(null);
                deferred.k0(unit);
                return deferred;
            }
        }
    }
}
