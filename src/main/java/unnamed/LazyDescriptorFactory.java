/*
 * A single Function0 whose invoke returns one value picked by the variant fixed at construction.
 * The values are list codecs, companion and annotated enum serializers, fixed message strings, a
 * configuration lookup, state holders, counters, stores, and four tables pairing protocol method
 * names with the serializer for each message type. Variants 0 through 28 each have their own case.
 * Any other number, negative ones included, reaches the default table of server notifications.
 */
package unnamed;

import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;
import io.modelcontextprotocol.kotlin.sdk.types.Method$Defined;
import io.modelcontextprotocol.kotlin.sdk.types.ReferenceType;
import io.modelcontextprotocol.kotlin.sdk.types.Role;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state apart from variant and keeps no result between calls, so each invoke runs its
 * case again.
 */
public final class LazyDescriptorFactory implements Function0 {
    public final int variant;

    public LazyDescriptorFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // Null fallback used only by variant 8 when the configuration key is absent.
        String string = null;
        switch (variant) {
            case 0:
                // Variants 0, 1, 6, 9, 10 and 12 all build a ListCodec with 0 as second argument;
                // 1, 9, 10 and 12 are identical, wrapping ContentCodec.
                return new ListCodec(ArgumentCodec.INSTANCE, 0);
            case 1:
                return new ListCodec(ContentCodec.INSTANCE, 0);
            case 2:
                // Variants 2 and 16 return the same Role companion serializer, as 3 and 13 do for
                // ReferenceType.
                return Role.Companion.serializer();
            case 3:
                return ReferenceType.Companion.serializer();
            case 4:
                {
                    // Reading this static field initializes its declaring class, if not done yet,
                    // before the fixed message is returned; variant 5 does the same.
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.shared.b.f;
                    return "Starting transport";
                }
            case 5:
                {
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.shared.b.f;
                    return "Error sending method not found response";
                }
            case 6:
                return new ListCodec(ResourceCodec.ELEMENT, 0);
            case 7:
                // The i-th serial name labels the i-th constant of ReferenceType.values(), so
                // reordering either the enum or this array changes which constant each name
                // decodes to; both annotation slots are null.
                return EnumSerializers.createAnnotatedEnumSerializer("io.modelcontextprotocol.kotlin.sdk.types.ReferenceType", ReferenceType.values(),
                        new String[]{"ref/prompt", "ref/resource"}, new Annotation[][]{null, null});
            case 8:
                {
                    // Returns the entry's value for this key, or null when ConfigLookup.find finds
                    // nothing.
                    ConfigEntry entry = ConfigLookup.find("actions.render_text_stream_card.target");
                    return entry != null ? entry.value : string;
                }
            case 9:
                return new ListCodec(ContentCodec.INSTANCE, 0);
            case 10:
                return new ListCodec(ContentCodec.INSTANCE, 0);
            case 11:
                return ContentTypes.Companion.serializer();
            case 12:
                return new ListCodec(ContentCodec.INSTANCE, 0);
            case 13:
                return ReferenceType.Companion.serializer();
            case 14:
                {
                    // Variants 14, 18 and 24 first read a DEFAULT static field, which initializes
                    // its class; 14 then returns StreamState.INITIAL, while 18 and 24 return null.
                    DefaultsHandle handle = StreamDefaults.DEFAULT;
                    return StreamState.INITIAL;
                }
            case 15:
                // Same scheme as variant 7: "user" names the first Role constant and "assistant"
                // the second.
                return EnumSerializers.createAnnotatedEnumSerializer("io.modelcontextprotocol.kotlin.sdk.types.Role", Role.values(),
                        new String[]{"user", "assistant"}, new Annotation[][]{null, null});
            case 16:
                return Role.Companion.serializer();
            case 17:
                // A fresh LinkedHashMap is made on each call, so every KeyedStore gets its own
                // insertion-ordered map.
                return new KeyedStore(new LinkedHashMap<>());
            case 18:
                {
                    StoreHandle handle = StoreDefaults.DEFAULT;
                    return null;
                }
            case 19:
                // Variants 19, 20 and 21 differ only in the argument passed: null, Boolean.FALSE
                // and Boolean.TRUE.
                return androidx.compose.runtime.g.i(null);
            case 20:
                return androidx.compose.runtime.g.i(Boolean.FALSE);
            case 21:
                return androidx.compose.runtime.g.i(Boolean.TRUE);
            case 22:
                return new IndexCounter(0);
            case 23:
                return new IdSequence(1L);
            case 24:
                {
                    DefaultsHandle handle = TaskStoreDefaults.DEFAULT;
                    return null;
                }
            case 25:
                return new TaskStore();
            case 26:
                {
                    // requests handled by a server
                    DefinedMethodCompanion companion = Method$Defined.Companion;
                    // Seventeen server-side requests; the array length must equal the number of
                    // filled slots, because any slot left unset stays null and is still passed to
                    // K.
                    Pair[] pairs = new Pair[17];
                    pairs[0] = new Pair<>("completion/complete", CompleteRequest.Companion.serializer());
                    pairs[1] = new Pair<>("initialize", InitializeRequest.Companion.serializer());
                    pairs[2] = new Pair<>("ping", PingRequest.Companion.serializer());
                    pairs[3] = new Pair<>("logging/setLevel", SetLevelRequest.Companion.serializer());
                    pairs[4] = new Pair<>("prompts/get", GetPromptRequest.Companion.serializer());
                    pairs[5] = new Pair<>("prompts/list", ListPromptsRequest.Companion.serializer());
                    pairs[6] = new Pair<>("resources/list", ListResourcesRequest.Companion.serializer());
                    pairs[7] = new Pair<>("resources/read", ReadResourceRequest.Companion.serializer());
                    pairs[8] = new Pair<>("resources/subscribe", SubscribeRequest.Companion.serializer());
                    pairs[9] = new Pair<>("resources/unsubscribe", UnsubscribeRequest.Companion.serializer());
                    pairs[10] = new Pair<>("resources/templates/list", ListResourceTemplatesRequest.Companion.serializer());
                    pairs[11] = new Pair<>("tools/call", CallToolRequest.Companion.serializer());
                    pairs[12] = new Pair<>("tools/list", ListToolsRequest.Companion.serializer());
                    pairs[13] = new Pair<>("tasks/get", GetTaskRequest.Companion.serializer());
                    pairs[14] = new Pair<>("tasks/result", GetTaskResultRequest.Companion.serializer());
                    pairs[15] = new Pair<>("tasks/list", ListTasksRequest.Companion.serializer());
                    pairs[16] = new Pair<>("tasks/cancel", CancelTaskRequest.Companion.serializer());
                    return kotlin.collections.a.K(pairs);
                }
            case 27:
                {
                    // requests handled by a client
                    DefinedMethodCompanion companion = Method$Defined.Companion;
                    // Eight client-side requests, sized and filled the same way as variant 26's
                    // seventeen.
                    Pair[] pairs = new Pair[8];
                    pairs[0] = new Pair<>("elicitation/create", ElicitRequest.Companion.serializer());
                    pairs[1] = new Pair<>("ping", PingRequest.Companion.serializer());
                    pairs[2] = new Pair<>("roots/list", ListRootsRequest.Companion.serializer());
                    pairs[3] = new Pair<>("sampling/createMessage", CreateMessageRequest.Companion.serializer());
                    pairs[4] = new Pair<>("tasks/get", GetTaskRequest.Companion.serializer());
                    pairs[5] = new Pair<>("tasks/result", GetTaskResultRequest.Companion.serializer());
                    pairs[6] = new Pair<>("tasks/list", ListTasksRequest.Companion.serializer());
                    pairs[7] = new Pair<>("tasks/cancel", CancelTaskRequest.Companion.serializer());
                    return kotlin.collections.a.K(pairs);
                }
            case 28:
                {
                    // notifications sent by a client
                    DefinedMethodCompanion companion = Method$Defined.Companion;
                    // Five client notifications; cancelled, progress and tasks/status also appear
                    // in the default table with the same serializers.
                    Pair[] pairs = new Pair[5];
                    pairs[0] = new Pair<>("notifications/cancelled", CancelledNotification.Companion.serializer());
                    pairs[1] = new Pair<>("notifications/progress", ProgressNotification.Companion.serializer());
                    pairs[2] = new Pair<>("notifications/initialized", InitializedNotification.Companion.serializer());
                    pairs[3] = new Pair<>("notifications/roots/list_changed", RootsListChangedNotification.Companion.serializer());
                    pairs[4] = new Pair<>("notifications/tasks/status", TaskStatusNotification.Companion.serializer());
                    return kotlin.collections.a.K(pairs);
                }
            // Any variant outside 0 to 28 lands here, so an unexpected variant yields the server
            // notification table instead of failing.
            default:
                {
                    // notifications sent by a server
                    DefinedMethodCompanion companion = Method$Defined.Companion;
                    // Nine entries; indices 0, 1 and 8 share their method names and serializers
                    // with variant 28.
                    Pair[] pairs = new Pair[9];
                    pairs[0] = new Pair<>("notifications/cancelled", CancelledNotification.Companion.serializer());
                    pairs[1] = new Pair<>("notifications/progress", ProgressNotification.Companion.serializer());
                    pairs[2] = new Pair<>("notifications/message", LoggingMessageNotification.Companion.serializer());
                    pairs[3] = new Pair<>("notifications/resources/updated", ResourceUpdatedNotification.Companion.serializer());
                    pairs[4] = new Pair<>("notifications/resources/list_changed", ResourceListChangedNotification.Companion.serializer());
                    pairs[5] = new Pair<>("notifications/tools/list_changed", ToolListChangedNotification.Companion.serializer());
                    pairs[6] = new Pair<>("notifications/prompts/list_changed", PromptListChangedNotification.Companion.serializer());
                    pairs[7] = new Pair<>("notifications/elicitation/complete", ElicitationCompleteNotification.Companion.serializer());
                    pairs[8] = new Pair<>("notifications/tasks/status", TaskStatusNotification.Companion.serializer());
                    return kotlin.collections.a.K(pairs);
                }
        }
    }
}
