/*
 * Parses LLM provider model-list JSON into a sorted list of model ids with per-model token limits,
 * and also builds a short diagnostic summary of a response's shape. Each parser reads the
 * top-level "data" array, keeps only object entries and takes each entry's trimmed "id". It then
 * gets context window and output limits through readTokenLimits, which reads positive integers via
 * readTokenField. Parse errors are caught and turned into empty results or an "unreadable(...)"
 * string instead of being thrown, and fetchModels only hands off to ModelCatalogApi.
 */
package com.elsalix.zafiro.repo;

import com.elsalix.zafiro.settings.model.LlmProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import unnamed.ModelCatalog;
import unnamed.ModelFacts;

public final class ModelCatalogParser {
    public static final Json jsonParser = Json.Default;

    /**
     * Accepts the list under "data" or, failing that, "models"; for example {"data":[{"id":"m"}]}
     * gives top=[data] count=1 firstKeys=[id] first={"id":"m"}.
     */
    public static String summarizeResponse(String raw) {
        String str;
        Object nullText;
        try {
            // A root that is not an object, a list that is not an array or a first entry that is
            // not an object throws here and is reported by the catch.
            JsonObject asObject = JsonElementKt.getJsonObject(jsonParser.parseToJsonElement(raw));
            JsonElement data = (JsonElement) asObject.get("data");
            if (data == null) {
                data = (JsonElement) asObject.get("models");
            }
            JsonArray list = data != null ? JsonElementKt.getJsonArray(data) : null;
            JsonElement first = list != null ? (JsonElement) CollectionsKt.firstOrNull(list) : null;
            JsonObject firstObj = first != null ? JsonElementKt.getJsonObject(first) : null;

            Set keys = asObject.keySet();
            // -1 tells a missing list apart from an empty one, which reports 0.
            int count = list != null ? list.size() : -1;
            Set firstKeys = firstObj != null ? firstObj.keySet() : null;
            // The first entry's JSON is cut to 800 characters to keep the summary bounded.
            String firstPreview = firstObj != null ? StringsKt.take(firstObj.toString(), 800) : null;
            nullText = "top=" + keys + " count=" + count + " firstKeys=" + firstKeys + " first=" + firstPreview;
        } catch (Throwable e) {
            nullText = new Result.Failure(e);
        }
        // An exception becomes unreadable(message); a message-less exception shows as
        // unreadable(null) through string concatenation.
        Throwable error = nullText instanceof Result.Failure ? ((Result.Failure) nullText).exception : null;
        if (error != null) {
            str = "unreadable(" + error.getMessage() + ")";
        }
        else {
            str = (String) nullText;
        }
        return str;
    }

    // Tries the field names used by different providers, falling back to "top_provider".
    public static ModelFacts readTokenLimits(JsonObject obj) {
        // Keys are tried in order context_window, context_length, max_input_tokens, then
        // top_provider.context_length, and the first positive integer wins; e.g. context_length
        // 8192 with top_provider.context_length 4096 yields 8192.
        Long contextWindow = readTokenField(obj, "context_window");
        if (contextWindow == null) {
            contextWindow = readTokenField(obj, "context_length");
            if (contextWindow == null) {
                contextWindow = readTokenField(obj, "max_input_tokens");
                if (contextWindow == null) {
                    contextWindow = null;
                    Object topProviderNode = obj.get("top_provider");
                    // A top_provider that is absent or not an object is skipped rather than
                    // causing an error.
                    JsonObject topProviderObj = (topProviderNode instanceof JsonObject) ? (JsonObject) topProviderNode : null;
                    if (topProviderObj != null) {
                        contextWindow = readTokenField(topProviderObj, "context_length");
                    }
                }
            }
        }
        // Output limit order is max_output_tokens, max_completion_tokens, max_tokens, then
        // top_provider.max_completion_tokens.
        Long maxOutput = readTokenField(obj, "max_output_tokens");
        if (maxOutput == null) {
            maxOutput = readTokenField(obj, "max_completion_tokens");
            if (maxOutput == null) {
                maxOutput = readTokenField(obj, "max_tokens");
                if (maxOutput == null) {
                    maxOutput = null;
                    Object topProviderNode = obj.get("top_provider");
                    JsonObject topProviderObj = (topProviderNode instanceof JsonObject) ? (JsonObject) topProviderNode : null;
                    if (topProviderObj != null) {
                        maxOutput = readTokenField(topProviderObj, "max_completion_tokens");
                    }
                }
            }
        }
        // Null signals no usable limit at all; if only one side is found, ModelFacts still comes
        // back with the other side null.
        if (contextWindow == null && maxOutput == null) {
            return null;
        }
        return new ModelFacts(contextWindow, maxOutput);
    }

    /**
     * Delegates to ModelCatalogApi.INSTANCE.fetch, passing the continuation through unchanged.
     */
    public static Object fetchModels(String baseUrl, String apiKey, LlmProtocol llmProtocol, Continuation continuation) {
        return ModelCatalogApi.INSTANCE.fetch(baseUrl, apiKey, llmProtocol, continuation);
    }

    /**
     * Makes two passes over the same filtered entries, one for ids and one for limits; any
     * exception, such as a non-object root or a non-primitive id, gives an empty catalog.
     */
    public static ModelCatalog parseModelCatalog(String raw) {
        Object result;
        List models;
        List empty = EmptyList.INSTANCE;
        try {
            JsonObject root = JsonElementKt.getJsonObject(jsonParser.parseToJsonElement(raw));
            JsonElement element = (JsonElement) root.get("data");
            // A missing "data" key yields no models rather than an error, but a "data" value that
            // is not an array throws.
            if (element != null) {
                JsonArray jsonArray = JsonElementKt.getJsonArray(element);
                models = new ArrayList();
                for (JsonElement item : (List<JsonElement>) jsonArray) {
                    JsonObject modelObj = item instanceof JsonObject ? (JsonObject) item : null;
                    if (modelObj != null) {
                        models.add(modelObj);
                    }
                }
            }
            else {
                models = null;
            }
            if (models == null) {
                models = empty;
            }
            ArrayList ids = new ArrayList();
            for (Object next : models) {
                JsonElement idNode = (JsonElement) ((JsonObject) next).get("id");
                String modelId = null;
                if (idNode != null) {
                    JsonPrimitive idValue = JsonElementKt.getJsonPrimitive(idNode);
                    // A JSON null id counts as absent; numeric ids are kept as their text content.
                    String rawId = idValue instanceof JsonNull ? null : idValue.getContent();
                    if (rawId != null) {
                        // Ids that are blank after trimming are left out of the id list.
                        modelId = StringsKt.trim((CharSequence) rawId).toString();
                        if (modelId == null || StringsKt.isBlank(modelId)) {
                            modelId = null;
                        }
                    }
                }
                if (modelId != null) {
                    ids.add(modelId);
                }
            }
            // Duplicates are dropped via a set and the rest sorted in natural string order, e.g. "
            // b", "a", "b" becomes [a, b].
            List sortedIds = CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toMutableSet(ids)));
            ArrayList limitPairs = new ArrayList();
            for (JsonObject model : (List<JsonObject>) models) {
                JsonElement idNode = (JsonElement) model.get("id");
                // The empty default makes entries without an id, or with a whitespace-only id,
                // fail the length check below.
                String modelId = "";
                if (idNode != null) {
                    JsonPrimitive idValue = JsonElementKt.getJsonPrimitive(idNode);
                    String rawId = idValue instanceof JsonNull ? null : idValue.getContent();
                    if (rawId != null) {
                        modelId = StringsKt.trim((CharSequence) rawId).toString();
                    }
                }
                ModelFacts facts;
                // Only entries with a non-empty id and at least one token limit get a map entry.
                Pair pair = (modelId.length() != 0 && (facts = readTokenLimits(model)) != null) ? new Pair(modelId, facts) : null;
                if (pair != null) {
                    limitPairs.add(pair);
                }
            }
            // toMap keeps the last pair for a repeated id, so a later duplicate entry's limits
            // replace an earlier one's.
            result = new ModelCatalog(sortedIds, MapsKt.toMap(limitPairs));
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        if (result instanceof Result.Failure) {
            result = new ModelCatalog(empty, MapsKt.emptyMap());
        }
        return (ModelCatalog) result;
    }

    /**
     * Repeats parseModelCatalog's limits pass and returns only the id-to-limits map; a missing
     * "data" key or any thrown error gives an empty map.
     */
    public static Map parseTokenLimitMap(String raw) {
        try {
            JsonObject root = JsonElementKt.getJsonObject(jsonParser.parseToJsonElement(raw));
            JsonElement element = (JsonElement) root.get("data");
            Map limits = null;
            if (element != null) {
                JsonArray jsonArray = JsonElementKt.getJsonArray(element);
                ArrayList models = new ArrayList();
                for (JsonElement item : (List<JsonElement>) jsonArray) {
                    JsonObject modelObj = item instanceof JsonObject ? (JsonObject) item : null;
                    if (modelObj != null) {
                        models.add(modelObj);
                    }
                }
                ArrayList limitPairs = new ArrayList();
                for (Object next : models) {
                    JsonObject model = (JsonObject) next;
                    JsonElement idNode = (JsonElement) model.get("id");
                    String modelId = "";
                    if (idNode != null) {
                        JsonPrimitive idValue = JsonElementKt.getJsonPrimitive(idNode);
                        String rawId = idValue instanceof JsonNull ? null : idValue.getContent();
                        if (rawId != null) {
                            modelId = StringsKt.trim((CharSequence) rawId).toString();
                        }
                    }
                    ModelFacts facts;
                    Pair pair = (modelId.length() != 0 && (facts = readTokenLimits(model)) != null) ? new Pair(modelId, facts) : null;
                    if (pair != null) {
                        limitPairs.add(pair);
                    }
                }
                limits = MapsKt.toMap(limitPairs);
            }
            if (limits == null) {
                limits = MapsKt.emptyMap();
            }
            return limits;
        } catch (Throwable unused) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Returns the field only when it is a JSON primitive holding a whole number; objects, arrays,
     * non-integer values and absent keys all give null.
     */
    public static Long readTokenField(JsonObject obj, String field) {
        Object node = obj.get(field);
        JsonPrimitive primitive = node instanceof JsonPrimitive ? (JsonPrimitive) node : null;
        if (primitive != null) {
            Long value = JsonElementKt.getLongOrNull(primitive);
            // Zero and negative values count as missing, so a caller's fallback chain moves on;
            // e.g. context_window 0 with context_length 8192 resolves to 8192.
            if (value == null || value.longValue() <= 0) {
                return null;
            }
            return value;
        }
        return null;
    }
}
