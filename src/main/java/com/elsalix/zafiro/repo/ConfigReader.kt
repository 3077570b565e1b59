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

class ConfigReader<T> {
    val store: Any
    val stateFlow: Any
    @JvmField
    val flow: MutableStateFlow<T>

    // 响应式 app 状态字段：initial 为初值，read / apply 分别用于读取与写入
    constructor(initial: T, read: (String) -> T, apply: (Any?, Any?) -> Any?) {
        // In this constructor store holds the read lambda and stateFlow the apply lambda;
        // get and set cast them back.
        this.store = read
        this.stateFlow = apply
        this.flow = MutableStateFlow(initial)
        // Registers this field so the repository can reload it through get.
        SettingsRepository.reactiveFields.add { get() }
    }

    // LLM 配置存取，flow 在每次变更后递增
    constructor(store: SettingsRepository) {
        this.store = store
        @Suppress("UNCHECKED_CAST")
        this.flow = MutableStateFlow(0L as T)
        this.stateFlow = flow.asStateFlow()
    }

    fun notifyChanged() {
        // Only valid on instances built from a SettingsRepository, where flow starts at 0L; 0
        // becomes 1 after the first change.
        @Suppress("UNCHECKED_CAST")
        flow.value = ((flow.value as Number).toLong() + 1L) as T
    }

    suspend fun getPrompt(): String = readConfigs().defaultPrompt

    suspend fun savePrompt(prompt: String) {
        (store as SettingsRepository).edit("llm.saved_configs", StringLambda(prompt.trim(), 22))
        notifyChanged()
    }

    suspend fun set(state: T) {
        // The new value is published before the write finishes, so subscribers see it before it is
        // persisted.
        flow.value = state
        SettingsRepository.edit("app.state", AppStateUpdate(stateFlow as (Any?, Any?) -> Any?, 2, state))
    }

    suspend fun listConfigs(): List<SavedLlmConfig> = readConfigs().configs

    suspend fun get(): T {
        @Suppress("UNCHECKED_CAST")
        val result = SettingsRepository.loadState(store as (String) -> T)
        flow.value = result
        return result
    }

    suspend fun setActive(id: String) {
        // Only bumps flow when the stored list really changed, so a no-op selection wakes no
        // subscribers.
        if ((store as SettingsRepository).edit("llm.saved_configs", StringLambda(id, 24))) {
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
        (store as SettingsRepository).edit("llm.saved_configs", ItemUpdater(config, now, resolvedId))
        notifyChanged()
        return null
    }

    suspend fun delete(id: String) {
        if (!(store as SettingsRepository).edit("llm.saved_configs", StringLambda(id, 23))) return
        notifyChanged()
        // Clears the configured flag only after a delete that left no configs.
        if (listConfigs().isNotEmpty()) return
        // 已无任何配置
        SettingsRepository.llmConfigured.set(false)
    }

    suspend fun readConfigs(): ConfigSnapshot {
        val raw = (store as SettingsRepository).read("llm.saved_configs")
        return ConfigSnapshotParser.parse(raw)
    }
}
