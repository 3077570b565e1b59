package unnamed

/**
 * The masking rules page: the stored rules, the rule being edited, the pending delete and the last
 * error. [MaskingRulesKt.normalized] fills the form's [MaskingRuleFormState.initialSnapshot].
 */
data class MaskingRulesSettingsUiState(
    @JvmField val items: List<MaskingRuleItem>,
    @JvmField val form: MaskingRuleFormState,
    @JvmField val pendingDelete: PendingDelete?,
    @JvmField val isLoading: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val error: MaskingRulesError?,
)

/** The rule being edited: [editingIndex] and [previousId] point at the stored rule (null for a new one). */
data class MaskingRuleFormState(
    @JvmField val editingIndex: Int? = null,
    @JvmField val previousId: String? = null,
    @JvmField val id: String? = null,
    @JvmField val label: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField val kind: String = "",
    @JvmField val regexText: String = "",
    @JvmField val initialSnapshot: FormSnapshot? = null,
    @JvmField val labelError: Boolean? = null,
    @JvmField val kindError: Int? = null,
    @JvmField val regexError: Boolean? = null,
)

/** A masking form with its label and kind trimmed and its patterns as trimmed, non-blank lines. */
data class FormSnapshot(
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val kind: String,
    @JvmField val patterns: List<String>,
)

/** One field of a masking form: its label, key and the value it reads from a form. */
class FormFieldSpec(@JvmField val titleRes: Int, @JvmField val key: String, @JvmField val value: (FormSnapshot) -> Any?)

/** A rule as the list shows it. */
data class MaskingRuleItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val kind: String,
    @JvmField val patterns: List<String>,
)

/** The rule named [name] waits for the delete confirmation. */
data class PendingDelete(@JvmField val name: String)

interface MaskingRulesIntent {
    object Load : MaskingRulesIntent
    object New : MaskingRulesIntent
    class SelectItem(@JvmField val id: String) : MaskingRulesIntent
    class ToggleItem(@JvmField val index: Int, @JvmField val enabled: Boolean) : MaskingRulesIntent
    class FormLabelChanged(@JvmField val value: String) : MaskingRulesIntent
    class FormEnabledChanged(@JvmField val enabled: Boolean) : MaskingRulesIntent
    typealias FormKindChanged = unnamed.KindChanged
    class FormRegexTextChanged(@JvmField val value: String) : MaskingRulesIntent
    object Save : MaskingRulesIntent
    object RequestDelete : MaskingRulesIntent
    object DismissDelete : MaskingRulesIntent
    object ConfirmDelete : MaskingRulesIntent
}

sealed interface MaskingRulesEffect {
    object LabelRequired : MaskingRulesEffect
    object KindInvalid : MaskingRulesEffect
    object RegexRequired : MaskingRulesEffect
    /** Saved or deleted: the detail page closes. */
    object ChangesCommitted : MaskingRulesEffect
}

sealed interface MaskingRulesError {
    data class LoadFailed(@JvmField val message: String?) : MaskingRulesError
    data class SaveFailed(@JvmField val message: String?) : MaskingRulesError
    data class DeleteFailed(@JvmField val message: String?) : MaskingRulesError
    data class ToggleFailed(@JvmField val message: String?) : MaskingRulesError
}

/** The masking rule detail route: the stored rule's [id], or [isNew] for a rule to create. */
data class MaskingRuleDetailArgs(@JvmField val id: String?, @JvmField val isNew: Boolean)

/** The field of a masking rule that an editor edits. */
enum class MaskingEditableField { Label, Enabled, Kind, Patterns }
