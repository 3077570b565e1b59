package unnamed

/** A provider preset of the configure page: [id] is saved as a config's provider. */
data class ProviderPreset(val id: String, val displayName: String, val endpoint: String)

/** The provider presets; their endpoints are the ones EndpointPaths knows as configured. */
object ProviderPresets {
    @JvmField
    val DEFAULT = ProviderPreset("deepseek", "DeepSeek", "https://api.deepseek.com/responses")

    @JvmField
    val ALL = listOf(
        DEFAULT,
        ProviderPreset("openai", "OpenAI", "https://api.openai.com/v1/responses"),
        ProviderPreset("anthropic", "Anthropic", "https://api.anthropic.com/v1/messages"),
        ProviderPreset("volcengine", "Volcengine", "https://ark.cn-beijing.volces.com/api/coding/v3/responses"),
    )

    /** The preset with [id], else [DEFAULT]. */
    @JvmStatic
    fun find(id: String?): ProviderPreset = ALL.firstOrNull { it.id == id?.trim() } ?: DEFAULT
}
