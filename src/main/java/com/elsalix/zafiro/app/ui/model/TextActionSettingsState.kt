package com.elsalix.zafiro.app.ui.model

import unnamed.ActionError
import unnamed.TextAction
import unnamed.TextActionDeleteConfirmationState

data class TextActionSettingsState(
    @JvmField val items: List<TextAction>,
    @JvmField val draft: TextActionDraft,
    @JvmField val isLoading: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val error: ActionError?,
    @JvmField val pendingDelete: TextActionDeleteConfirmationState?,
)

/** The action being edited; [index] is null for a new one, the errors are string ids. */
data class TextActionDraft(
    @JvmField val index: Int? = null,
    @JvmField val name: String = "",
    @JvmField val prompt: String = "",
    @JvmField val enabled: Boolean = true,
    @JvmField val showInMenu: Boolean = true,
    @JvmField val replaceSelection: Boolean = false,
    @JvmField val nameError: Int? = null,
    @JvmField val promptError: Int? = null,
) {
    /** The draft with its text trimmed, as the editor opens it. */
    fun normalize(): TextActionDraft = copy(name = name.trim(), prompt = prompt.trim())
}

interface TextActionIntent {
    typealias StartEdit = unnamed.StartEdit
    typealias NameChanged = unnamed.NameChanged
    object Load : TextActionIntent
    object NewAction : TextActionIntent
    class ToggleItem(@JvmField val index: Int, @JvmField val enabled: Boolean) : TextActionIntent
    class PromptChanged(@JvmField val value: String) : TextActionIntent
    typealias EnabledChanged = unnamed.EnabledChangedEvent
    class ShowInMenuChanged(@JvmField val value: Boolean) : TextActionIntent
    class ReplaceSelectionChanged(@JvmField val value: Boolean) : TextActionIntent
    object Save : TextActionIntent
    object RequestDelete : TextActionIntent
    object DismissDelete : TextActionIntent
    object ConfirmDelete : TextActionIntent
}

sealed interface TextActionEffect {
    object NameInvalid : TextActionEffect
    object PromptInvalid : TextActionEffect
    /** Saved or deleted: the editor closes. */
    object Completed : TextActionEffect
}
