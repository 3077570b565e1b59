package com.elsalix.zafiro.app.ui.model

import java.io.File
import unnamed.SkillEntry
import unnamed.SkillSummary

/** The skills page: the list, the open skill, and the pending import and delete. */
data class SkillSettingsState(
    @JvmField val skills: List<SkillEntry>,
    @JvmField val detail: SkillDetail,
    @JvmField val isLoading: Boolean,
    @JvmField val isSaving: Boolean,
    @JvmField val isImporting: Boolean,
    @JvmField val error: SettingsError?,
    @JvmField val pendingImport: PendingImport?,
    @JvmField val pendingDelete: DeleteTarget?,
)

/** The open skill: [content] as edited, [savedContent] as last read or saved. */
data class SkillDetail(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField val savedContent: String,
)

/** An import that found a skill of the same name: it waits for the overwrite confirmation. */
data class PendingImport(@JvmField val sourceDir: File, @JvmField val targetName: String)

/** The skill waiting for the delete confirmation. */
data class DeleteTarget(@JvmField val id: String, @JvmField val title: String)

sealed interface SettingsError {
    data class LoadFailed(@JvmField val reason: String?, @JvmField val titleResId: Int) : SettingsError
    data class SaveFailed(@JvmField val reason: String?) : SettingsError
    data class DeleteFailed(@JvmField val reason: String?) : SettingsError
}

interface SkillSettingsIntent {
    object Load : SkillSettingsIntent
    object ConfirmImport : SkillSettingsIntent
    object ConfirmDelete : SkillSettingsIntent
    object Save : SkillSettingsIntent
    /** The editor's text changed. */
    class UpdateContent(@JvmField val content: String) : SkillSettingsIntent
    object RequestDelete : SkillSettingsIntent
    object DismissDelete : SkillSettingsIntent
    object ClearError : SkillSettingsIntent
}

sealed interface SkillSettingsEffect {
    object SkillDeleted : SkillSettingsEffect
    object NoSkillFile : SkillSettingsEffect
    data class ImportFailed(@JvmField val reason: String?) : SkillSettingsEffect
}

/** A blank name falls back to the id, and a blank description to the relative path. */
fun toCanonicalEntry(skill: SkillSummary): SkillEntry = SkillEntry(
    skill.id,
    skill.name.ifBlank { skill.id },
    skill.description.ifBlank { skill.relativePath },
    skill.enabled
)
