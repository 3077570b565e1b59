/*
 * Immutable record of one saved model configuration: id, name, provider, endpoint, API key, model,
 * protocol, image support, prompt, proxy, thinking level, two limits kept as text, and creation
 * and update timestamps. copy$default builds edited copies under a bit mask, re-checking the nulls
 * it forbids before calling the constructor. equals, hashCode and toString cover all fifteen
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SavedLlmConfig {
    public final String apiKey;
    /**
     * maxTokensText and contextWindowText are stored as strings, and nothing in this class parses
     * them as numbers.
     */
    public final String contextWindowText;
    public final long createdAt;
    public final String endpoint;
    public final String id;
    public final String maxTokensText;
    public final String model;
    public final String name;
    public final String prompt;
    public final String protocol;
    public final String provider;
    public final String proxy;
    public final boolean supportsImages;
    public final String thinkingLevel;
    /**
     * createdAt and updatedAt are plain longs, with no check on their order.
     */
    public final long updatedAt;

    public SavedLlmConfig(String id, String name, String provider, String endpoint, String apiKey, String model, String protocol, boolean supportsImages, String prompt, String proxy, String thinkingLevel, String maxTokensText, String contextWindowText, long createdAt, long updatedAt) {
        // Only these seven arguments are checked; id, apiKey, model, proxy and thinkingLevel may
        // be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(maxTokensText, "maxTokensText");
        Intrinsics.checkNotNullParameter(contextWindowText, "contextWindowText");
        this.id = id;
        this.name = name;
        this.provider = provider;
        this.endpoint = endpoint;
        this.apiKey = apiKey;
        this.model = model;
        this.protocol = protocol;
        this.supportsImages = supportsImages;
        this.prompt = prompt;
        this.proxy = proxy;
        this.thinkingLevel = thinkingLevel;
        this.maxTokensText = maxTokensText;
        this.contextWindowText = contextWindowText;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Copy helper: a set bit in mask keeps the value of config instead of the matching argument.
    // The id is always taken from the argument.
    public static SavedLlmConfig copy$default(SavedLlmConfig config, String id, String name, String endpoint, String model, String protocol, String prompt, String proxy, long createdAt, long updatedAt, int mask) {
        // Mask bits follow the constructor's parameter positions: 2 name, 8 endpoint, 0x20 model,
        // 0x40 protocol, 0x100 prompt, 0x200 proxy, 0x2000 createdAt, 0x4000 updatedAt. For
        // example, mask 0x2002 keeps name and createdAt from config and takes the other six from
        // the arguments.
        String newName = (mask & 2) != 0 ? config.name : name;
        // provider, apiKey, supportsImages, thinkingLevel and both text limits are always carried
        // over from config, since this helper has no argument for them.
        String provider = config.provider;
        String newEndpoint = (mask & 8) != 0 ? config.endpoint : endpoint;
        String apiKey = config.apiKey;
        String newModel = (mask & 0x20) != 0 ? config.model : model;
        String newProtocol = (mask & 0x40) != 0 ? config.protocol : protocol;
        boolean supportsImages = config.supportsImages;
        String newPrompt = (mask & 0x100) != 0 ? config.prompt : prompt;
        String newProxy = (mask & 0x200) != 0 ? config.proxy : proxy;
        String thinkingLevel = config.thinkingLevel;
        String maxTokensText = config.maxTokensText;
        String contextWindowText = config.contextWindowText;
        long newCreatedAt = (mask & 0x2000) != 0 ? config.createdAt : createdAt;
        long newUpdatedAt = (mask & 0x4000) != 0 ? config.updatedAt : updatedAt;
        // Unlike the constructor, this also requires model and proxy to be non-null, whether they
        // come from the arguments or from config.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(newEndpoint, "endpoint");
        Intrinsics.checkNotNullParameter(newModel, "model");
        Intrinsics.checkNotNullParameter(newProtocol, "protocol");
        Intrinsics.checkNotNullParameter(newPrompt, "prompt");
        Intrinsics.checkNotNullParameter(newProxy, "proxy");
        Intrinsics.checkNotNullParameter(maxTokensText, "maxTokensText");
        Intrinsics.checkNotNullParameter(contextWindowText, "contextWindowText");
        return new SavedLlmConfig(id, newName, provider, newEndpoint, apiKey, newModel, newProtocol, supportsImages, newPrompt, newProxy, thinkingLevel, maxTokensText, contextWindowText, newCreatedAt, newUpdatedAt);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SavedLlmConfig) {
            SavedLlmConfig savedLlmConfig = (SavedLlmConfig) other;
            // Every field counts, apiKey and both timestamps included, so a copy with a new
            // updatedAt does not equal its source; Objects.equals treats two nulls as equal.
            return java.util.Objects.equals(this.id, savedLlmConfig.id) && java.util.Objects.equals(this.name, savedLlmConfig.name) && java.util.Objects.equals(this.provider, savedLlmConfig.provider) && java.util.Objects.equals(this.endpoint, savedLlmConfig.endpoint) && java.util.Objects.equals(this.apiKey, savedLlmConfig.apiKey) && java.util.Objects.equals(this.model, savedLlmConfig.model) && java.util.Objects.equals(this.protocol, savedLlmConfig.protocol) && this.supportsImages == savedLlmConfig.supportsImages && java.util.Objects.equals(this.prompt, savedLlmConfig.prompt) && java.util.Objects.equals(this.proxy, savedLlmConfig.proxy) && java.util.Objects.equals(this.thinkingLevel, savedLlmConfig.thinkingLevel) && java.util.Objects.equals(this.maxTokensText, savedLlmConfig.maxTokensText) && java.util.Objects.equals(this.contextWindowText, savedLlmConfig.contextWindowText) && this.createdAt == savedLlmConfig.createdAt && this.updatedAt == savedLlmConfig.updatedAt;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31 in constructor order, the same fields as
        // equals.
        return java.util.Objects.hash(this.id, this.name, this.provider, this.endpoint, this.apiKey, this.model, this.protocol, this.supportsImages, this.prompt, this.proxy, this.thinkingLevel, this.maxTokensText, this.contextWindowText, this.createdAt, this.updatedAt);
    }

    @Override
    public final String toString() {
        // The text form lists every field as stored, apiKey included.
        StringBuilder sb = new StringBuilder("SavedLlmConfig(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", endpoint=");
        sb.append(this.endpoint);
        sb.append(", apiKey=");
        sb.append(this.apiKey);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", protocol=");
        sb.append(this.protocol);
        sb.append(", supportsImages=");
        sb.append(this.supportsImages);
        sb.append(", prompt=");
        sb.append(this.prompt);
        sb.append(", proxy=");
        sb.append(this.proxy);
        sb.append(", thinkingLevel=");
        sb.append(this.thinkingLevel);
        sb.append(", maxTokensText=");
        sb.append(this.maxTokensText);
        sb.append(", contextWindowText=");
        sb.append(this.contextWindowText);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
