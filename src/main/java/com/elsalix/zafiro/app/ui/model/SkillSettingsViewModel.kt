/*
 * Drives a skill settings screen: intents arrive in handleIntent, which dispatches to suspend
 * handlers that call SettingsRepository.defaults and publish results by copying the immutable
 * state held in the base class's state flow. Most repository calls follow one shape: set a busy
 * flag and clear the error, make the call, then clear the flag and either record an error in state
 * or send a one-shot effect. Delete and overwrite-import take two steps: a request or conflict
 * stores a pending target in state, and a later confirm intent reads and clears it before acting.
 * A successful import is followed by a full list reload.
 */
package com.elsalix.zafiro.app.ui.model

import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent.*
import unnamed.ImportRequest
import unnamed.LoadDetail
import unnamed.ToggleEnabledEvent
import com.elsalix.zafiro.R
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.flow.update
import java.io.File
import java.util.concurrent.CancellationException
import unnamed.ImportResult
import unnamed.SkillError

/**
 * Skill 设置页 ViewModel，继承 [ComposeMviViewModel]。
 *
 * 处理技能 CRUD（列表加载、详情查看、开关/删除/导入/编辑保存）。
 */
class SkillSettingsViewModel : ComposeMviViewModel<SkillSettingsIntent, SkillSettingsState, SkillSettingsEffect>() {

    /**
     * Each access returns the base class's stateFlow; update on it is an atomic read-modify-write,
     * so every change below copies the latest state and alters only the fields it names.
     */
    private val _state get() = stateFlow

    /**
     * isLoading starts true so the screen shows loading until the first Load finishes; a detail
     * with a blank id means no skill is open.
     */
    override fun initialState(): SkillSettingsState = SkillSettingsState(
        skills = emptyList(),
        detail = SkillDetail(id = "", title = "", content = "", savedContent = ""),
        isLoading = true,
        isSaving = false,
        isImporting = false,
        error = null,
        pendingImport = null,
        pendingDelete = null
    )

    /**
     * Runs on the coroutine of the base class; every branch either changes state directly or
     * suspends in a handler that ends by clearing its busy flag.
     */
    override suspend fun handleIntent(intent: SkillSettingsIntent) {
        when (intent) {
            Load -> load()
            is ToggleEnabledEvent -> toggleEnabled(intent.toggleId, intent.enabled)
            is LoadDetail -> loadDetail(intent.detailId, intent.fallbackTitle)
            is ImportRequest -> importSkill(intent.sourceDir)
            ConfirmImport -> confirmImport()
            ConfirmDelete -> confirmDelete()
            Save -> save()
            is UpdateContent -> _state.update {
                it.copy(detail = it.detail.copy(content = intent.content), error = null)
            }
            // Snapshots the open detail; with a blank id nothing is opened and the request does
            // nothing.
            RequestDelete -> {
                val d = this.currentState.detail
                if (d.id.isNotBlank()) {
                    _state.update {
                        // The label falls back to the id, e.g. title "" and id "abc" give
                        // DeleteTarget("abc", "abc").
                        it.copy(error = null, pendingDelete = DeleteTarget(d.id, d.title.ifBlank { d.id }))
                    }
                }
            }

            DismissDelete -> _state.update { it.copy(pendingDelete = null) }
            // Also drops pendingImport, so dismissing an error or conflict prompt cancels any
            // overwrite that was waiting.
            ClearError -> _state.update { it.copy(error = null, pendingImport = null) }
        }
    }

    private suspend fun load() {
        _state.update { it.copy(isLoading = true, error = null) }
        try {
            // Entries are mapped with toCanonicalEntry before they replace the list.
            val entries = SettingsRepository.defaults.listAll().map(::toCanonicalEntry)
            logD("load skills=${entries.size}")
            _state.update { it.copy(skills = entries, isLoading = false, error = null) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops instead of being shown as a
            // load error.
            throw e
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching cleared, then rethrows so callers still
            // see the interruption.
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            logW("load failed reason=${e.message}")
            // On failure the old skills list is kept; only the loading flag and the error change.
            _state.update {
                it.copy(
                    isLoading = false,
                    error = SettingsError.LoadFailed(
                        reason = e.message,
                        titleResId = R.string.error_skill_load_failed
                    )
                )
            }
        }
    }

    private suspend fun loadDetail(skillId: String, fallbackTitle: String) {
        _state.update { it.copy(isLoading = true, error = null) }
        // Used only to log how long the repository read took.
        val startedAt = System.currentTimeMillis()
        try {
            val payload = SettingsRepository.defaults.getDetail(skillId)
            // A null payload means the id is unknown; it is reported as a read failure without
            // throwing.
            if (payload == null) {
                logW("loadDetail notFound skillId=$skillId")
                _state.update {
                    it.copy(
                        isLoading = false,
                        error = SettingsError.LoadFailed(
                            reason = "Skill not found.",
                            titleResId = R.string.error_skill_read_failed
                        )
                    )
                }
            } else {
                logD(
                    "loadDetail succeeded skillId=$skillId contentLength=${payload.content.length} " +
                            "elapsedMs=${System.currentTimeMillis() - startedAt}"
                )
                // Title order is payload name, then the caller's fallback, then the id: name ""
                // and fallback "Notes" give "Notes"; both blank give payload.id.
                val displayTitle = payload.name.ifBlank {
                    fallbackTitle.ifBlank { payload.id }
                }
                // content and savedContent start equal, so a freshly opened skill has no unsaved
                // edits.
                _state.update {
                    it.copy(
                        detail = SkillDetail(
                            id = payload.id,
                            title = displayTitle,
                            content = payload.content,
                            savedContent = payload.content
                        ),
                        isLoading = false,
                        error = null
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            logW("loadDetail failed skillId=$skillId reason=${e.message}")
            _state.update {
                it.copy(
                    isLoading = false,
                    error = SettingsError.LoadFailed(
                        reason = e.message,
                        titleResId = R.string.error_skill_read_failed
                    )
                )
            }
        }
    }

    private suspend fun toggleEnabled(toggleId: String, enabled: Boolean) {
        // Snapshot taken before the optimistic write; an id not in the list returns with no state
        // change.
        val original = currentState.skills
        val target = original.firstOrNull { it.id == toggleId } ?: return
        // 先乐观更新列表，失败时回滚到 original
        val optimistic = original.map {
            if (it.id == toggleId) it.copy(enabled = enabled) else it
        }
        // The switch flips at once; isSaving marks the write in flight.
        _state.update { it.copy(skills = optimistic, isSaving = true, error = null) }
        try {
            // A non-null result means the repository refused the change.
            val err = SettingsRepository.defaults.setEnabled(target.id, enabled) as SkillError?
            if (err != null) {
                logW("toggleEnabled rejected skillId=${target.id} reason=${err.message}")
                _state.update {
                    it.copy(
                        skills = original,
                        isSaving = false,
                        error = SettingsError.SaveFailed(reason = err.message)
                    )
                }
            } else {
                logI("toggleEnabled succeeded skillId=${target.id} enabled=$enabled")
                // On success the optimistic list stays as is; no reload follows.
                _state.update { it.copy(isSaving = false, error = null) }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            logW("toggleEnabled failed skillId=${target.id} reason=${e.message}")
            _state.update {
                it.copy(
                    skills = original,
                    isSaving = false,
                    error = SettingsError.SaveFailed(reason = e.message)
                )
            }
        }
    }

    private suspend fun confirmDelete() {
        // pendingDelete is cleared in the same update that sets isSaving, so the dialog closes at
        // once and a repeated confirm that runs after this finds null and returns.
        val target = currentState.pendingDelete ?: return
        _state.update { it.copy(isSaving = true, error = null, pendingDelete = null) }
        try {
            val err = SettingsRepository.defaults.delete(target.id) as SkillError?
            if (err != null) {
                logW("confirmDelete rejected skillId=${target.id} reason=${err.message}")
                _state.update {
                    it.copy(
                        isSaving = false,
                        error = SettingsError.DeleteFailed(reason = err.message)
                    )
                }
            } else {
                logI("confirmDelete succeeded skillId=${target.id}")
                _state.update { it.copy(isSaving = false, error = null) }
                // Success is announced as a one-shot effect; the open detail and the list are left
                // as they are.
                sendEffect(SkillSettingsEffect.SkillDeleted)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            logW("confirmDelete failed skillId=${target.id} reason=${e.message}")
            _state.update {
                it.copy(
                    isSaving = false,
                    error = SettingsError.DeleteFailed(reason = e.message)
                )
            }
        }
    }

    private suspend fun importSkill(sourceDir: File) {
        _state.update { it.copy(isImporting = true, error = null) }
        try {
            // overwrite is false, so an existing skill with the same name yields Conflict instead
            // of being replaced.
            when (val result = SettingsRepository.defaults.importSkill(sourceDir, overwrite = false)) {
                is ImportResult.Success -> {
                    logI("importSkill succeeded dir=${sourceDir.name}")
                    _state.update { it.copy(isImporting = false) }
                    // The reload runs in this same coroutine, so isLoading turns on right after
                    // isImporting turns off.
                    load()
                }

                is ImportResult.Conflict -> {
                    logW("importSkill conflict dir=${sourceDir.name} target=${result.targetName}")
                    _state.update {
                        // Keeps the same sourceDir so confirmImport can retry it with overwrite
                        // set.
                        it.copy(
                            isImporting = false,
                            pendingImport = PendingImport(
                                sourceDir = sourceDir,
                                targetName = result.targetName
                            )
                        )
                    }
                }

                is ImportResult.Error -> {
                    logW("importSkill error dir=${sourceDir.name} reason=${result.reason}")
                    _state.update { it.copy(isImporting = false) }
                    // Import problems go out as effects, not into state.error, so they do not
                    // persist across state copies.
                    sendEffect(SkillSettingsEffect.ImportFailed(reason = result.reason))
                }

                ImportResult.NoSkillFile -> {
                    logW("importSkill noSkillFile dir=${sourceDir.name}")
                    _state.update { it.copy(isImporting = false) }
                    sendEffect(SkillSettingsEffect.NoSkillFile)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            logW("importSkill failed dir=${sourceDir.name} reason=${e.message}")
            _state.update { it.copy(isImporting = false) }
            sendEffect(SkillSettingsEffect.ImportFailed(reason = e.message))
        }
    }

    private suspend fun confirmImport() {
        // The pending import is consumed before the call, so the prompt closes whatever the
        // outcome.
        val pending = currentState.pendingImport ?: return
        _state.update { it.copy(isImporting = true, error = null, pendingImport = null) }
        try {
            val result = SettingsRepository.defaults.importSkill(pending.sourceDir, overwrite = true)
            if (result is ImportResult.Success) {
                _state.update { it.copy(isImporting = false) }
                load()
            } else {
                _state.update { it.copy(isImporting = false) }
                // The else branch also covers a second Conflict, which is reported as a failure
                // with no reason.
                when (result) {
                    ImportResult.NoSkillFile -> sendEffect(SkillSettingsEffect.NoSkillFile)
                    is ImportResult.Error -> sendEffect(SkillSettingsEffect.ImportFailed(reason = result.reason))
                    else -> sendEffect(SkillSettingsEffect.ImportFailed(reason = null))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            _state.update { it.copy(isImporting = false) }
            sendEffect(SkillSettingsEffect.ImportFailed(reason = e.message))
        }
    }

    private suspend fun save() {
        // The detail is snapshotted before saving; that content is what gets written and later
        // marked saved.
        val d = currentState.detail
        _state.update { it.copy(isSaving = true, error = null) }
        try {
            // A non-null result means the repository rejected the write; savedContent then stays
            // unchanged so the edits still show as unsaved.
            val err = SettingsRepository.defaults.saveContent(d.id, d.content) as SkillError?
            if (err != null) {
                logW("save rejected skillId=${d.id} reason=${err.message}")
                _state.update {
                    it.copy(
                        isSaving = false,
                        error = SettingsError.SaveFailed(reason = err.message)
                    )
                }
            } else {
                logI("save succeeded skillId=${d.id} contentLength=${d.content.length}")
                // savedContent becomes the content that was sent, so the editor no longer counts
                // it as changed.
                _state.update {
                    it.copy(
                        detail = d.copy(savedContent = d.content),
                        isSaving = false,
                        error = null
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            logW("save failed skillId=${d.id} reason=${e.message}")
            _state.update {
                it.copy(
                    isSaving = false,
                    error = SettingsError.SaveFailed(reason = e.message)
                )
            }
        }
    }
}

private const val TAG = "appdev_zafiro_SkillSettingsViewModel"

/**
 * The three log helpers share this file's tag and differ only in log level.
 */
private fun logD(message: String) = Logger.d(TAG, message)

private fun logI(message: String) = Logger.i(TAG, message)

private fun logW(message: String) = Logger.w(TAG, message)
