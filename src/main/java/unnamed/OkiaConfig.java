package unnamed;

import com.elsalix.okia.message.ThinkingLevel;
import com.elsalix.zafiro.chat.ImageSaveHelper;
import com.elsalix.zafiro.chat.agentic.AgenticHost;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptySet;

/**
 * Client configuration. Temperature is fixed at 1.0, and the connect, read and write timeouts are
 * fixed at 30, 60 and 30 seconds. These values appear as constants in equals, hashCode and
 * toString, not as fields.
 */
public final class OkiaConfig {
    public final String endpoint;
    public final String apiKey;
    public final String model;
    public final int maxTokens;
    public final Long idleTimeoutSeconds;
    public final Map headers;
    public final RetryPolicy retryPolicy;
    public final List mcpServers;
    public final List hooks;
    public final ToolRegistry toolRegistry;
    public final AgenticHost agentic;
    public final ImageSaveHelper chatSettings;
    public final boolean streaming;
    public final ThinkingLevel thinkingLevel;
    public final String proxy;
    public final HttpEngine httpEngine;
    public final RepetitionConfig settings;

    public OkiaConfig(String endpoint, String apiKey, String model, int maxTokens, Long idleTimeoutSeconds, Map headers,
            RetryPolicy retryPolicy, List mcpServers, List hooks, ToolRegistry toolRegistry,
            AgenticHost agentic, ImageSaveHelper chatSettings, boolean streaming,
            ThinkingLevel thinkingLevel, String proxy, HttpEngine httpEngine, RepetitionConfig settings) {
        // Only these eight references are null-checked. idleTimeoutSeconds, toolRegistry, agentic,
        // chatSettings, thinkingLevel, httpEngine and settings may be null.
        endpoint.getClass();
        apiKey.getClass();
        model.getClass();
        headers.getClass();
        retryPolicy.getClass();
        mcpServers.getClass();
        hooks.getClass();
        proxy.getClass();
        this.endpoint = endpoint;
        this.apiKey = apiKey;
        this.model = model;
        this.maxTokens = maxTokens;
        this.idleTimeoutSeconds = idleTimeoutSeconds;
        this.headers = headers;
        this.retryPolicy = retryPolicy;
        this.mcpServers = mcpServers;
        this.hooks = hooks;
        this.toolRegistry = toolRegistry;
        this.agentic = agentic;
        this.chatSettings = chatSettings;
        this.streaming = streaming;
        this.thinkingLevel = thinkingLevel;
        this.proxy = proxy;
        this.httpEngine = httpEngine;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OkiaConfig) {
            OkiaConfig config = (OkiaConfig) obj;
            // Float.compare(1.0F, 1.0F) is always 0, so the fixed temperature never affects
            // equality. thinkingLevel is compared by reference.
            if (Objects2.equal(this.endpoint, config.endpoint) &&
                    Objects2.equal(this.apiKey, config.apiKey) &&
                    Objects2.equal(this.model, config.model) &&
                    Float.compare(1.0F, 1.0F) == 0 &&
                    this.maxTokens == config.maxTokens &&
                    Objects2.equal(this.idleTimeoutSeconds, config.idleTimeoutSeconds) &&
                    Objects2.equal(this.headers, config.headers) &&
                    Objects2.equal(this.retryPolicy, config.retryPolicy) &&
                    Objects2.equal(this.mcpServers, config.mcpServers) &&
                    Objects2.equal(this.hooks, config.hooks) &&
                    Objects2.equal(this.toolRegistry, config.toolRegistry) &&
                    Objects2.equal(this.agentic, config.agentic) &&
                    Objects2.equal(this.chatSettings, config.chatSettings) &&
                    this.streaming == config.streaming &&
                    this.thinkingLevel == config.thinkingLevel &&
                    Objects2.equal(this.proxy, config.proxy) &&
                    Objects2.equal(this.httpEngine, config.httpEngine) &&
                    Objects2.equal(this.settings, config.settings)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = CodeHelpers.hashFloat(1.0F, CodeHelpers.hashString(
                CodeHelpers.hashString(this.endpoint.hashCode() * 31, this.apiKey, 31), this.model, 31), 31);
        // The fixed timeouts 30, 60 and 30 are mixed in as constants, so they shift every config's
        // hash equally.
        result = CodeHelpers.hashLong(CodeHelpers.hashLong(CodeHelpers.hashLong(
                CodeHelpers.hashInt(this.maxTokens, result, 31), 30L, 31), 60L, 31), 30L, 31);
        
        Long timeout = this.idleTimeoutSeconds;
        result = (result + (timeout != null ? timeout.hashCode() : 0)) * 31;
        
        result = (this.headers.hashCode() + result) * 31;
        result = (this.retryPolicy.hashCode() + result) * 31;
        result = HashSteps.hashList(this.mcpServers, result, 31);
        result = HashSteps.hashList(this.hooks, result, 31);
        
        // 961 = 31 * 31: the slot after the tool registry always hashes to 0
        result = (result + (this.toolRegistry != null ? this.toolRegistry.hashCode() : 0)) * 961;
        result = (result + (this.agentic != null ? this.agentic.hashCode() : 0)) * 31;
        result = HashSteps.hashBoolean(
                (result + (this.chatSettings != null ? this.chatSettings.hashCode() : 0)) * 31, 31, this.streaming);
        result = CodeHelpers.hashString(
                (result + (this.thinkingLevel != null ? this.thinkingLevel.hashCode() : 0)) * 31, this.proxy, 31);
        result = (result + (this.httpEngine != null ? this.httpEngine.hashCode() : 0)) * 31;
        
        return result + (this.settings != null ? this.settings.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Headers go through MapFormatter with an empty set as the second argument.
        String headersStr = MapFormatter.format(this.headers, EmptySet.b);
        // The API key is never printed; a fixed mask replaces it. agentic, chatSettings,
        // streaming, thinkingLevel and settings are left out. httpEngine always prints as null,
        // whatever its value.
        return Strings.builderOf("OkiaConfig(endpoint=", this.endpoint, ", apiKey=\u2588\u2588, model=", this.model,
                ", temperature=1.0, maxTokens=")
                .append(this.maxTokens)
                .append(", connectTimeoutSeconds=30, readTimeoutSeconds=60, writeTimeoutSeconds=30, idleTimeoutSeconds=")
                .append(this.idleTimeoutSeconds).append(", headers=").append(headersStr)
                .append(", retryPolicy=").append(this.retryPolicy).append(", mcpServers=").append(this.mcpServers)
                .append(", hooks=").append(this.hooks).append(", toolRegistry=").append(this.toolRegistry)
                .append(", httpEngine=null, proxy=").append(this.proxy).append(")").toString();
    }
}
