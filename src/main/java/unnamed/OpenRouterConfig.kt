package unnamed

/** The cached OpenRouter catalog: token limits by model id, and when it was fetched (0: never). */
data class OpenRouterConfig(val fetchedAt: Long, val models: Map<String, ModelFacts>)
