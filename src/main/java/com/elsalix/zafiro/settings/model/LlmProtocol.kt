package com.elsalix.zafiro.settings.model

/** The provider wire formats; [wireId] is how saved configs and presets name them. */
enum class LlmProtocol(val wireId: String) {
    OpenAiChat("openai-chat"),
    OpenAiResponses("openai-responses"),
    AnthropicMessages("anthropic-messages");

    companion object {
        @JvmField
        val DEFAULT = OpenAiChat

        /** The protocol named [wireId] (case and blanks ignored), else [DEFAULT]. */
        @JvmStatic
        fun fromWireId(wireId: String?): LlmProtocol =
            entries.firstOrNull { it.wireId.equals(wireId?.trim(), ignoreCase = true) } ?: DEFAULT
    }
}
