package unnamed;

/**
 * Builds the SSE server plugin descriptor once, at class load, from the name "SSE", a wrapped
 * configuration factory and an install action.
 */
public abstract class SseSupport {
    public static final ConversationState ssePlugin;

    static {
        Loggers.create("io.ktor.server.plugins.sse.SSE");
        ActionDispatcher installAction = new ActionDispatcher(29);

        DefaultProviderFactory configureAction = new DefaultProviderFactory(26);

        ssePlugin = new ConversationState("SSE", new ConfigWrapper(1, configureAction), installAction);
    }
}
