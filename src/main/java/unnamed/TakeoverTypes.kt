package unnamed

import com.elsalix.zafiro.app.ui.model.TakeoverTarget

/**
 * The takeover rule being edited: [index] and [originalId] point at the stored rule (null for a
 * new one), [patterns] holds one pattern a line, [snapshot] the normalized form.
 */
data class TakeoverDraftUi(
    @JvmField val index: Int? = null,
    @JvmField val originalId: String? = null,
    @JvmField val id: String? = null,
    @JvmField val name: String = "",
    @JvmField val target: TakeoverTarget = TakeoverTarget.Zafiro,
    @JvmField val patterns: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField val snapshot: Quad? = null,
    @JvmField val nameError: Boolean? = null,
    @JvmField val patternsError: Boolean? = null,
)

/** A takeover form normalized: trimmed name, target, enabled, trimmed non-blank patterns. */
data class Quad(
    @JvmField val name: String,
    @JvmField val target: TakeoverTarget,
    @JvmField val enabled: Boolean,
    @JvmField val patterns: List<String>,
)

/** A takeover rule as the list shows it. */
data class TakeoverRuleUi(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val target: TakeoverTarget,
    @JvmField val patterns: List<String>,
    @JvmField val enabled: Boolean,
)

/** The rule [TakeoverDeleteConfirmationState.value] names is about to be deleted. */
typealias DeleteConfirmation = TakeoverDeleteConfirmationState

data class ValidationError(val field: String, val message: String)

sealed interface TakeoverSettingsIntent {
    object Load : TakeoverSettingsIntent
    object NewRule : TakeoverSettingsIntent
    class EditRule(@JvmField val ruleId: String) : TakeoverSettingsIntent
    class ToggleItemEnabled(@JvmField val index: Int, @JvmField val enabled: Boolean) : TakeoverSettingsIntent
    class UpdateName(@JvmField val name: String) : TakeoverSettingsIntent
    class UpdateTarget(@JvmField val target: TakeoverTarget) : TakeoverSettingsIntent
    class UpdateEnabled(@JvmField val enabled: Boolean) : TakeoverSettingsIntent
    class UpdatePatterns(@JvmField val patterns: String) : TakeoverSettingsIntent
    object Save : TakeoverSettingsIntent
    class SetDefaultTarget(@JvmField val target: TakeoverTarget) : TakeoverSettingsIntent
    object RequestDelete : TakeoverSettingsIntent
    object DismissDelete : TakeoverSettingsIntent
    object ConfirmDelete : TakeoverSettingsIntent
}

sealed interface TakeoverSettingsEffect {
    object FocusNameField : TakeoverSettingsEffect
    object FocusPatternsField : TakeoverSettingsEffect
    object CloseEditor : TakeoverSettingsEffect
}

sealed interface TakeoverSettingsError {
    data class LoadFailed(val message: String?) : TakeoverSettingsError
    data class SaveFailed(val message: String?) : TakeoverSettingsError
    data class DeleteFailed(val message: String?) : TakeoverSettingsError
}
