/*
 * Immutable configuration for a chat client: endpoint, credentials, model, token limit, idle
 * timeout, headers, retry policy, server and hook lists, tools, proxy, transport and other
 * settings. The constructor null-checks eight reference fields and stores the rest as given, so
 * toolRegistry, agentic, chatSettings, thinkingLevel, httpEngine, settings and idleTimeoutSeconds
 * may be null. equals, hashCode and toString also fold in a fixed temperature of 1.0, and hashCode
 * and toString fixed 30, 60 and 30 second connect, read and write timeouts, none of which are
 * fields.
 */
package unnamed;

import com.elsalix.okia.message.ThinkingLevel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class OkiaConfig {
    public final String endpoint;
    public final String apiKey;
    public final String model;
    public final int maxTokens;
    /**
     * Boxed so it can be null; hashCode then adds 0 for it.
     */
    public final Long idleTimeoutSeconds;
    public final Map headers;
    public final RetryPolicy retryPolicy;
    public final List mcpServers;
    public final List hooks;
    public final ToolRegistry toolRegistry;
    public final Object agentic;
    public final Object chatSettings;
    public final boolean streaming;
    public final ThinkingLevel thinkingLevel;
    public final String proxy;
    public final OkiaHttpTransport httpEngine;
    public final RepetitionConfig settings;

    public OkiaConfig(String endpoint, String apiKey, String model, int maxTokens, Long idleTimeoutSeconds, Map headers,
            RetryPolicy retryPolicy, List mcpServers, List hooks, ToolRegistry toolRegistry,
            Object agentic, Object chatSettings, boolean streaming,
            ThinkingLevel thinkingLevel, String proxy, OkiaHttpTransport httpEngine, RepetitionConfig settings) {
        // getClass on a null argument throws NullPointerException, so these eight arguments must
        // be non-null.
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
            // The temperature check compares two constants and always holds; thinkingLevel is
            // compared by reference and the other reference fields with null-tolerant areEqual.
            if (Intrinsics.areEqual(this.endpoint, config.endpoint) &&
                    Intrinsics.areEqual(this.apiKey, config.apiKey) &&
                    Intrinsics.areEqual(this.model, config.model) &&
                    Float.compare(1.0F, 1.0F) == 0 &&
                    this.maxTokens == config.maxTokens &&
                    Intrinsics.areEqual(this.idleTimeoutSeconds, config.idleTimeoutSeconds) &&
                    Intrinsics.areEqual(this.headers, config.headers) &&
                    Intrinsics.areEqual(this.retryPolicy, config.retryPolicy) &&
                    Intrinsics.areEqual(this.mcpServers, config.mcpServers) &&
                    Intrinsics.areEqual(this.hooks, config.hooks) &&
                    Intrinsics.areEqual(this.toolRegistry, config.toolRegistry) &&
                    Intrinsics.areEqual(this.agentic, config.agentic) &&
                    Intrinsics.areEqual(this.chatSettings, config.chatSettings) &&
                    this.streaming == config.streaming &&
                    this.thinkingLevel == config.thinkingLevel &&
                    Intrinsics.areEqual(this.proxy, config.proxy) &&
                    Intrinsics.areEqual(this.httpEngine, config.httpEngine) &&
                    Intrinsics.areEqual(this.settings, config.settings)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in the same field order as equals, with nullable fields adding 0
        // when null; the constant slots still take part, so the multiplier sequence does not
        // depend on field values.
        int result = (Float.hashCode(1.0F) + (this.model.hashCode() + (this.apiKey.hashCode() + this.endpoint.hashCode() * 31) * 31) * 31) * 31;
        result = (Integer.hashCode(this.maxTokens) + result) * 31;
        // The three Long constants match the connect, read and write timeouts toString prints as
        // 30, 60 and 30, and add the same amount to every hash.
        result = (((result + Long.hashCode(30L)) * 31 + Long.hashCode(60L)) * 31 + Long.hashCode(30L)) * 31;
        
        Long timeout = this.idleTimeoutSeconds;
        result = (result + (timeout != null ? timeout.hashCode() : 0)) * 31;
        
        result = (this.headers.hashCode() + result) * 31;
        result = (this.retryPolicy.hashCode() + result) * 31;
        result = (this.mcpServers.hashCode() + result) * 31;
        result = (this.hooks.hashCode() + result) * 31;
        
        // 961 = 31 * 31: the slot after the tool registry always hashes to 0
        result = (result + (this.toolRegistry != null ? this.toolRegistry.hashCode() : 0)) * 961;
        result = (result + (this.agentic != null ? this.agentic.hashCode() : 0)) * 31;
        result = ((result + (this.chatSettings != null ? this.chatSettings.hashCode() : 0)) * 31 + Boolean.hashCode(this.streaming)) * 31;
        result = ((result + (this.thinkingLevel != null ? this.thinkingLevel.hashCode() : 0)) * 31 + this.proxy.hashCode()) * 31;
        result = (result + (this.httpEngine != null ? this.httpEngine.hashCode() : 0)) * 31;
        
        return result + (this.settings != null ? this.settings.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String headersStr = String.valueOf(this.headers);
        // The apiKey value is never printed; a fixed two-character placeholder stands in for it.
        // agentic, chatSettings, streaming, thinkingLevel and settings are left out, and
        // httpEngine is printed as fixed text.
        return new StringBuilder("OkiaConfig(endpoint=").append(this.endpoint).append(", apiKey=\u2588\u2588, model=").append(this.model)
                .append(", temperature=1.0, maxTokens=")
                .append(this.maxTokens)
                .append(", connectTimeoutSeconds=30, readTimeoutSeconds=60, writeTimeoutSeconds=30, idleTimeoutSeconds=")
                .append(this.idleTimeoutSeconds).append(", headers=").append(headersStr)
                .append(", retryPolicy=").append(this.retryPolicy).append(", mcpServers=").append(this.mcpServers)
                .append(", hooks=").append(this.hooks).append(", toolRegistry=").append(this.toolRegistry)
                .append(", httpEngine=null, proxy=").append(this.proxy).append(")").toString();
    }
}
