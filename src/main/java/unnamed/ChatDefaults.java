/*
 * Shared default ExceptionHandlerImpl built once from HookConfigs.KIND_10 and 2.
 */
package unnamed;

public final class ChatDefaults {
    public static final ExceptionHandlerImpl defaultOptions =
            new ExceptionHandlerImpl(HookConfigs.KIND_10, 2);
}
