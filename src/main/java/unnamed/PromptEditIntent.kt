package unnamed

sealed interface PromptEditIntent {
    object LoadPrompt : PromptEditIntent
    class UpdatePrompt(@JvmField val prompt: String) : PromptEditIntent
    object SavePrompt : PromptEditIntent
}

data class PromptEditUiState(
    @JvmField val prompt: String,
    @JvmField val savedPrompt: String,
    @JvmField val isLoading: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val hasError: Boolean,
)

sealed interface PromptEditEffect {
    object SaveSucceeded : PromptEditEffect
}
