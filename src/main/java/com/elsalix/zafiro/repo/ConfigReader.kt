package com.elsalix.zafiro.repo

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppStateUpdate
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.ItemUpdater
import unnamed.SavedLlmConfig
import unnamed.StringLambda

class ConfigReader {
    val store: Any
    val stateFlow: Any
    val version: MutableStateFlow<Any?>

    // 响应式 app 状态字段：initial 为初值，read / apply 分别用于读取与写入
    constructor(initial: Any?, read: (String) -> Any?, apply: (Any?, Any?) -> Any?) {
        // In this constructor store holds the read lambda and stateFlow the apply lambda;
        // loadAppState and updateAppState cast them back.
        this.store = read
        this.stateFlow = apply
        this.version = MutableStateFlow(initial)
        // Registers this field so the repository can reload it through loadAppState.
        SettingsRepository.reactiveFields.add { loadAppState() }
    }

    // LLM 配置存取，version 在每次变更后递增
    constructor(store: SettingsRepository) {
        this.store = store
        this.version = MutableStateFlow<Any?>(0L)
        this.stateFlow = version.asStateFlow()
    }

    fun notifyChanged() {
        // Only valid on instances built from a SettingsRepository, where version starts at 0L; 0
        // becomes 1 after the first change.
        version.value = (version.value as Number).toLong() + 1L
    }

    suspend fun getPrompt(): String = readConfigs().prompt

    suspend fun savePrompt(prompt: String) {
        (store as SettingsRepository).write("llm.saved_configs", StringLambda(prompt.trim(), 22))
        notifyChanged()
    }

    suspend fun updateAppState(state: Any?) {
        // The new value is published before the write finishes, so subscribers see it before it is
        // persisted.
        version.value = state
        SettingsRepository.write("app.state", AppStateUpdate(stateFlow as (Any?, Any?) -> Any?, 2, state))
    }

    suspend fun listConfigs(): List<SavedLlmConfig> = readConfigs().configs

    suspend fun loadAppState(): Any? {
        val result = SettingsRepository.loadState(store as (String) -> Any?)
        version.value = result
        return result
    }

    suspend fun setActive(id: String) {
        // Only bumps version when the stored list really changed, so a no-op selection wakes no
        // subscribers.
        if ((store as SettingsRepository).updateIfChanged("llm.saved_configs", StringLambda(id, 24))) {
            notifyChanged()
        }
    }

    suspend fun upsert(config: SavedLlmConfig): Nothing? {
        val now = System.currentTimeMillis()
        // A blank id is replaced with "cfg-" plus the first 12 hex digits of a dash-free random
        // UUID.
        val resolvedId = config.id.trim().ifBlank {
            "cfg-${UUID.randomUUID().toString().replace("-", "").take(12)}"
        }
        (store as SettingsRepository).write("llm.saved_configs", ItemUpdater(config, now, resolvedId))
        notifyChanged()
        return null
    }

    suspend fun delete(id: String) {
        if (!(store as SettingsRepository).updateIfChanged("llm.saved_configs", StringLambda(id, 23))) return
        notifyChanged()
        // Clears the configured flag only after a delete that left no configs.
        if (listConfigs().isNotEmpty()) return
        // 已无任何配置
        SettingsRepository.llmConfigured.set(false)
    }

    suspend fun readConfigs(): ConfigSnapshot {
        val raw = (store as SettingsRepository).readString("llm.saved_configs")
        return ConfigSnapshotParser.parse(raw)
    }
}
