/*
 * Registers handler functions under string keys and exposes a dispatcher. Its fork method produces
 * another HandlerRegistry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface HandlerRegistry extends BaseRegistry {

    PathCommandBuilder getDispatcher();

    void register(String key, Function1 handler);

    /**
     * The second function is named skipDuplicates, but its effect depends on the implementation.
     */
    void registerAll(Function1[] handlers, Function1 skipDuplicates);

    HandlerRegistry fork();
}
