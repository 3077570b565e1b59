package unnamed

/** The settings one agent turn runs with (from XRepoRuntimeGateway.readLlmConfig). */
data class LlmSettings(
    val provider: String,
    val endpoint: String,
    val apiKey: String,
    val model: String,
    val protocol: String,
    val supportsImages: Boolean,
    val prompt: String,
    val proxy: String,
    val memories: List<Any?>,
    val tokenBudget: Long?,
    val retryCount: Int,
    val maxTokens: Int,
    val contextWindow: Long,
    val thinkingLevel: String,
    val repetitionSensitivity: String,
    val timeout: Long
)
