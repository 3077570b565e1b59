package com.elsalix.zafiro.repo;

import com.elsalix.zafiro.settings.model.LlmProtocol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import unnamed.AppUtils;
import unnamed.BaseDispatcher;
import unnamed.Builders;
import unnamed.CollectionsKt;
import unnamed.DefaultStateValue;
import unnamed.DispatcherProvider;
import unnamed.JsonFormat;
import unnamed.JsonNode;
import unnamed.JsonNodeArray;
import unnamed.JsonNodes;
import unnamed.JsonNullValue;
import unnamed.JsonScalar;
import unnamed.McpRequest;
import unnamed.ModelCatalog;
import unnamed.ModelFacts;
import unnamed.PropertySelector;
import unnamed.TextUtils;

public final class ModelCatalogParser {
    public static final JsonFormat jsonParser = AppUtils.buildJsonConfig(new PropertySelector(18));

    /**
     * Builds a one-line diagnostic of a catalog response. It shows the top-level keys, the item
     * count from "data" or else "models", the first item's keys, and that item's text cut to 800
     * chars. Any parse or shape failure gives "unreadable(<message>)" instead of throwing.
     */
    public static String summarizeResponse(String raw) {
        String str;
        Object nullText;
        try {
            McpRequest asObject = JsonNodes.asObject(jsonParser.parse(raw));
            JsonNode data = (JsonNode) asObject.get("data");
            if (data == null) {
                data = (JsonNode) asObject.get("models");
            }
            JsonNodeArray list = data != null ? JsonNodes.asArray(data) : null;
            JsonNode first = list != null ? (JsonNode) CollectionsKt.firstOrNull(list) : null;
            McpRequest firstObj = first != null ? JsonNodes.asObject(first) : null;

            Set keys = asObject.content.keySet();
            // -1 marks a missing list, so it can be told apart from an empty one, which gives 0.
            int count = list != null ? list.content.size() : -1;
            Set firstKeys = firstObj != null ? firstObj.content.keySet() : null;
            String firstPreview = firstObj != null ? TextUtils.truncate(800, firstObj.toString()) : null;
            nullText = "top=" + keys + " count=" + count + " firstKeys=" + firstKeys + " first=" + firstPreview;
        } catch (Throwable e) {
            nullText = new Result.Failure(e);
        }
        Throwable error = Result.a(nullText);
        if (error != null) {
            str = "unreadable(" + error.getMessage() + ")";
        }
        else {
            str = (String) nullText;
        }
        return str;
    }

    // Tries the field names used by different providers, falling back to "top_provider".
    public static ModelFacts readTokenLimits(McpRequest obj) {
        // The first positive value found wins. For example, context_window beats context_length
        // when both are present. The output limit is read the same way below.
        Long contextWindow = readTokenField(obj, "context_window");
        if (contextWindow == null) {
            contextWindow = readTokenField(obj, "context_length");
            if (contextWindow == null) {
                contextWindow = readTokenField(obj, "max_input_tokens");
                if (contextWindow == null) {
                    contextWindow = null;
                    Object topProviderNode = obj.get("top_provider");
                    McpRequest topProviderObj = (topProviderNode instanceof McpRequest) ? (McpRequest) topProviderNode : null;
                    if (topProviderObj != null) {
                        contextWindow = readTokenField(topProviderObj, "context_length");
                    }
                }
            }
        }
        Long maxOutput = readTokenField(obj, "max_output_tokens");
        if (maxOutput == null) {
            maxOutput = readTokenField(obj, "max_completion_tokens");
            if (maxOutput == null) {
                maxOutput = readTokenField(obj, "max_tokens");
                if (maxOutput == null) {
                    maxOutput = null;
                    Object topProviderNode = obj.get("top_provider");
                    McpRequest topProviderObj = (topProviderNode instanceof McpRequest) ? (McpRequest) topProviderNode : null;
                    if (topProviderObj != null) {
                        maxOutput = readTokenField(topProviderObj, "max_completion_tokens");
                    }
                }
            }
        }
        // Null rather than facts holding two nulls, so models with no usable limit are left out of
        // the limit maps.
        if (contextWindow == null && maxOutput == null) {
            return null;
        }
        return new ModelFacts(contextWindow, maxOutput);
    }

    public static Object fetchModels(String baseUrl, String apiKey, LlmProtocol llmProtocol, Continuation continuation) {
        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        // The request runs on the IO dispatcher, and its result is delivered through the
        // continuation.
        return Builders.withContext(DefaultStateValue.ioDispatcher, new ModelCatalogApi$fetch$2(baseUrl, apiKey, llmProtocol, null), continuation);
    }

    /**
     * Never throws. Any failure, such as a root that is not an object or a "data" that is not an
     * array, gives an empty catalog with an empty limit map. Only "data" is read here, not
     * "models", and items that are not objects are skipped.
     */
    public static ModelCatalog parseModelCatalog(String raw) {
        Object result;
        List models;
        List empty = EmptyList.b;
        try {
            McpRequest root = JsonNodes.asObject(jsonParser.parse(raw));
            JsonNode element = (JsonNode) root.get("data");
            if (element != null) {
                JsonNodeArray jsonArray = JsonNodes.asArray(element);
                models = new ArrayList();
                for (JsonNode item : (List<JsonNode>) jsonArray.content) {
                    McpRequest modelObj = item instanceof McpRequest ? (McpRequest) item : null;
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
                JsonNode idNode = (JsonNode) ((McpRequest) next).get("id");
                String modelId = null;
                if (idNode != null) {
                    JsonScalar idValue = JsonNodes.asScalar(idNode);
                    String rawId = idValue instanceof JsonNullValue ? null : idValue.text();
                    if (rawId != null) {
                        modelId = TextUtils.trim(rawId).toString();
                        // Ids that are blank after trimming are dropped and never reach the id
                        // list.
                        if (modelId == null || TextUtils.isBlank(modelId)) {
                            modelId = null;
                        }
                    }
                }
                if (modelId != null) {
                    ids.add(modelId);
                }
            }
            // Trim, dedupe, then sort. For example, [" b", "a", "b"] becomes ["a", "b"].
            List sortedIds = CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toMutableSet(ids)));
            ArrayList limitPairs = new ArrayList();
            for (McpRequest model : (List<McpRequest>) models) {
                JsonNode idNode = (JsonNode) model.get("id");
                // In this pass a missing id stays "", and a whitespace-only id trims to "". Both
                // fail the length check below, so such models get no limit entry.
                String modelId = "";
                if (idNode != null) {
                    JsonScalar idValue = JsonNodes.asScalar(idNode);
                    String rawId = idValue instanceof JsonNullValue ? null : idValue.text();
                    if (rawId != null) {
                        modelId = TextUtils.trim(rawId).toString();
                    }
                }
                ModelFacts facts;
                Pair pair = (modelId.length() != 0 && (facts = readTokenLimits(model)) != null) ? new Pair(modelId, facts) : null;
                if (pair != null) {
                    limitPairs.add(pair);
                }
            }
            // Limits are keyed by the trimmed id, so they match the entries in sortedIds.
            result = new ModelCatalog(sortedIds, kotlin.collections.a.Q(limitPairs));
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        if (result instanceof Result.Failure) {
            result = new ModelCatalog(empty, kotlin.collections.a.F());
        }
        return (ModelCatalog) result;
    }

    /**
     * Same per-model limit extraction as parseModelCatalog, but it returns only the id-to-limits
     * map. A missing "data" or any failure gives an empty map.
     */
    public static Map parseTokenLimitMap(String raw) {
        try {
            McpRequest root = JsonNodes.asObject(jsonParser.parse(raw));
            JsonNode element = (JsonNode) root.get("data");
            Map limits = null;
            if (element != null) {
                JsonNodeArray jsonArray = JsonNodes.asArray(element);
                ArrayList models = new ArrayList();
                for (JsonNode item : (List<JsonNode>) jsonArray.content) {
                    McpRequest modelObj = item instanceof McpRequest ? (McpRequest) item : null;
                    if (modelObj != null) {
                        models.add(modelObj);
                    }
                }
                ArrayList limitPairs = new ArrayList();
                for (Object next : models) {
                    McpRequest model = (McpRequest) next;
                    JsonNode idNode = (JsonNode) model.get("id");
                    String modelId = "";
                    if (idNode != null) {
                        JsonScalar idValue = JsonNodes.asScalar(idNode);
                        String rawId = idValue instanceof JsonNullValue ? null : idValue.text();
                        if (rawId != null) {
                            modelId = TextUtils.trim(rawId).toString();
                        }
                    }
                    ModelFacts facts;
                    Pair pair = (modelId.length() != 0 && (facts = readTokenLimits(model)) != null) ? new Pair(modelId, facts) : null;
                    if (pair != null) {
                        limitPairs.add(pair);
                    }
                }
                limits = kotlin.collections.a.Q(limitPairs);
            }
            if (limits == null) {
                limits = kotlin.collections.a.F();
            }
            return limits;
        } catch (Throwable unused) {
            return kotlin.collections.a.F();
        }
    }

    /**
     * Returns the field only as a positive long. It returns null when the field is absent, not a
     * scalar, not readable as a long, zero or negative. For example, 128000 stays 128000 and 0
     * becomes null.
     */
    public static Long readTokenField(McpRequest obj, String field) {
        Object node = obj.get(field);
        // Nested objects and arrays under the field are ignored and count as absent.
        JsonScalar primitive = node instanceof JsonScalar ? (JsonScalar) node : null;
        if (primitive != null) {
            Long value = JsonNodes.longValueOrNull(primitive);
            if (value == null || value.longValue() <= 0) {
                return null;
            }
            return value;
        }
        return null;
    }
}
