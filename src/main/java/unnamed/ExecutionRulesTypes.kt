package unnamed

import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode

/**
 * The execution rule being edited: [index] and [originalId] point at the stored rule (null for a
 * new one), [patterns] holds one pattern a line, the errors are string ids, [snapshot] the
 * normalized form.
 */
data class ConfigRecord(
    @JvmField val index: Int? = null,
    @JvmField val originalId: String? = null,
    @JvmField val id: String? = null,
    @JvmField val name: String = "",
    @JvmField val enabledMode: RuntimeExecutionRuleEnabledMode = RuntimeExecutionRuleEnabledMode.CONFIRM,
    @JvmField val patterns: String = "",
    @JvmField val snapshot: ExecutionRuleFormSnapshot? = null,
    @JvmField val nameError: Int? = null,
    @JvmField val patternsError: Int? = null,
)

/** One field of a rule form: its label, key and the value it reads from a form. */
class FieldDescriptor<S>(@JvmField val titleRes: Int, @JvmField val key: String, @JvmField val value: (S) -> Any?)

/** A rule as the list shows it. */
data class ExecutionRuleRecord(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val mode: RuntimeExecutionRuleEnabledMode,
    @JvmField val patterns: List<String>,
)

interface ExecutionRulesIntent {
    typealias NameChanged = unnamed.NameChanged
    typealias PatternsChanged = unnamed.PatternsChangedEvent
    object Load : ExecutionRulesIntent
    object New : ExecutionRulesIntent
    class Edit(@JvmField val index: Int) : ExecutionRulesIntent
    class ModeChanged(@JvmField val mode: RuntimeExecutionRuleEnabledMode) : ExecutionRulesIntent
    object Save : ExecutionRulesIntent
    object RequestDelete : ExecutionRulesIntent
    object DismissDelete : ExecutionRulesIntent
    object ConfirmDelete : ExecutionRulesIntent
}

sealed interface ExecutionRulesEffect {
    object NameRequired : ExecutionRulesEffect
    object PatternsRequired : ExecutionRulesEffect
    /** Saved or deleted: the detail page closes. */
    object NavigateBack : ExecutionRulesEffect
}

sealed interface ExecutionRulesError {
    data class LoadFailed(val message: String?) : ExecutionRulesError
    data class SaveFailed(val message: String?) : ExecutionRulesError
    data class DeleteFailed(val message: String?) : ExecutionRulesError
}

/** The execution rule detail route: the rule at [index] with id [ruleId], or [isNew] for a rule to create. */
data class ExecutionRuleDetailArgs(@JvmField val ruleId: String?, @JvmField val index: Int, @JvmField val isNew: Boolean)

/** The field of an execution rule that an editor edits. */
enum class ExecutionRuleEditableField { Name, EnabledMode, Patterns }
