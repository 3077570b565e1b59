package com.elsalix.zafiro.app.ui.model

import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.zafiro.settings.model.LlmProtocol
import kotlin.Triple
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import unnamed.CatalogFetchKey
import unnamed.ConfigState
import unnamed.EndpointPaths
import unnamed.Logger3

class ConfigureViewModel(
    private val dependencies: ConfigureViewModelDependencies
) : StateViewModel<ConfigState>() {

    private var lastInitArgs: Triple<ConfigureScene, String, String>? = null

    // Last base URL / key / protocol combination a catalog fetch was started for.
    private var lastCatalogKey: CatalogFetchKey? = null

    private val catalogFetchDebouncer = Debouncer(viewModelScope)

    init {
        viewModelScope.launch {
            dependencies.configChanges.collect { refreshSavedConfigs() }
        }
    }

    suspend fun initialize(scene: ConfigureScene, title: String, subtitle: String) {
        this.lastInitArgs = Triple(scene, title, subtitle)
        refreshSavedConfigs()
    }

    private suspend fun refreshSavedConfigs() {
        val result = dependencies.loadSavedConfigs()
        // Newest configs come first.
        updateState { it.copy(savedConfigs = result.sortedByDescending { config -> config.updatedAt }) }
    }

    suspend fun activateConfig(configName: String) {
        val success = dependencies.activate(configName)
        if (success) {
            refreshSavedConfigs()
        }
    }

    suspend fun deleteConfig(configName: String) {
        val success = dependencies.delete(configName)
        if (success) {
            refreshSavedConfigs()
        }
    }

    suspend fun handleSave() {
        // Invalid state is never saved.
        if (!validate()) return
        saveConfig()
        refreshSavedConfigs()
    }

    suspend fun save() {
        val success = dependencies.save()
        if (!success) return
        refreshSavedConfigs()
    }

    suspend fun saveConfig() {
        dependencies.saveConfig(currentState())
    }

    suspend fun validate(): Boolean {
        return dependencies.validate(currentState())
    }

    fun scheduleCatalogFetch() {
        catalogFetchDebouncer.schedule {
            val state = currentState()
            val baseUrl = state.baseUrl.trim()
            val apiKey = state.apiKey.trim()
            val protocolId = state.protocolId
            val key = CatalogFetchKey(baseUrl, apiKey, protocolId)
            // Skips input that is unchanged since the last fetch or that lacks a URL or key.
            if (key == lastCatalogKey || baseUrl.isBlank() || apiKey.isBlank()) {
                return@schedule
            }
            val protocol = LlmProtocol.fromId(protocolId)

            // Derive the model catalog endpoint from the configured base URL.
            val trimmedUrl = baseUrl.trim().trimEnd('/')
            val modelsUrl = if (trimmedUrl.isBlank()) {
                null
            } else if (EndpointPaths.servesModelsAtHostRoot(trimmedUrl)) {
                val scheme = if (trimmedUrl.startsWith("http://")) "http://" else "https://"
                val rest = trimmedUrl.substringAfter("://", trimmedUrl)
                scheme + rest.substringBefore('/', rest) + "/models"
            } else {
                var root = trimmedUrl
                // A trailing request path is removed first so that a version segment in front of
                // it can be found.
                val requestSuffix = EndpointPaths.requestPathSuffixes.firstOrNull { root.endsWith(it) }
                if (requestSuffix != null) {
                    root = root.removeSuffix(requestSuffix)
                }
                val versionSegment = root.substringAfterLast('/', root)
                    .takeIf { EndpointPaths.versionSegmentPattern.matches(it) }
                // A last segment that matches versionSegmentPattern is kept right before
                // "/models".
                if (versionSegment != null) {
                    root = root.removeSuffix("/$versionSegment")
                }
                when {
                    root.isBlank() -> null
                    versionSegment != null -> "$root/$versionSegment/models"
                    // Without a version segment, Anthropic catalogs get "/v1/models" and other
                    // protocols get "/models".
                    protocol == LlmProtocol.AnthropicMessages -> "$root/v1/models"
                    else -> "$root/models"
                }
            } ?: return@schedule

            // Recorded before the fetch, so a failed fetch is not retried for the same URL, key
            // and protocol until one of them changes.
            lastCatalogKey = key
            try {
                val catalog = dependencies.fetchModelCatalog(modelsUrl, key.apiKey, protocol)
                if (catalog.facts.isNotEmpty()) {
                    // A failure to store model facts is only logged, so the fetched models still
                    // reach the state.
                    try {
                        dependencies.saveModelFacts(key.baseUrl, catalog.facts)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag before rethrowing, because catching the
                        // exception clears it.
                        Thread.currentThread().interrupt()
                        throw e
                    } catch (e: Throwable) {
                        Logger3.log(
                            Level.WARN,
                            "example_zafiro_ConfigureViewModel",
                            "save model facts failed: " + e.message,
                            null
                        )
                    }
                }
                val models = catalog.models
                updateState { it.copy(models = models) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                throw e
            } catch (e: Throwable) {
                Logger3.log(
                    Level.WARN,
                    "example_zafiro_ConfigureViewModel",
                    "catalog fetch failed: " + e.message,
                    null
                )
            }
        }
    }
}
