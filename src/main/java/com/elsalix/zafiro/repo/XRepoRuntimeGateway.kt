/*
 * Builds the runtime LLM settings for a session from saved configurations and the shared
 * SettingsRepository. readLlmConfig picks a saved config and resolves its output-token and
 * context-window limits through resolveTokenCount. Each limit comes from the first positive value
 * among the user's text, the provider's model facts, an OpenRouter catalog match and a fixed
 * default. It logs the chosen limits with their sources and copies config fields plus repository
 * settings into LlmSettings. The other two readers just forward to the repository.
 */
package com.elsalix.zafiro.repo

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import unnamed.LlmSettings
import unnamed.ModelFacts
import unnamed.ModelIdNormalizer
import unnamed.SavedLlmConfig

class XRepoRuntimeGateway {

    /**
     * Every read goes through this repository, so the gateway keeps no state of its own between
     * calls.
     */
    private val runtime = SettingsRepository

    suspend fun readConfigList() = runtime.defaults.listEnabled()

    suspend fun readModelCatalog() = runtime.cloudFactsApi.openRouter()

    /**
     * 读取指定 id 的配置；id 为 null 或查找失败时回退到 active config。
     */
    suspend fun readLlmConfig(workDir: String?, id: String?): LlmSettings {
        val persisted = runtime.configReader.readConfigs()
        // selected may still be null if activeConfig yields nothing, which is why every later read
        // of it uses safe calls.
        val selected = when {
            id.isNullOrBlank() -> persisted.activeConfig()
            else -> {
                val found = persisted.configs.firstOrNull { it.id == id }
                if (found == null) {
                    Logger.log(Level.WARN, LOG_TAG, "Config id=$id not found, falling back to active config", null)
                }
                found ?: persisted.activeConfig()
            }
        }
        // A null workDir reads memories under the "main" key.
        val memories = runtime.agents.memoriesFor(workDir ?: "main")
        // The limits are passed as lambdas so that provider and OpenRouter facts are only fetched
        // when earlier sources give no positive value; for example, maxTokensText " 4096 " returns
        // (4096, "user") without fetching any facts.
        val maxTokensResolved = resolveTokenCount(
            selected?.maxTokensText,
            providerLimit = { selected?.providerMaxOutputTokens() },
            openRouterLimit = { findOpenRouterFacts(selected)?.maxOutput },
            default = KNOWN_MAX_OUTPUT_TOKENS_DEFAULT
        )
        // Unlike maxTokens, the context window stays a Long and is not clamped.
        val contextWindowResolved = resolveTokenCount(
            selected?.contextWindowText,
            providerLimit = { selected?.providerContextWindow() },
            openRouterLimit = { findOpenRouterFacts(selected)?.contextWindow },
            default = KNOWN_CONTEXT_WINDOW_DEFAULT
        )
        // Clamp to Int range; this is the value that gets logged and returned.
        val maxTokens = minOf(
            maxTokensResolved.first,
            Int.MAX_VALUE.toLong()
        ).toInt()
        Logger.i(
            LOG_TAG,
            buildString {
                append("token limits model=")
                append(selected?.model)
                append(" maxTokens=")
                append(maxTokens)
                append("(")
                append(maxTokensResolved.second)
                append(") contextWindow=")
                append(contextWindowResolved.first)
                append("(")
                append(contextWindowResolved.second)
                append(")")
            }
        )
        // For the prompt, the config's trimmed prompt wins, a blank one falls back to the trimmed
        // default prompt, then to "". A token budget of zero or less becomes null.
        return LlmSettings(
            provider = selected?.provider.orEmpty(),
            endpoint = selected?.endpoint.orEmpty(),
            apiKey = selected?.apiKey.orEmpty(),
            model = selected?.model.orEmpty(),
            protocol = selected?.protocol.orEmpty(),
            supportsImages = selected?.supportsImages == true,
            prompt = selected?.prompt?.trim().takeUnless { it.isNullOrBlank() }
                ?: persisted.defaultPrompt.trim().takeUnless { it.isBlank() }
                ?: "",
            proxy = selected?.proxy ?: "",
            memories = memories,
            tokenBudget = runtime.tokenBudget.get().takeIf { it > 0L },
            retryCount = runtime.llmRetryMaxAttempts.get(),
            maxTokens = maxTokens,
            contextWindow = contextWindowResolved.first,
            thinkingLevel = selected?.thinkingLevel.orEmpty(),
            repetitionSensitivity = runtime.repetitionSensitivity.get(),
            timeout = runtime.llmIdleTimeoutSeconds.get()
        )
    }

    /**
     * Picks the first positive limit in order: user text, provider, OpenRouter, then [default].
     * The second element names the source.
     */
    suspend fun resolveTokenCount(
        userText: String?,
        providerLimit: suspend () -> Long?,
        openRouterLimit: suspend () -> Long?,
        default: Long
    ): Pair<Long, String> {
        // Text that fails to parse as a Long after trimming, such as "8k", or that is zero or
        // negative counts as absent.
        val user = userText
            ?.let { it.trim().toLongOrNull() }
            ?.takeIf { it > 0L }
        if (user != null) {
            return user to "user"
        }
        // The returns inside let leave resolveTokenCount itself. For example, provider 0 and
        // OpenRouter 200000 give (200000, "openrouter").
        providerLimit()?.takeIf { it > 0L }?.let { return it to "provider" }
        openRouterLimit()?.takeIf { it > 0L }?.let { return it to "openrouter" }
        return default to "default"
    }

    // The provider's limits are the facts its models endpoint listed (llm.model_facts).
    private suspend fun SavedLlmConfig.providerMaxOutputTokens(): Long? {
        // Non-positive output limits are already dropped here as well as in resolveTokenCount.
        return runtime.cloudFactsApi.providerFacts(endpoint, model)?.maxOutput?.takeIf { it > 0L }
    }

    private suspend fun SavedLlmConfig.providerContextWindow(): Long? {
        // A value of zero or less is not filtered here; resolveTokenCount rejects it.
        return runtime.cloudFactsApi.providerFacts(endpoint, model)?.contextWindow
    }

    /**
     * Looks the model up in the OpenRouter catalog: first by exact id (variant suffix after ':' removed),
     * then by a key ending with the id without its vendor prefix.
     */
    private suspend fun findOpenRouterFacts(
        config: SavedLlmConfig?
    ): ModelFacts? {
        // The catalog is fetched on each call, and readLlmConfig may call this once per limit.
        val catalog = runtime.cloudFactsApi.openRouter().models
        val model = config?.model.orEmpty()
        // For "openai/gpt-4o:free" the exact key is the normalized form of "openai/gpt-4o". A
        // model with no ':' is used whole. If normalization gives an empty key, no lookup happens.
        val exactKey = ModelIdNormalizer.normalize(model.substringBeforeLast(':'))
        if (exactKey.isEmpty()) {
            return null
        }
        val entry = catalog.entries.firstOrNull { (key, _) ->
            key == exactKey
        } ?: run {
            val withoutVariant = model.substringBeforeLast(':')
            // With no '/' present, substringAfter returns the whole id, so the short key repeats
            // the exact key. The suffix match is case-sensitive, and the first matching entry in
            // the map's iteration order wins.
            val shortKey = ModelIdNormalizer.normalize(withoutVariant.substringAfter('/'))
            if (shortKey.isNotEmpty()) {
                catalog.entries.firstOrNull { (key, _) ->
                    key.endsWith(shortKey, false)
                }
            } else {
                null
            }
        }
        return entry?.value
    }

    companion object {
        private const val LOG_TAG = "sample_zafiro_XRepoRuntimeGateway"
        /**
         * These defaults apply only when no source gives a positive value.
         */
        private const val KNOWN_MAX_OUTPUT_TOKENS_DEFAULT = 128_000L
        private const val KNOWN_CONTEXT_WINDOW_DEFAULT = 1_000_000L
    }
}
