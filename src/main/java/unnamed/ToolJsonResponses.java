/*
 * Builds and parses the JSON payloads of a tool runtime (per-name enabled flags, tool lists,
 * memories, MCP server settings and error envelopes) and also renders Kotlin reflection signatures
 * as text, answers Kotlin type-checker queries mostly by delegating to MathUtils, prunes a file
 * directory by age, count and size, and draws a Drawable in a composable. The JSON writers collect
 * key/value Pairs into McpRequest objects and return their toString. Every error reply goes
 * through errorToJson and then buildError, where a bit mask picks which optional arguments fall
 * back to defaults. parseEnabledMap and parseMemories catch parse failures and read from an empty
 * object instead. Instances differ only in kind, which changes equivalent and toString, and the
 * type-checker members keep no state of their own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.elsalix.logging.Level;
import com.elsalix.okia.LlmClient;
import com.elsalix.okia.loop.ConversationLoop;
import com.elsalix.okia.mcp.AutoDetectMcpClient;
import com.elsalix.okia.mcp.McpClient;
import com.elsalix.xposed.runtime.runtime.HookAttacher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.a;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * One class implements all of these interfaces. The kind given to the constructor is the only
 * per-instance state, and only equivalent and toString read it, so every other instance method
 * behaves the same whichever constant it is called on.
 */
public final class ToolJsonResponses implements ErrorReporting, MutationPolicy, DeclarationFilter, TypeCheckerContext,
        LayoutPositions, OwnerProvider, StateResetter, ClassicTypeContext {
    public static volatile HookAttacher instance;
    /**
     * Shared instances, one per kind number, so callers reuse a constant rather than allocating;
     * the KindedObject fields mixed in here are a separate type.
     */
    public static final ToolJsonResponses KIND_0 = new ToolJsonResponses(0);
    public static final ToolJsonResponses KIND_1 = new ToolJsonResponses(1);
    public static final ToolJsonResponses KIND_2 = new ToolJsonResponses(2);
    public static final ToolJsonResponses KIND_3 = new ToolJsonResponses(3);
    public static final ToolJsonResponses KIND_4 = new ToolJsonResponses(4);
    public static final ToolJsonResponses KIND_5 = new ToolJsonResponses(5);
    public static final ToolJsonResponses KIND_6 = new ToolJsonResponses(6);
    public static final ToolJsonResponses KIND_8 = new ToolJsonResponses(8);
    public static final ToolJsonResponses KIND_9 = new ToolJsonResponses(9);
    public static final ToolJsonResponses KIND_10 = new ToolJsonResponses(10);
    public static final ToolJsonResponses KIND_11 = new ToolJsonResponses(11);
    /**
     * Kind 12 makes equivalent compare by reference (==) and makes toString return
     * ReferentialEqualityPolicy.
     */
    public static final ToolJsonResponses REFERENTIAL_EQUALITY_POLICY = new ToolJsonResponses(12);
    public static final ToolJsonResponses KIND_14 = new ToolJsonResponses(14);
    public static final ToolJsonResponses KIND_15 = new ToolJsonResponses(15);
    public static final ToolJsonResponses KIND_16 = new ToolJsonResponses(16);
    public static final ToolJsonResponses KIND_17 = new ToolJsonResponses(17);
    public static final ToolJsonResponses KIND_19 = new ToolJsonResponses(19);
    /**
     * Kind 20 only changes toString, which returns Start.
     */
    public static final ToolJsonResponses START = new ToolJsonResponses(20);
    /**
     * Kind 21 takes the default branch of equivalent (ObjectUtils.areEqual) and makes toString
     * return StructuralEqualityPolicy.
     */
    public static final ToolJsonResponses STRUCTURAL_EQUALITY_POLICY = new ToolJsonResponses(21);
    /**
     * The static error writers pass this instance as the first argument of errorToJson, which only
     * null-checks it.
     */
    public static final ToolJsonResponses JSON_ERRORS = new ToolJsonResponses(22);
    public static final ToolJsonResponses KIND_23 = new ToolJsonResponses(23);
    public static final KindedObject SHARED_10 = new KindedObject(10);
    public static final KindedObject SHARED_11 = new KindedObject(11);
    public static final ToolJsonResponses KIND_26 = new ToolJsonResponses(26);
    public static final ToolJsonResponses KIND_27 = new ToolJsonResponses(27);
    public static final KindedObject SHARED_19 = new KindedObject(19);
    public static final SharedValue SHARED_VALUE = new SharedValue();
    public final int kind;

    public ToolJsonResponses(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true only when File.delete succeeds. If deletion fails but the file still exists, it
     * logs a WARN line with the file name and byte length before returning false; if the file had
     * already vanished, it returns false without logging. pruneOldFiles relies on this return
     * value to decide whether to count a file as freed.
     */
    public static boolean deleteWithLog(File f) {
        if (f.delete()) return true;
        if (f.exists()) {
            Logger3 logger = Logger3.INSTANCE;
            String message = "delete failed name=" + f.getName() + " bytes=" + f.length();
            Logger3.log(Level.WARN, "appdev_zafiro_ToolOutputRetention", message, null);
        }
        return false;
    }

    /**
     * Serializes a name-to-Boolean map as {"version":2,"enabled":{name:bool,...}}, adding entries
     * in the map's iteration order. For example {"a"→true,"b"→false} yields version 2 with enabled
     * {"a":true,"b":false}. parseEnabledMap reads the same "enabled" object back.
     */
    public static String enabledMapToJson(LinkedHashMap state) {
        int size = a.I(state.size());
        Map entries = new LinkedHashMap(size);
        for (Map.Entry entry : (Set<Map.Entry>) state.entrySet()) {
            Object key = entry.getKey();
            Boolean enabled = (Boolean) entry.getValue();
            // A null flag throws NullPointerException here, so one null value aborts the whole
            // serialization rather than being skipped.
            enabled.getClass();
            JsonPrimitive ofBoolean = JsonCodec.ofBoolean(enabled);
            entries.put(key, ofBoolean);
        }
        // The root holds exactly two pairs, version first and then enabled, and the version is
        // fixed at 2.
        Pair[] pairArr = new Pair[2];
        JsonPrimitive jsonPrimitiveOfLong = JsonCodec.ofLong(2);
        pairArr[0] = new Pair("version", jsonPrimitiveOfLong);
        McpRequest jsonObject = new McpRequest(entries);
        pairArr[1] = new Pair("enabled", jsonObject);
        Map mapK = a.K(pairArr);
        McpRequest jsonObject2 = new McpRequest(mapK);
        return jsonObject2.toString();
    }

    /**
     * Writes {"tools":[...]}, with each ToolEntry becoming an object whose keys are name, code,
     * description, schema, enabled and timeout_ms, in that order. These are the same keys
     * parseTools reads back. An empty list produces {"tools":[]}.
     */
    public static String toolsToJson(List tools) {
        List<ToolEntry> toolList = tools;
        int size = CollectionMapper.sizeOrDefault(toolList, 10);
        List toolObjects = new ArrayList(size);

        for (ToolEntry tool : toolList) {
            Pair[] pairArr = new Pair[6];
            JsonPrimitive ofString = JsonCodec.ofString(tool.name);
            pairArr[0] = new Pair("name", ofString);
            JsonPrimitive jpCode = JsonCodec.ofString(tool.code);
            pairArr[1] = new Pair("code", jpCode);
            JsonPrimitive jpDesc = JsonCodec.ofString(tool.description);
            pairArr[2] = new Pair("description", jpDesc);
            JsonPrimitive jpSchema = JsonCodec.ofString(tool.schema);
            pairArr[3] = new Pair("schema", jpSchema);
            JsonPrimitive ofBoolean = JsonCodec.ofBoolean(tool.enabled);
            pairArr[4] = new Pair("enabled", ofBoolean);
            JsonPrimitive jpTimeout = JsonCodec.ofLong(tool.timeoutMs);
            pairArr[5] = new Pair("timeout_ms", jpTimeout);
            Map mapK = a.K(pairArr);

            McpRequest jsonObject = new McpRequest(mapK);
            toolObjects.add(jsonObject);
        }

        JsonArray toolArray = new JsonArray(toolObjects);
        Map mapJ = a.J(new Pair("tools", toolArray));
        McpRequest root = new McpRequest(mapJ);
        return root.toString();
    }

    /**
     * Trims every entry, drops entries that are blank after trimming, then wraps each survivor as
     * {id, content, created_at, updated_at}, with both timestamps equal to the given timestamp.
     * Each element is cast to String, so a non-String element throws ClassCastException.
     */
    public static String memoriesToJson(ArrayList entries, long timestamp) {
        int size = CollectionMapper.sizeOrDefault(entries, 10);
        List trimmedEntries = new ArrayList(size);

        for (Object item : entries) {
            String trimmed = TextUtils.trim((String) item).toString();
            trimmedEntries.add(trimmed);
        }
        List<String> nonBlank = new ArrayList();

        for (Object trimmed : trimmedEntries) {
            if (!TextUtils.isBlank((String) trimmed)) {
                nonBlank.add((String) trimmed);
            }
        }
        int size2 = CollectionMapper.sizeOrDefault(nonBlank, 10);
        List memories = new ArrayList(size2);
        int index = 0;

        // index counts only the surviving non-blank entries, so ids stay contiguous. For example
        // [" a ", "  ", "b"] with timestamp 1000 gives mem_1000_0 with content "a" and mem_1000_1
        // with content "b".
        for (String content : nonBlank) {
            int nextIndex = index + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE into a negative number.
            if (index < 0) IndexChecks.throwIndexOverflow();
            Pair[] pairArr = new Pair[4];
            JsonPrimitive ofString = JsonCodec.ofString("mem_" + timestamp + "_" + index);
            pairArr[0] = new Pair("id", ofString);
            JsonPrimitive jpContent = JsonCodec.ofString(content);
            pairArr[1] = new Pair("content", jpContent);
            JsonPrimitive jpCreatedAt = JsonCodec.ofLong(timestamp);
            pairArr[2] = new Pair("created_at", jpCreatedAt);
            JsonPrimitive jpUpdatedAt = JsonCodec.ofLong(timestamp);
            pairArr[3] = new Pair("updated_at", jpUpdatedAt);
            Map mapK = a.K(pairArr);
            McpRequest jsonObject = new McpRequest(mapK);
            memories.add(jsonObject);
            index = nextIndex;
        }

        JsonArray memoryArray = new JsonArray(memories);
        Map mapJ = a.J(new Pair("memories", memoryArray));
        McpRequest root = new McpRequest(mapJ);
        return root.toString();
    }

    // bits of mask select the default value for an optional argument
    public static String errorToJson(
            ToolJsonResponses responses,
            final String code,
            final String message,
            Long elapsedSeconds,
            Map fieldErrors,
            Map extra,
            int mask
    ) {
        // Bit 4 clears elapsedSeconds, bit 32 replaces fieldErrors and bit 64 replaces extra; no
        // other bit is read here. For example, internalErrorToJson passes 120 (64+32+16+8). Bit 4
        // is clear there, so its 0L elapsed time is kept, while both maps are replaced by a.F().
        if ((mask & 4) != 0) {
            elapsedSeconds = null;
        }
        if ((mask & 32) != 0) {
            fieldErrors = a.F();
        }
        if ((mask & 64) != 0) {
            extra = a.F();
        }
        // The responses argument is only null-checked, so any kind works.
        responses.getClass();
        LinkedHashMap payload = new LinkedHashMap();
        // elapsed_seconds is written before error and only when non-null. The result is therefore
        // either {"elapsed_seconds":n,"error":{...}} or just {"error":{...}}.
        if (elapsedSeconds != null) {
            payload.put("elapsed_seconds", JsonCodec.ofLong(elapsedSeconds.longValue()));
        }
        // This path never sets failure_type or identity; only buildErrorWithDefaults and direct
        // callers of buildError can set them.
        McpRequest errorObject = buildError(code, message, null, null, fieldErrors, extra);
        payload.put("error", errorObject);

        return new McpRequest(payload).toString();
    }

    /**
     * Builds the inner error object with code and message first, then failure_type and identity
     * when they are non-null, then field_errors when that map is non-empty, and finally every
     * entry of extra. Both maps must be non-null, because isEmpty and putAll are called on them
     * unconditionally.
     */
    public static McpRequest buildError(
            String code,
            String message,
            String failureType,
            String identity,
            Map fieldErrors,
            Map extra
    ) {
        Pair[] pairArr = new Pair[2];
        JsonPrimitive ofString = JsonCodec.ofString(code);
        pairArr[0] = new Pair("code", ofString);
        JsonPrimitive jpMessage = JsonCodec.ofString(message);
        pairArr[1] = new Pair("message", jpMessage);
        LinkedHashMap errorFields = a.H(pairArr);
        if (failureType != null) {
            errorFields.put("failure_type", JsonCodec.ofString(failureType));
        }
        if (identity != null) {
            errorFields.put("identity", JsonCodec.ofString(identity));
        }
        if (!fieldErrors.isEmpty()) {
            Map fieldErrorObjects = new LinkedHashMap(a.I(fieldErrors.size()));
            // Each field error value is cast to String, so a non-String value throws
            // ClassCastException.
            for (Map.Entry fieldError : (Set<Map.Entry>) fieldErrors.entrySet()) {
                fieldErrorObjects.put(
                        fieldError.getKey(),
                        JsonCodec.ofString((String) fieldError.getValue())
                );
            }
            errorFields.put("field_errors", new McpRequest(fieldErrorObjects));
        }
        // extra is merged last, so an extra key that matches an earlier one (for example "code")
        // replaces that earlier value.
        errorFields.putAll(extra);
        return new McpRequest(errorFields);
    }

    /**
     * Bit 4 of mask nulls failureType and bit 8 nulls identity, so callers can pass placeholders
     * and let the mask drop them. For example, mask 12 produces an error object with only code and
     * message. The same a.F() call supplies both map arguments.
     */
    public static McpRequest buildErrorWithDefaults(
            int mask,
            String code,
            String message,
            String failureType,
            String identity) {
        if ((mask & 4) != 0) {
            failureType = null;
        }
        if ((mask & 8) != 0) {
            identity = null;
        }
        return buildError(
                code,
                message,
                failureType,
                identity,
                a.F(),
                a.F()
        );
    }

    /**
     * Joins prefix and each name with "." into an insertion-ordered set, so duplicate names
     * collapse and the first occurrence keeps its position. Empty varargs give an empty set.
     */
    public static LinkedHashSet prefixNames(final String prefix, final String... names) {
        LinkedHashSet result = new LinkedHashSet();

        for (String name : names) {
            result.add(prefix + "." + name);
        }

        return result;
    }

    /**
     * Prepends "java/lang/" to the prefix. For example javaLangNames("String", "length()I") yields
     * {"java/lang/String.length()I"}.
     */
    public static LinkedHashSet javaLangNames(final String prefix, final String... names) {
        return prefixNames("java/lang/".concat(prefix), Arrays.copyOf(names, names.length));
    }

    /**
     * Same as javaLangNames, but with "java/util/". For example javaUtilNames("List", "size()I")
     * yields {"java/util/List.size()I"}.
     */
    public static LinkedHashSet javaUtilNames(final String prefix, final String... names) {
        return prefixNames("java/util/".concat(prefix), Arrays.copyOf(names, names.length));
    }

    /**
     * Uses the throwable's message, or a fixed text when the message is null, and always reports
     * elapsed_seconds as 0 under code INTERNAL_ERROR.
     */
    public static String internalErrorToJson(Throwable e) {
        String message;
        String rawMessage = e.getMessage();
        if (rawMessage != null) {
            message = rawMessage;
        } else {
            message = "Unexpected terminal error.";
        }
        Long elapsedSeconds = 0L;
        return errorToJson(JSON_ERRORS, "INTERNAL_ERROR", message, elapsedSeconds, null, null, 120);
    }

    /**
     * Mask 92 (64+16+8+4) clears elapsed_seconds and defaults extra, but keeps the supplied
     * fieldErrors map because bit 32 is clear. Only code INVALID_REQUEST and the given reason
     * appear, unless that map has entries.
     */
    public static String invalidRequestToJson(String reason) {
        Map noFieldErrors = a.F();
        return errorToJson(JSON_ERRORS, "INVALID_REQUEST", reason, null, noFieldErrors, null, 92);
    }

    /**
     * Runs block on a fresh OkiaConfigBuilder first, so anything the caller sets takes priority
     * over defaults. It then builds the config and wires a ConversationLoop, the protocol and an
     * auto-detecting MCP client into the returned LlmClient.
     */
    public static LlmClient buildAgentServer(ProtocolSpec proto, kotlinx.coroutines.CoroutineScope scope, Function1 block) {
        OkiaConfigBuilder builder = new OkiaConfigBuilder();
        block.invoke(builder);
        // A blank endpoint falls back to proto.defaultEndpoint(). If that is also null, the error
        // is reported through Errors.logError and the method returns null instead of a client.
        if (TextUtils.isBlank(builder.endpoint)) {
            String defaultEndpoint = proto.defaultEndpoint();
            if (defaultEndpoint == null) {
                Errors.logError(Strings.concat("endpoint is required: protocol '", proto.getId(),
                        "' declares no defaultEndpoint and builder.endpoint is empty"));
                return null;
            } else {
                builder.endpoint = defaultEndpoint;
            }
        }
        OkiaConfig config = builder.build();
        ConversationLoop conversationLoop = new ConversationLoop();
        proto.getClass();
        // One transport is shared by both McpClient instances, which differ only in their second
        // constructor argument. AutoDetectMcpClient holds them as its primary and secondary
        // clients.
        OkiaHttpTransport httpTransport = new OkiaHttpTransport(null, 3);
        McpClient primaryMcp = new McpClient(httpTransport, 1);
        McpClient secondaryMcp = new McpClient(httpTransport, 0);
        AutoDetectMcpClient autoDetectMcp = new AutoDetectMcpClient(primaryMcp, secondaryMcp);
        ConversationState state = new ConversationState(conversationLoop, proto, autoDetectMcp);
        return new LlmClient(state, scope, config);
    }

    public static McpConfig parseServerConfig(String json) {
        json.getClass();
        McpRequest root = CommonHelpersKt.parseObjectOrEmpty(json);
        boolean enabled = CommonHelpersKt.getBooleanOrDefault(root, "enabled", false);
        JsonPrimitive portPrimitive;
        int port = 8791;
        // A missing port, a non-primitive port, or a primitive that getIntOrNull cannot read as an
        // Int leaves the default in place.
        Object portElement = root.get("port");
        if (portElement instanceof JsonPrimitive) {
            portPrimitive = (JsonPrimitive) portElement;
        } else {
            portPrimitive = null;
        }

        if (portPrimitive != null) {
            Integer parsedPort = kotlinx.serialization.json.JsonElementKt.getIntOrNull(portPrimitive);
            if (parsedPort != null) {
                port = parsedPort.intValue();
            }
        }

        // Kotlin's coerceIn clamps the port into 1024..65535. For example 80 becomes 1024, 70000
        // becomes 65535, and 8791 is unchanged.
        int i = kotlin.ranges.RangesKt.coerceIn(port, 1024, 65535);
        String host = CommonHelpersKt.getStringOrEmpty(root, "host");
        String resolvedHost = "127.0.0.1";
        // A host that is absent or blank falls back to the loopback address, so an empty string
        // never reaches McpConfig as the host.
        if (!TextUtils.isBlank(host)) {
            resolvedHost = host;
        }
        String bearerToken = CommonHelpersKt.getStringOrEmpty(root, "bearerToken");
        // When exposedTools is present as a JSON array, it replaces the default set entirely, even
        // if the array is empty; any other JSON type keeps the default.
        Set exposedTools = McpConfig.DEFAULT_EXPOSED_TOOLS;
        Object toolsElement = root.get("exposedTools");
        JsonArray toolsArray;
        if (toolsElement instanceof JsonArray) {
            toolsArray = (JsonArray) toolsElement;
        } else {
            toolsArray = null;
        }
        if (toolsArray != null) {
            exposedTools = kotlin.collections.CollectionsKt.toSet(CommonHelpersKt.toTrimmedStrings(toolsArray));
        }

        boolean keepScreenOn = CommonHelpersKt.getBooleanOrDefault(root, "keepScreenOn", true);
        return new McpConfig(enabled, i, resolvedHost, bearerToken, exposedTools, keepScreenOn);
    }

    /**
     * Malformed JSON is treated like an empty object, so the method returns an empty map instead
     * of throwing. The result keeps only entries of the "enabled" object whose value is a
     * primitive that JsonCodec.toBoolean turns into a non-null Boolean.
     */
    public static Map parseEnabledMap(String json) {
        json.getClass();
        McpRequest root;
        try {
            root = JsonCodec.parseObject(JsonParser.DEFAULT.parse(json));
        } catch (SerializationException error) {
            root = new McpRequest(a.F());
        } catch (IllegalArgumentException error) {
            root = new McpRequest(a.F());
        }

        Object enabledElement = root.get("enabled");
        McpRequest enabledObject;
        if (enabledElement instanceof McpRequest) {
            enabledObject = (McpRequest) enabledElement;
        } else {
            enabledObject = null;
        }

        Map result;
        if (enabledObject == null) {
            result = a.F();
        } else {
            List pairs = new ArrayList();
            Iterator iterator = enabledObject.map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Pair pair = null;
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                // Nested objects, arrays, and primitives that do not convert to a Boolean are
                // dropped one by one without affecting the other entries.
                JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
                Boolean flag = primitive != null ? JsonCodec.toBoolean(primitive) : null;
                if (flag != null) pair = new Pair(key, flag);
                if (pair != null) pairs.add(pair);
            }

            result = a.Q(pairs);
        }

        return result;
    }

    /**
     * Reads the "tools" array and builds one ToolEntry per object that has both a name and a code
     * string. Objects lacking either are skipped, so the output can be shorter than the input. The
     * result always preserves input order.
     */
    public static ArrayList parseTools(final String json) {
        json.getClass();
        Iterable toolObjects = CommonHelpersKt.toObjectList(
                CommonHelpersKt.getArray(CommonHelpersKt.parseJsonObject(json), "tools"));
        ArrayList<ToolEntry> tools = new ArrayList();

        for (Object value : toolObjects) {
            ToolEntry tool = null;
            McpRequest jsonObject = (McpRequest) value;
            String nameValue = CommonHelpersKt.getStringOrNull(jsonObject, "name");
            if (nameValue != null) {
                String name = nameValue;
                String codeValue = CommonHelpersKt.getStringOrNull(jsonObject, "code");
                if (codeValue != null) {
                    String code = codeValue;
                    String description = CommonHelpersKt.getString(jsonObject, "description");
                    String schema = CommonHelpersKt.getString(jsonObject, "schema");
                    // enabled defaults to true when it is missing, not a primitive, or not
                    // convertible to a Boolean.
                    boolean enabled = true;
                    JsonPrimitive enabledPrimitive = null;
                    Object enabledElement = jsonObject.get("enabled");
                    if (enabledElement instanceof JsonPrimitive) {
                        enabledPrimitive = (JsonPrimitive) enabledElement;
                    }

                    if (enabledPrimitive != null) {
                        Boolean parsedEnabled = JsonCodec.toBoolean(enabledPrimitive);
                        if (parsedEnabled != null) enabled = parsedEnabled;
                    }

                    // The timeout defaults to 30000 ms when absent and is passed through
                    // RangeUtils.clampLong with the bounds 1000 and 120000.
                    long clampedTimeout = RangeUtils.clampLong(
                            CommonHelpersKt.getLong(jsonObject, "timeout_ms", 30000L),
                            1000L,
                            120000L
                    );

                    tool = new ToolEntry(name, code, description, schema, enabled, clampedTimeout);
                }
            }

            if (tool != null) tools.add(tool);
        }

        return tools;
    }

    /**
     * Accepts two shapes of "memories" elements: a bare primitive, or an object with a primitive
     * "content". Either way the text is trimmed, and blank results are dropped. Malformed JSON, or
     * a missing or non-array "memories", gives an empty list.
     */
    public static List parseMemories(String json) {
        json.getClass();
        McpRequest root;

        try {
            root = JsonCodec.parseObject(JsonParser.DEFAULT.parse(json));
        } catch (SerializationException unused) {
            root = new McpRequest(a.F());
        } catch (IllegalArgumentException unused) {
            root = new McpRequest(a.F());
        }

        Object memoriesElement = root.get("memories");
        JsonArray memoriesArray;
        if (memoriesElement instanceof JsonArray) {
            memoriesArray = (JsonArray) memoriesElement;
        } else {
            memoriesArray = null;
        }
        if (memoriesArray == null) return EmptyList.INSTANCE;

        ArrayList<String> result = new ArrayList<>();
        for (JsonElement element : (List<JsonElement>) memoriesArray.items) {
            String text = null;

            if (element instanceof JsonPrimitive) {
                JsonPrimitive p = (JsonPrimitive) element;
                JsonNullValue nullValue = JsonCodec.NULL_VALUE;
                // A JSON null leaves text null, so the element is skipped, whereas "null" as a
                // string would be kept.
                if (!(p instanceof JsonNull)) text = p.getContent();
            } else if (element instanceof McpRequest) {
                McpRequest mem = (McpRequest) element;
                Object content = mem.get("content");

                JsonPrimitive p;
                if (content instanceof JsonPrimitive) p = (JsonPrimitive) content;
                else p = null;

                if (p != null) {
                    JsonNullValue nullValue = JsonCodec.NULL_VALUE;
                    if (!(p instanceof JsonNull)) text = p.getContent();
                }
                // An object with no usable content becomes "" and is then discarded as blank.
                // Elements of any other JSON type, such as nested arrays, never set text and are
                // skipped too.
                if (text == null) {
                    text = "";
                }
            }

            String trimmed = null;

            if (text != null) trimmed = TextUtils.trim(text).toString();

            String memory = trimmed;
            if ((trimmed == null) || (TextUtils.isBlank(trimmed))) memory = null;
            if (memory != null) result.add(memory);
        }

        return result;
    }

    /**
     * Reports a blocked command as COMMAND_BLOCKED, with the policy and matched rule attached as
     * extra keys in the error object. A blank message is replaced by a fixed sentence. Mask 56
     * (32+16+8) keeps elapsed_seconds at 0 and keeps these extra pairs, because bit 64 is clear,
     * while fieldErrors is defaulted.
     */
    public static String commandBlockedToJson(CommandBlock block) {
        String message = block.message;
        boolean isBlank = TextUtils.isBlank(message);
        if (isBlank) message = "Command blocked by execution rule.";

        Long elapsedSeconds = 0L;

        Pair pair1 = new Pair("policy_code", JsonCodec.ofString(block.policyCode));

        String ruleId = block.ruleId;
        // Null rule id, name and pattern become empty strings, so all three keys are always
        // present; policyCode is passed through as is.
        if (ruleId == null) ruleId = "";

        Pair pair2 = new Pair("matched_rule_id", JsonCodec.ofString(ruleId));

        String ruleName = block.ruleName;
        if (ruleName == null) ruleName = "";

        Pair pair3 = new Pair("matched_rule_name", JsonCodec.ofString(ruleName));

        String pattern = block.pattern;

        if (pattern == null) pattern = "";

        Pair pair4 = new Pair("matched_pattern", JsonCodec.ofString(pattern));

        Map extra = a.K(new Pair[]{pair1, pair2, pair3, pair4});
        return errorToJson(JSON_ERRORS, "COMMAND_BLOCKED", message, elapsedSeconds, null, extra, 56);
    }

    /**
     * Deletes regular files older than seven days, then trims the newest-surviving set until both
     * the count and byte limits hold, and logs a summary if anything was deleted. A null path, a
     * non-directory, an unreadable listing or a directory with no regular files returns without
     * doing anything.
     */
    public static void pruneOldFiles(File dir) {
        // The current time is read once, so every file is aged against the same instant.
        long l = System.currentTimeMillis();
        if (dir != null && dir.isDirectory()) {
            final File[] files = dir.listFiles();
            if (files == null) return;

            ArrayList<File> regularFiles = new ArrayList<>();
            for (File it : files) {
                if (it.isFile()) regularFiles.add(it);
            }

            if (regularFiles.isEmpty()) return;

            final ArrayList<FileEntry> kept = new ArrayList<>(regularFiles.size());
            int deletedCount = 0;
            long freedBytes = 0L;

            for (File file : regularFiles) {
                final long lastModified = file.lastModified();
                final long length = file.length();
                // A file whose timestamp lies in the future gets a negative age and is always kept
                // in the first pass.
                long ageMs = l - lastModified;
                // files older than seven days are deleted outright
                if (ageMs > 604800000L) {
                    final boolean deleted = deleteWithLog(file);
                    if (deleted) {
                        ++deletedCount;
                        freedBytes += length;
                    }
                } else {
                    kept.add(new FileEntry(file, lastModified, length));
                }
            }

            // The retained files are ordered by SortComparator(11) before trimming, so that
            // comparator alone decides which files are removed first.
            if (kept.size() > 1) {
                ListSorter.sortInPlace(kept, new SortComparator(11));
            }

            int fileCount = kept.size();
            long totalBytes = 0L;
            for (FileEntry fileInfo : kept) {
                totalBytes += fileInfo.length;
            }

            // delete in sorted order until at most 200 files and 256 MiB remain
            for (FileEntry fileInfo : kept) {
                // Both limits must hold before the loop stops. For example 250 files totalling 100
                // MiB lose their first 50 files in sorted order, while 10 files totalling 300 MiB
                // lose files until the total is at most 256 MiB.
                if (fileCount <= 200 && totalBytes <= 268435456L) break;
                // When a delete fails, the count and byte total stay unchanged, so the loop moves
                // on and tries the next file instead.
                final boolean deleted = deleteWithLog(fileInfo.file);
                if (deleted) {
                    ++deletedCount;
                    final long fileSize = fileInfo.length;
                    freedBytes += fileSize;
                    --fileCount;
                    totalBytes -= fileSize;
                }
            }

            if (deletedCount > 0) {
                Logger3 logger = Logger3.INSTANCE;
                String message = CodeHelpers.buildIntStrs(deletedCount, "pruned dir=", dir.getName(), " deleted=", " freedBytes=").append(freedBytes).append(" remainingFiles=").append(fileCount).append(" remainingBytes=").append(totalBytes).toString();
                Logger3.info("appdev_zafiro_ToolOutputRetention", message);
            }
        }
    }

    /**
     * Assembles a Kotlin-style signature in order: context(...) clause, "fun ", receiver, name,
     * parenthesised parameters joined with ", ", then ": " and the return type. For example, a
     * member function would render like "fun Foo.bar(x: Int): String", with each part produced by
     * the helpers below.
     */
    public static String renderFunctionSignature(FunctionInfo function) {
        StringBuilder builder = new StringBuilder();
        renderContextParameters(builder, function);
        builder.append("fun ");
        appendReceiver(builder, function);
        appendName(builder, function.getName());
        List parameters = kotlin.reflect.full.b.e(function);
        CollectionsKt.joinToBuilder(
                parameters,
                builder, ", ", "(",
                ")",
                TypeRenderers.PARAMETER,
                48
        );
        TypeRef returnType = function.getReturnType();
        return builder.append(": ").append(renderType(returnType, false)).toString();
    }

    /**
     * Renders a possibly nested class name with its type arguments. When the class has fewer type
     * parameters than args and has a Java declaring class, the outer class is rendered recursively
     * with the leading args, then "." and the short name are added. The fifth argument decides
     * whether "?" follows the arguments.
     */
    public static void renderQualifiedName(StringBuilder builder, ClassifierInfo classifier, ClassIdentity id, List args, boolean mutable, boolean nullable) {
        if (classifier.getTypeParameters().size() < args.size() && ClassUtils.getJavaClass(classifier).getDeclaringClass() != null) {
            Class declaringClass = ClassUtils.getJavaClass(classifier).getDeclaringClass();
            declaringClass.getClass();
            ClassifierInfo outerClassifier = ReflectionFactory.INSTANCE.getOrCreateKotlinClass(declaringClass);
            ClassIdentity outerId = id.parent();
            // The outer class receives the arguments that the inner class does not declare. For
            // example, args [A, B] with an inner class of one parameter gives the outer class [A]
            // and leaves [B] for the inner class. The outer call passes false, so only the
            // innermost part can carry "?".
            List outerArgs = CollectionsKt.takeItems(args, args.size() - classifier.getTypeParameters().size());
            renderQualifiedName(builder, outerClassifier, outerId, outerArgs, false, nullable);
            builder.append(".");
            builder.append(CommonHelpersKt.renderName(id.shortName()));
        } else {
            // Without nesting, the full name is rendered from the ClassIdentity segments.
            builder.append(CommonHelpersKt.renderFqName(ClassIdentity.segments(id)));
        }
        // Only the last N arguments are rendered here, where N is the classifier's own
        // type-parameter count.
        renderTypeArguments(builder, CollectionsKt.takeLastItems(classifier.getTypeParameters().size(), args), mutable, nullable);
    }

    public static String renderType(TypeRef type, boolean checkNullable) {
        type.getClass();
        TypeRefImpl impl = (TypeRefImpl) type;
        // Wrapped types recurse on their lower bound with checkNullable true; that flag only
        // reaches RawDescriber through renderTypeArguments.
        if (impl.isWrapped()) {
            TypeRefImpl wrapped = impl.lowerBound();
            wrapped.getClass();
            return renderType(wrapped, true);
        }

        TypeRefImpl lowerBound = impl.lowerBound();
        TypeRefImpl upperBound = impl.upperBound();
        // For flexible types, the bounds are rendered separately and then merged. For example,
        // bounds "Int" and "Int?" collapse to "Int!", and "(A) -> B" with "((A) -> B)?" collapses
        // to "((A) -> B)!".
        if (lowerBound != null && upperBound != null) {
            String lowerRendered = renderType(lowerBound);
            String upperRendered = renderType(upperBound);
            if (ObjectUtils.areEqual(lowerRendered, NumberParser.replace(upperRendered, "?", ""))) {
                return NumberParser.replace(upperRendered, "?", "!");
            }
            if (upperRendered.endsWith("?") && (lowerRendered + "?").equals(upperRendered)) {
                return lowerRendered + "!";
            }
            if (("(" + lowerRendered + ")?").equals(upperRendered)) {
                return Strings.concat("(", lowerRendered, ")!");
            }
            String combined = CommonHelpersKt.renderFlexibleBounds(lowerRendered, upperRendered,
                    new BoundRenderer(lowerRendered, 0), new BoundRenderer(lowerRendered, 1), TypeRenderers.BOUND);
            if (combined == null) {
                // When renderFlexibleBounds returns null, both bounds are shown in full as
                // "(lower..upper)".
                return "(" + lowerRendered + ".." + upperRendered + ")";
            }
            return combined;
        }

        StringBuilder builder = new StringBuilder();
        TypeRef abbreviation = impl.abbreviation();
        // The abbreviation text opens a block comment, which is closed after the expanded type so
        // that both forms appear.
        if (abbreviation != null) {
            builder.append(abbreviation);
            builder.append(" /* = ");
        }

        DescriptorRef descriptor = type.getDeclarationDescriptor();
        if (descriptor instanceof TypeParameterDescriptor) {
            appendName(builder, ((TypeParameterDescriptor) descriptor).name);
            // A nullable type parameter gets "?", and a definitely-not-null one gets " & Any"
            // instead; the two are mutually exclusive here.
            if (type.isMarkedNullable()) {
                builder.append("?");
            } else if (impl.isDefinitelyNotNull()) {
                builder.append(" & Any");
            }
        } else if (descriptor instanceof ClassifierInfo) {
            ClassifierInfo clazz = (ClassifierInfo) descriptor;
            ClassIdentity classId;
            // A root projection uses ClassIds.ROOT. Otherwise the Java name of the mapped
            // classifier is used, or of the class itself when there is no mapping. Only when no
            // Java name is available does the code fall back to the class's runtime name.
            if (impl.isRootProjection()) {
                classId = ClassIds.ROOT;
            } else {
                ClassifierInfo ownerClassifier = impl.mappedClassifier();
                String javaName = (ownerClassifier == null ? clazz : ownerClassifier).javaName();
                if (javaName != null) {
                    classId = new ClassIdentity(javaName);
                } else {
                    classId = null;
                }
            }
            if (classId == null) {
                classId = new ClassIdentity(((kotlin.reflect.jvm.internal.c) clazz).i.getName());
            }
            // plain function types are rendered as "(A, B) -> R"
            if (classId.startsWith(PackageNames.KOTLIN)
                    && ObjectUtils.areEqual(ClassIdUtils.shortName(classId), KotlinNames.FUNCTION)
                    && !type.getArguments().contains(RenderFlags.SUSPEND)) {
                // A nullable function type is wrapped as "(...)?" so that the "?" applies to the
                // whole function rather than to its return type; suspend types get a "suspend "
                // prefix.
                if (impl.isMarkedNullable()) {
                    builder.append("(");
                }
                if (impl.isSuspend()) {
                    builder.append("suspend ");
                }
                CollectionsKt.joinToBuilder(CollectionsKt.drop(1, impl.getArguments()), builder, null, "(", ") -> ", null, 114);
                builder.append(CollectionsKt.joinAsString(impl.getArguments()));
                if (impl.isMarkedNullable()) {
                    builder.append(")?");
                }
            } else {
                renderQualifiedName(builder, clazz, classId, type.getArguments(), type.isMarkedNullable(), checkNullable);
            }
        } else if (descriptor instanceof ErrorDescriptor) {
            // Error types render their fully qualified name joined with ".", followed by any type
            // arguments.
            ClassIdentity classRef = ((ErrorDescriptor) descriptor).reference.fqName;
            classRef.getClass();
            CollectionsKt.joinToBuilder(ClassIdentity.segments(classRef), builder, ".", null, null, TypeRenderers.SEGMENT, 60);
            renderTypeArguments(builder, type.getArguments(), type.isMarkedNullable(), checkNullable);
        } else {
            // Descriptors of any other kind render as "???" rather than throwing.
            builder.append("???");
        }
        if (impl.abbreviation() != null) {
            builder.append(" */");
        }
        return builder.toString();
    }

    /**
     * Convenience overload that passes checkNullable false.
     */
    public static String renderType(final TypeRef type) {
        return renderType(type, false);
    }

    /**
     * Appends "<...>" only when there are arguments, and then appends "?" when existsMarkNullable
     * is set, even if no arguments were written.
     */
    public static void renderTypeArguments(StringBuilder builder, List typeArguments, boolean existsMarkNullable, boolean inKotlin) {
        if (!typeArguments.isEmpty()) {
            CollectionsKt.joinToBuilder(typeArguments, builder, null, "<", ">", new RawDescriber(inKotlin), 50);
        }

        if (existsMarkNullable) {
            builder.append("?");
        }
    }

    /**
     * Only parameters of kind CONTEXT are rendered, as "context(a, b) "; when there are none,
     * nothing is appended.
     */
    public static void renderContextParameters(StringBuilder builder, CallableInfo callable) {
        Iterable parameters = callable.parameters();
        ArrayList<Object> contextParameters = new ArrayList<>();

        for (Object next : parameters) {
            if (((ParamInfo) next).kind() == KParameter.Kind.CONTEXT) contextParameters.add(next);
        }

        if (contextParameters.isEmpty()) return;

        CollectionsKt.joinToBuilder(
                contextParameters,
                builder, null,
                "context(",
                ") ",
                TypeRenderers.CONTEXT,
                50
        );
    }

    /**
     * The name goes through NameFactory.identifier and renderName before it is appended, rather
     * than being appended raw.
     */
    public static void appendName(StringBuilder builder, String name) {
        builder.append(CommonHelpersKt.renderName(NameFactory.identifier(name)));
    }

    /**
     * Collects the INSTANCE and EXTENSION_RECEIVER parameters in declaration order. The first is
     * written as "Type.", and a second one, if present, is written inside parentheses after it.
     */
    public static void appendReceiver(StringBuilder builder, CallableInfo callable) {
        Iterable parameters = ((ParameterHolder) callable).allParameters();
        ArrayList<ParamInfo> receivers = new ArrayList<>();

        for (Object next : parameters) {
            ParamInfo param = (ParamInfo) next;
            if ((param.kind() == KParameter.Kind.INSTANCE) || (param.kind() == KParameter.Kind.EXTENSION_RECEIVER)) {
                receivers.add((ParamInfo) next);
            }
        }

        ParamInfo receiver = (ParamInfo) CollectionsKt.getOrNullAt(0, receivers);
        if (receiver != null) {
            String rendered = renderType(receiver.type(), false);
            builder.append(rendered);
            builder.append(".");
        }

        receiver = (ParamInfo) CollectionsKt.getOrNullAt(1, receivers);
        if (receiver != null) {
            builder.append("(");
            String rendered = renderType(receiver.type(), false);
            builder.append(rendered);
            builder.append(".");
            builder.append(")");
        }
    }

    /**
     * Turns each parameter descriptor into a JVM constructor descriptor. For example "I" becomes
     * "<init>(I)V" and "Ljava/lang/String;" becomes "<init>(Ljava/lang/String;)V". The output
     * keeps input order and length.
     */
    public static String[] constructorDescriptors(final String... descriptors) {
        List result = new ArrayList(descriptors.length);
        int i = 0;

        while (i < descriptors.length) {
            String sig = descriptors[i];

            sig = "<init>(" + sig + ")V";
            result.add(sig);
            ++i;
        }

        return (String[]) result.toArray(new String[0]);
    }

    @Override
    public void reportIncompleteHierarchy(ClassDescriptor p0, ArrayList p1) {
        // Fails at once, listing the class name and the unresolved classes, instead of reporting
        // the problem and continuing.
        throw new IllegalStateException("Incomplete hierarchy for class " + p0.getName() + ", unresolved " + "classes " + p1);
    }

    @Override
    public boolean hasFlexibleNullability(TypeMarker type) {
        type.getClass();
        // True when the lower and upper bounds disagree on marked nullability. For a flexible type
        // with bounds String and String?, this gives true.
        return MathUtils.isMarkedNullable(lowerBoundIfFlexible(type)) != MathUtils.isMarkedNullable(upperBoundIfFlexible(type));
    }

    @Override
    public boolean isDefinitelyNotNullType(TypeMarker type) {
        type.getClass();
        // A type that is not a simple type yields false rather than an error.
        SimpleType simpleType = MathUtils.asSimpleType(type);
        return (simpleType != null ? MathUtils.asDefinitelyNotNullType(simpleType) : null) != null;
    }

    @Override
    public SimpleType simpleTypeOf(TypeHolder holder) {
        return MathUtils.asSimpleType(holder);
    }

    @Override
    public boolean isDefinitelyNotNull(KotlinType p0) {
        p0.getClass();
        return MathUtils.asDefinitelyNotNullType(p0) != null;
    }

    @Override
    public boolean isFunctionAvailable(ClassDescriptor p0, TypeOwner p1) {
        p0.getClass();
        // Every function is reported as available; only the class argument is null-checked.
        return true;
    }

    @Override
    public boolean isClassType(KotlinType type) {
        return MathUtils.isClassTypeConstructor(MathUtils.typeConstructor(type));
    }

    @Override
    public OverrideTarget findOverride(DeclarationRef p0) {
        p0.getClass();
        // No override is ever found; the argument is only null-checked.
        return null;
    }

    @Override
    public boolean accepts(Object first, Object second) {
        // Always rejects, whatever the arguments.
        return false;
    }

    @Override
    public SupertypePolicy substitutionSupertypePolicy(KotlinType type) {
        return MathUtils.substitutionSupertypePolicy(this, type);
    }

    @Override
    public Collection possibleIntegerTypes(KotlinType type) {
        return MathUtils.possibleIntegerTypes(this, type);
    }

    @Override
    public TypeMarker makeDefinitelyNotNullOrNotNull(TypeMarker type) {
        return MathUtils.makeDefinitelyNotNullOrNotNull(type);
    }

    @Override
    public void reportCannotInferVisibility(ClassInfo p0) {
        p0.getClass();
        // Throws instead of returning a default visibility.
        throw new IllegalStateException("Cannot infer visibility for " + p0);
    }

    /**
     * Simple types get a nullable copy. Types that are not simple, or whose nullable form comes
     * back null, are returned unchanged.
     */
    public TypeMarker makeSimpleNullable(TypeMarker type) {
        type.getClass();
        SimpleType simpleType = MathUtils.asSimpleType(type);
        if (simpleType != null) {
            SimpleType nullable = MathUtils.withNullability(simpleType, true);
            if (nullable != null) {
                return nullable;
            }
        }
        return type;
    }

    @Override
    public boolean equivalent(Object first, Object second) {
        // Kind 12 compares by reference; all other kinds use ObjectUtils.areEqual.
        switch (kind) {
            case 12:
                return first == second;
            default:
                return ObjectUtils.areEqual(first, second);
        }
    }

    public TypeCheckerState createCheckerState() {
        // Creates a checker state that uses this instance as its type-system context.
        return CheckerStates.create(false, this, null, 24);
    }

    @Override
    public void inspectSimpleType(KotlinType type) {
        MathUtils.inspectSimpleType(type);
    }

    @Override
    public int parametersCount(TypeConstructorRef constructor) {
        return MathUtils.parametersCount(constructor);
    }

    public SimpleTypeRef unwrapDefinitelyNotNull(KotlinType type) {
        // Returns the original type inside a definitely-not-null wrapper, or the argument itself
        // cast to SimpleTypeRef when there is no wrapper.
        DefinitelyNotNullType notNullType = MathUtils.asDefinitelyNotNullType(type);
        if (notNullType != null) {
            SimpleType original = notNullType.original;
            if (original != null) {
                return original;
            }
        }
        return (SimpleTypeRef) type;
    }

    @Override
    public KotlinType upperBoundIfFlexible(TypeMarker type) {
        type.getClass();
        // A flexible type yields its upper bound. Anything else must be a simple type, because
        // getClass throws NullPointerException when asSimpleType returns null.
        FlexibleType flexibleType = MathUtils.asFlexibleType(type);
        if (flexibleType != null) {
            SimpleType upper = MathUtils.upperBound(flexibleType);
            if (upper != null) {
                return upper;
            }
        }
        SimpleType simpleType = MathUtils.asSimpleType(type);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public CapturedTypeRef asCapturedType(SimpleTypeRef type) {
        return MathUtils.asCapturedType(this, type);
    }

    /**
     * Empty input reports "Expected some types" and returns null, and a single type is returned as
     * is. For two or more types, error members turn the result into an error type, simple members
     * contribute themselves, and flexible members contribute their lower bound. A flexible result
     * is built only when some member was flexible.
     */
    @Override
    public TypeMarker intersectTypes(ArrayList types) {
        int size = types.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList lowerBounds = new ArrayList<>(CollectionMapper.sizeOrDefault(types, 10));
                Iterator iterator = types.iterator();
                int hasError = 0;
                int hasFlexible = 0;
                while (iterator.hasNext()) {
                    UnwrappedType current = (UnwrappedType) iterator.next();
                    // hasError is sticky: once any member is an error type, it stays 1 for the
                    // remaining iterations.
                    if (hasError == 0 && !ErrorTypes.isError(current)) {
                        hasError = 0;
                    } else {
                        hasError = 1;
                    }
                    SimpleType lower;
                    if (current instanceof SimpleType) {
                        lower = (SimpleType) current;
                    } else {
                        // A member that is neither simple nor flexible calls Errors.unexpected and
                        // ends the method with null.
                        if (!(current instanceof FlexibleType)) {
                            Errors.unexpected();
                            return null;
                        }
                        lower = ((FlexibleType) current).lower;
                        hasFlexible = 1;
                    }
                    lowerBounds.add(lower);
                }
                if (hasError != 0) {
                    // The error type's text is the whole input list's toString, so every member is
                    // visible in the message.
                    return ErrorTypeFactory.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
                }
                kotlin.reflect.jvm.internal.impl.types.checker.b intersector = kotlin.reflect.jvm.internal.impl.types.checker.b.a_2;
                // With no flexible member, only the lower bounds (the simple types themselves) are
                // intersected.
                if (hasFlexible == 0) {
                    return intersector.b(lowerBounds);
                }
                // With a flexible member, a second pass collects upper bounds, and the two
                // intersections become the bounds of one flexible type.
                ArrayList upperBounds = new ArrayList<>(CollectionMapper.sizeOrDefault(types, 10));
                Iterator upperIterator = types.iterator();
                while (upperIterator.hasNext()) {
                    upperBounds.add(FlexibleTypes.upperIfFlexible((UnwrappedType) upperIterator.next()));
                }
                return ClassUtils.flexibleType(intersector.b(lowerBounds), intersector.b(upperBounds));
            }
            return (UnwrappedType) CollectionsKt.single(types);
        }
        Errors.failState("Expected some types");
        return null;
    }

    @Override
    public TypeArgumentRef asTypeArgument(TypeMarker type) {
        return MathUtils.asTypeArgument(type);
    }

    @Override
    public TypeArgumentRef projection(CapturedConstructorRef constructor) {
        return MathUtils.projection(constructor);
    }

    @Override
    public boolean identicalArguments(KotlinType first, KotlinType second) {
        return MathUtils.identicalArguments(first, second);
    }

    @Override
    public TypeParameterRef getParameter(TypeConstructorRef constructor, int index) {
        return MathUtils.getParameter(constructor, index);
    }

    @Override
    public boolean areEqualTypeConstructors(TypeConstructorRef first, TypeConstructorRef second) {
        return MathUtils.areEqualTypeConstructors(first, second);
    }

    @Override
    public boolean isCapturedType(KotlinType type) {
        SimpleType simpleType = MathUtils.asSimpleType(type);
        // True only for a simple type whose definitely-not-null wrapper, if any, unwraps to a
        // captured type.
        return (simpleType != null ? MathUtils.asCapturedType(this, unwrapDefinitelyNotNull(simpleType)) : null) != null;
    }

    @Override
    public boolean isSpecialType(TypeMarker type) {
        type.getClass();
        return type instanceof SpecialType;
    }

    @Override
    public boolean hasRecursiveBounds(TypeParameterRef parameter, TypeConstructorRef constructor) {
        return MathUtils.hasRecursiveBounds(parameter, constructor);
    }

    @Override
    public void inspectType(KotlinType type) {
        MathUtils.inspectType(type);
    }

    @Override
    public int argumentsCount(TypeMarker type) {
        return MathUtils.argumentsCount(type);
    }

    @Override
    public FlexibleTypeRef asFlexibleType(TypeMarker type) {
        return MathUtils.asFlexibleType(type);
    }

    /**
     * Mask 124 defaults every optional argument, so the reply has no elapsed_seconds and no extra
     * keys. The session identity is embedded in the message, and a null identity throws
     * NullPointerException first.
     */
    public String sessionGoneToJson(String identity) {
        identity.getClass();
        return errorToJson(
                this,
                "INVALID_REQUEST",
                "Session '" + identity + "' is gone (connection dropped or closed elsewhere). Reconnect by passing 'host'/'username'/'password' again; add the same 'alias' to keep the alias. Run action='close' on it if you only want to drop the registration.",
                null,
                null,
                null,
                124
        );
    }

    @Override
    public boolean isCapturedTypeImpl(CapturedTypeRef type) {
        return type instanceof CapturedTypeImpl;
    }

    @Override
    public TypeConstructorRef typeConstructorOf(TypeMarker type) {
        type.getClass();
        KotlinType simpleType = MathUtils.asSimpleType(type);
        // Non-simple types take their constructor from the lower bound, which lowerBoundIfFlexible
        // provides.
        return MathUtils.typeConstructor(simpleType == null ? lowerBoundIfFlexible(type) : simpleType);
    }

    public String sessionNotFoundToJson(String identity) {
        identity.getClass();
        // Also uses mask 124, but reports code SESSION_NOT_FOUND and quotes the identity in a
        // message that explains how to get a valid session id.
        return errorToJson(
                this,
                "SESSION_NOT_FOUND",
                "Session '" + identity + "' not found. Use the session_id returned by a background command. Do not pass identity names such as user or root.",
                null,
                null,
                null,
                124
        );
    }

    @Override
    public boolean isStarProjection(TypeArgumentRef argument) {
        return MathUtils.isStarProjection(argument);
    }

    @Override
    public boolean isClassTypeConstructor(TypeConstructorRef constructor) {
        return MathUtils.isClassTypeConstructor(constructor);
    }

    @Override
    public OwnerDescriptor getOwner() {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public KotlinType captureFromArguments(KotlinType type) {
        CaptureStatus status = CaptureStatus.FOR_SUBTYPING;
        // The capture status local is not passed on; the capture is done entirely by
        // MathUtils.captureFromArguments.
        return MathUtils.captureFromArguments(type);
    }

    @Override
    public KotlinType makeNotNullable(KotlinType type) {
        return MathUtils.withNullability(type, false);
    }

    @Override
    public KotlinType asSimpleType(TypeMarker type) {
        return MathUtils.asSimpleType(type);
    }

    @Override
    public CapturedTypeRef capturedTypeOf(KotlinType type) {
        return MathUtils.asCapturedType(this, unwrapDefinitelyNotNull(type));
    }

    @Override
    public boolean isIntersectionConstructor(TypeConstructorRef constructor) {
        return MathUtils.isIntersectionConstructor(constructor);
    }

    @Override
    public int argumentListSize(TypeArgumentListRef list) {
        list.getClass();
        // Kotlin types count their own arguments and ArgumentList reports its size. Any other type
        // is reported through Failures.failWithClass with its runtime class, and the method
        // returns 0 if that call does not throw.
        if (list instanceof KotlinType) {
            return MathUtils.argumentsCount((TypeMarker) list);
        }
        if (list instanceof ArgumentList) {
            return ((ArgumentList) list).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
        Class listClass = list.getClass();
        Failures.failWithClass(builder, ReflectionFactory.INSTANCE.getOrCreateKotlinClass(listClass));
        return 0;
    }

    @Override
    public boolean isOldCapturedType(CapturedTypeRef type) {
        return MathUtils.isOldCapturedType(type);
    }

    @Override
    public TypeVariance argumentVariance(TypeArgumentRef argument) {
        return MathUtils.argumentVariance(argument);
    }

    @Override
    public boolean isDenotable(TypeConstructorRef constructor) {
        return MathUtils.isDenotable(constructor);
    }

    @Override
    public void inspectFlexibleType(TypeMarker type) {
        type.getClass();
        MathUtils.asFlexibleType(type);
    }

    @Override
    public TypeArgumentRef argumentAt(TypeArgumentListRef list, int index) {
        list.getClass();
        // Mirrors argumentListSize: simple types index their arguments, and ArgumentList elements
        // are null-checked and cast. Other types go to Failures.failWithClass, and the method
        // returns null if that call does not throw.
        if (list instanceof SimpleTypeRef) {
            return MathUtils.getArgument((TypeMarker) list, index);
        }
        if (list instanceof ArgumentList) {
            Object argument = ((ArgumentList) list).get(index);
            argument.getClass();
            return (TypeArgumentRef) argument;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
        Class listClass = list.getClass();
        Failures.failWithClass(builder, ReflectionFactory.INSTANCE.getOrCreateKotlinClass(listClass));
        return null;
    }

    @Override
    public TypeMarker getType(TypeArgumentRef argument) {
        return MathUtils.getType(this, argument);
    }

    @Override
    public boolean isIntegerLiteralConstructor(TypeConstructorRef constructor) {
        return MathUtils.isIntegerLiteralConstructor(constructor);
    }

    @Override
    public void reset(ClearableState state) {
        // Delegates entirely to the state's own clear method.
        state.clear();
    }

    @Override
    public TypeArgumentRef getArgument(TypeMarker type, int index) {
        return MathUtils.getArgument(type, index);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorRef constructor) {
        return MathUtils.isNothingConstructor(constructor);
    }

    @Override
    public boolean hasDifferentBoundConstructors(TypeMarker type) {
        type.getClass();
        // True when the lower and upper bounds have different type constructors; for a
        // non-flexible type, both sides come from the same simple type.
        return !ObjectUtils.areEqual(MathUtils.typeConstructor(lowerBoundIfFlexible(type)),
                MathUtils.typeConstructor(upperBoundIfFlexible(type)));
    }

    @Override
    public CapturedConstructorRef capturedConstructor(CapturedTypeRef type) {
        return MathUtils.capturedConstructor(type);
    }

    @Override
    public boolean isMarkedNullable(TypeMarker type) {
        return MathUtils.isMarkedNullable(type);
    }

    @Override
    public boolean isAnyConstructor(TypeConstructorRef constructor) {
        return MathUtils.isAnyConstructor(constructor);
    }

    /**
     * Intentionally empty: no per-constructor bookkeeping happens here.
     */
    @Override
    public void onConstructorChecked(KotlinType type, TypeConstructorRef constructor) {}

    @Override
    public boolean isSingleClassifierType(KotlinType type) {
        type.getClass();
        // Requires a denotable constructor and rules out stub types.
        return MathUtils.isDenotable(typeConstructorOf(type)) && !MathUtils.isStubType(type);
    }

    @Override
    public TypeArgumentListRef asArgumentList(KotlinType type) {
        return MathUtils.asArgumentList(type);
    }

    @Override
    public boolean isAnyType(KotlinType type) {
        type.getClass();
        return MathUtils.isAnyConstructor(MathUtils.typeConstructor(type));
    }

    @Override
    public long positionAt(LayoutResult layout, int index) {
        // Returns the stored offset at index from the layout's offsets; the index is not
        // range-checked here.
        return layout.offsets.valueAt(index);
    }

    @Override
    public TypeArgumentRef getArgumentOrNull(KotlinType type, int index) {
        // Bounds-checks before reading, so index -1 or an index equal to the argument count gives
        // null rather than an exception.
        if (index >= 0 && index < MathUtils.argumentsCount(type)) {
            return MathUtils.getArgument(type, index);
        }
        return null;
    }

    @Override
    public UnwrappedType createFlexibleType(SimpleTypeRef lower, SimpleTypeRef upper) {
        return MathUtils.createFlexibleType(this, lower, upper);
    }

    @Override
    public TypeVariance parameterVariance(TypeParameterRef parameter) {
        return MathUtils.parameterVariance(parameter);
    }

    @Override
    public TypeMarker refineType(TypeMarker type) {
        return MathUtils.refineType(this, type);
    }

    @Override
    public String toString() {
        // Only kinds 12, 20 and 21 have readable names; other kinds use Object.toString.
        switch (kind) {
            case 12:
                return "ReferentialEqualityPolicy";
            case 20:
                return "Start";
            case 21:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    @Override
    public KotlinType lowerBoundIfFlexible(TypeMarker type) {
        type.getClass();
        // Counterpart of upperBoundIfFlexible: flexible types yield their lower bound, and
        // non-simple inputs throw NullPointerException.
        FlexibleType flexibleType = MathUtils.asFlexibleType(type);
        if (flexibleType != null) {
            SimpleType lower = MathUtils.lowerBound(flexibleType);
            if (lower != null) {
                return lower;
            }
        }
        SimpleType simpleType = MathUtils.asSimpleType(type);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public boolean isErrorType(TypeMarker type) {
        return MathUtils.isErrorType(type);
    }

    @Override
    public TypeMarker lowerType(CapturedTypeRef type) {
        return MathUtils.lowerType(type);
    }

    /**
     * Fills the available area with a canvas that draws the drawable, keeping the draw lambda
     * between recompositions. It sets up a restart so that the recompose scope can call it again
     * with the same drawable and flags.
     */
    public void RenderDrawableIcon(Drawable drawable, Composer composer, int changed) {
        composer.startReplaceableGroup(257732500);
        // The low bits record whether the drawable changed, 4 when it did and 2 otherwise, and are
        // ORed with the caller's flags. When (dirty & 3) is 2, the second argument passed to
        // shouldExecute is false.
        int dirty = (composer.changed(drawable) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierBuilder modifier = SizeModifiers.fill(Dimensions.DEFAULT, Alignment.CENTER);
            boolean drawableChanged = composer.changed(drawable);
            Object remembered = composer.rememberedValue();
            // The lambda is rebuilt only when the drawable changed or nothing has been remembered
            // yet; otherwise the stored lambda is reused.
            if (drawableChanged || remembered == Empty.VALUE) {
                remembered = new LambdaDispatcher(14, drawable);
                composer.updateRememberedValue(remembered);
            }
            CanvasHost.render(Builders.withModifier(modifier, (Function1) remembered), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope recomposeScope = composer.currentRecomposeScope();
        if (recomposeScope != null) {
            // The restarter captures the original changed flags, not dirty, together with this
            // instance and the drawable.
            recomposeScope.composition = new ScopeRestarter(changed, 25, this, drawable);
        }
    }

    @Override
    public Collection supertypes(TypeConstructorRef constructor) {
        return MathUtils.supertypes(constructor);
    }

    @Override
    public boolean isCommonFinalClassConstructor(TypeConstructorRef constructor) {
        return MathUtils.isCommonFinalClassConstructor(constructor);
    }

    @Override
    public TypeConstructorRef typeConstructor(KotlinType type) {
        return MathUtils.typeConstructor(type);
    }

    @Override
    public CaptureStatus captureStatus(CapturedTypeRef type) {
        return MathUtils.captureStatus(type);
    }

    @Override
    public SimpleType upperBound(FlexibleTypeRef type) {
        return MathUtils.upperBound(type);
    }

    @Override
    public SimpleType lowerBound(FlexibleTypeRef type) {
        return MathUtils.lowerBound(type);
    }

    @Override
    public SimpleType makeNullable(KotlinType type) {
        return MathUtils.withNullability(type, true);
    }
}
