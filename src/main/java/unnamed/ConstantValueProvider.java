/*
 * Returns a value chosen by caseIndex each time it is invoked: serializer descriptors, a JSON
 * configuration, log message strings, fixed defaults such as FALSE or null, shape and shadow
 * values, or list serializers. Cases 12 to 15, case 22 and cases 24 onwards build a new object on
 * every call, so a caller that needs one shared instance must keep it. Case 9 shows how the string
 * cases are used: it passes a new instance with index 11 to LogSink.log.
 */
package unnamed;

import com.elsalix.uikit.infra.LiquidDialogs;

import kotlin.jvm.functions.Function0;

public final class ConstantValueProvider implements Function0 {
    /**
     * Only indexes 0 to 28 have their own case; any other value, negative ones included, returns a
     * list serializer for PayloadSerializer.
     */
    public final int caseIndex;

    public ConstantValueProvider(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        g46 unit = g46.a;
        switch (this.caseIndex) {
            case 0:
                return ObjectElementSerializer.descriptor;
            case 1:
                return ra2.b;
            case 2:
                return MetaSerializer.descriptor;
            case 3:
                return x92.b;
            case 4:
                return AppUtils.buildJsonConfig(new JsonSetupLambda(19));
            case 5: {
                // Cases 5, 8, 10 and 11 read a LogSink into an unused local and then return a
                // fixed message. The static read still triggers initialisation of the holder class
                // if it has not yet run.
                LogSink logger = ServerPluginLog.logger;
                return "ContentNegotiation is already installed. MCP requires json(McpJson) for correct JSON-RPC serialization (explicitNulls = false, encodeDefaults = true). Ensure your ContentNegotiation configuration includes json(McpJson).";
            }
            case 6:
                return "Message handled for sessionId: null";
            case 7:
                // Throwing null raises a NullPointerException, so index 7 never returns a value.
                throw null;
            case 8: {
                LogSink logger = io.modelcontextprotocol.kotlin.sdk.server.e.a;
                return "New stateless StreamableHttp connection established without sessionId";
            }
            case 9:
                // Logs through a second instance with index 11 and returns g46.a instead of a
                // message.
                io.modelcontextprotocol.kotlin.sdk.server.e.a.log(new ConstantValueProvider(11));
                return unit;
            case 10: {
                LogSink logger = io.modelcontextprotocol.kotlin.sdk.server.e.a;
                return "Server connected to transport without sessionId";
            }
            case 11: {
                LogSink logger = io.modelcontextprotocol.kotlin.sdk.server.e.a;
                return "Server connection closed without sessionId";
            }
            case 12:
                return new androidx.compose.foundation.lazy.b(0, 0);
            case 13:
                // Cases 13 and 14 build identical serializers around nc5.a, a new instance each
                // time.
                return new ElementListSerializer(nc5.a, 0);
            case 14:
                return new ElementListSerializer(nc5.a, 0);
            case 15: {
                // The key read from ContextKeys.DEFAULT is not used; only the new provider goes
                // into the returned ContextHolder.
                ClassContextProvider provider = new ClassContextProvider();
                ContextKey key = ContextKeys.DEFAULT;
                return new ContextHolder(provider);
            }
            case 16: {
                // Cases 16, 17 and 18 each read LiquidDialogs.dialogSpec and then return g46.a,
                // FALSE and null respectively.
                CompositionLocalKey dialogSpec = LiquidDialogs.dialogSpec;
                return unit;
            }
            case 17: {
                CompositionLocalKey dialogSpec = LiquidDialogs.dialogSpec;
                return Boolean.FALSE;
            }
            case 18: {
                CompositionLocalKey dialogSpec = LiquidDialogs.dialogSpec;
                return null;
            }
            case 19:
                // Index 19 always throws, so a caller gets an IllegalStateException carrying setup
                // advice instead of a value.
                throw new IllegalStateException("LocalLiquidScreenContentContext is not provided. Wrap content in LiquidScreen, or use ProvideLiquidScreenContentForPreview for previews.");
            case 20: {
                CompositionLocalKey contentContext = ScreenLocals.contentContext;
                return null;
            }
            case 21:
                return CornerShapes.rounded(12.0f);
            case 22:
                // Combines 4.0f, 26 and ColorTools.BASE at 0.05 alpha into a new ShadowStyle on
                // each call.
                return new ShadowStyle(4.0f, 26, ColorTools.withAlpha(ColorTools.BASE, 0.05f));
            case 23:
                return ComposeHelpers.sharedHandler;
            case 24:
                return new ElementListSerializer(RecordSerializer.INSTANCE, 0);
            case 25:
                return new ElementListSerializer(EntrySerializer.INSTANCE, 0);
            case 26:
                return new ElementListSerializer(ElementDataSerializer.INSTANCE, 0);
            case 27:
                return new ElementListSerializer(ItemSerializer.INSTANCE, 0);
            case 28:
                return new ElementListSerializer(ContentPartSerializer.INSTANCE, 0);
            default:
                return new ElementListSerializer(PayloadSerializer.INSTANCE, 0);
        }
    }
}
