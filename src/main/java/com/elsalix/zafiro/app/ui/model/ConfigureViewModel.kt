/*
 * Runs the screen that creates, edits and activates LLM provider configurations as an MVI view
 * model. Intents arrive through handleIntent, each branch rewrites the immutable ConfigState
 * through updateState, and one-off outcomes leave as ConfigureEffect values. Stored configurations
 * are read and written only through the function-typed members of ConfigureViewModelDependencies,
 * reached via the casting extensions at the bottom. Changes to endpoint, API key or protocol
 * schedule a debounced model-catalog fetch, which is skipped when that base URL, key and protocol
 * were already tried. Saving validates first, may park an EndpointMismatch for FixEndpoint or
 * KeepEndpoint to resolve, then writes through saveConfig.
 */
package com.elsalix.zafiro.app.ui.model

import unnamed.UpdateProxy
import unnamed.UpdatePrompt
import unnamed.ProtocolSelection
import unnamed.DeleteConfig
import androidx.lifecycle.viewModelScope
import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.uikit.base.ComposeMviViewModel
import com.elsalix.zafiro.R
import com.elsalix.zafiro.api.util.Debouncer
import com.elsalix.zafiro.settings.model.LlmProtocol
import kotlinx.coroutines.launch
import java.net.URI
import java.util.UUID
import java.util.concurrent.CancellationException
import unnamed.CatalogFetchKey
import unnamed.ConfigFieldSupport
import unnamed.ConfigSnapshot
import unnamed.ConfigState
import unnamed.ConfigureEffect
import unnamed.ConfigureIntent
import unnamed.ConfigureStatus
import unnamed.EndpointPaths
import unnamed.LoadFailReason
import unnamed.ModelCatalog
import unnamed.SavedLlmConfig
import unnamed.ProviderPresets
import unnamed.SaveFailReason

/**
 * The dependencies default to ConfigureViewModelDependencies.Default, so callers pass their own
 * set only to replace the storage and network functions.
 */
class ConfigureViewModel(
    private val dependencies: ConfigureViewModelDependencies = ConfigureViewModelDependencies.Default,
) : ComposeMviViewModel<ConfigureIntent, ConfigState, ConfigureEffect>() {

    /**
     * Holds the scene, title and subtitle of the last successful initialize, so a repeated
     * Initialize with the same triple is a no-op. A failed initialize leaves it unchanged, so
     * sending the same arguments again retries.
     */
    private var lastInitArgs: Triple<ConfigureScene, String?, String?>? = null

    // Last base URL / key / protocol combination a catalog fetch was started for.
    private var lastCatalogKey: CatalogFetchKey? = null

    init {
        // Every emission of revisions reloads the saved-config list, so changes made to the store
        // outside this screen show up here. The collection lives as long as viewModelScope.
        viewModelScope.launch {
            dependencies.revisions.collect { refreshSavedConfigs() }
        }
    }

    /**
     * Tied to viewModelScope, so it shares that scope's lifetime. Both scheduleCatalogFetch and
     * initialize push fetchCatalog through this one instance.
     */
    private val catalogFetchDebouncer = Debouncer(viewModelScope, 50L)

    /**
     * Builds an id from the first 12 hex digits of a random UUID. For example,
     * 123e4567-e89b-12d3-a456-426614174000 loses its dashes and gives cfg-123e4567e89b.
     */
    private fun generateConfigId(): String {
        val uuid = UUID.randomUUID().toString()
        return "cfg-${uuid.replace("-", "").take(12)}"
    }

    /**
     * Every edit to endpoint, key or protocol calls this. fetchCatalog then decides from the base
     * URL, key and protocol whether anything new needs fetching.
     */
    private fun scheduleCatalogFetch() {
        catalogFetchDebouncer.debounce(50L) { fetchCatalog() }
    }

    /**
     * Starts in the onboarding scene with no configId, so a first save is treated as a new entry.
     * savedConfigs stays empty until initialize or a revisions emission loads the document.
     */
    override fun initialState(): ConfigState {
        val defaultProtocol = LlmProtocol.DEFAULT
        return ConfigState(
            scene = ConfigureScene.Onboarding,
            preset = ProviderPresets.DEFAULT,
            configId = null,
            name = "",
            needsEndpoint = false,
            endpoint = "https://api.deepseek.com/responses",
            model = "",
            apiKey = "",
            apiKeyVisible = false,
            protocolId = defaultProtocol.wireId,
            thinkingLevel = "",
            supportsImages = true,
            nameError = null,
            endpointError = null,
            modelError = null,
            apiKeyError = null,
            prompt = "",
            proxy = "",
            proxyError = null,
            maxTokensText = "",
            maxTokensError = null,
            contextWindowText = "",
            contextWindowError = null,
            isLoading = false,
            status = null,
            catalogError = null,
            savedConfigs = emptyList(),
            activeConfigId = null,
            endpointMismatch = null,
            catalogModels = emptyList(),
            modelPickerVisible = false,
        )
    }

    /**
     * Replaces only the saved list and the active id, so in-progress form fields are never
     * overwritten by a background reload.
     */
    private suspend fun refreshSavedConfigs() {
        try {
            val snapshot = dependencies.loadDocument()
            updateState {
                it.copy(
                    savedConfigs = ConfigFieldSupport.toItems(snapshot),
                    activeConfigId = snapshot.activeId,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation must still escape, or the revisions collector would keep running after
            // its scope is cancelled.
            throw e
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that catching InterruptedException clears, then
            // rethrows.
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            // 刷新失败时保留现有列表
        }
    }

    /**
     * Each branch maps one intent to state changes and follow-up work. Text edits also clear that
     * field's error and any status, so a stale message disappears as soon as the user types.
     */
    override suspend fun handleIntent(intent: ConfigureIntent) {
        when (intent) {
            is ConfigureIntent.Initialize -> initialize(intent.scene, intent.title, intent.subtitle)
            is ConfigureIntent.UpdateName -> updateState {
                it.copy(name = intent.value, nameError = null, status = null)
            }

            is ConfigureIntent.SetNeedsEndpoint -> {
                // needsEndpoint only decides whether a blank endpoint fails validation. The fetch
                // is still scheduled, and fetchCatalog skips it if the URL, key and protocol are
                // unchanged.
                updateState { it.copy(needsEndpoint = intent.value) }
                scheduleCatalogFetch()
            }

            is ConfigureIntent.UpdateEndpoint -> {
                // Editing the endpoint changes the catalog key, so a new fetch is scheduled.
                updateState { it.copy(endpoint = intent.value, endpointError = null, status = null) }
                scheduleCatalogFetch()
            }

            is ConfigureIntent.UpdateModel -> updateState {
                it.copy(model = intent.value, modelError = null, status = null)
            }

            is ConfigureIntent.UpdateApiKey -> {
                // A new key means models may now be visible, so the catalog is fetched again.
                updateState { it.copy(apiKey = intent.value, apiKeyError = null, status = null) }
                scheduleCatalogFetch()
            }

            is ProtocolSelection -> {
                val newProtocolId = intent.wireId
                // Selecting the protocol that is already active does nothing and raises no dialog.
                if (newProtocolId == currentState.protocolId) return
                val newProtocol = LlmProtocol.fromWireId(newProtocolId)
                val endpoint = currentState.endpoint.trim()

                // 若已是新协议 Endpoint，直接切换不弹框
                if (!endpoint.isBlank() && !EndpointPaths.endsWithProtocolPath(endpoint, newProtocol)) {
                    // 有已配置的 Endpoint 但路径不匹配：自动补全
                    if (EndpointPaths.hasConfiguredEndpoint(endpoint)) {
                        // The protocol and the completed endpoint change in one updateState. This
                        // way the scheduled fetch never sees a new protocol paired with the old
                        // path.
                        val completed = EndpointPaths.completeUrl(endpoint, newProtocol)
                        updateState { it.copy(protocolId = newProtocolId, endpoint = completed) }
                        scheduleCatalogFetch()
                    } else {
                        // 无法自动补全：记录不匹配，等待用户确认
                        updateState {
                            // protocolId stays as it was. The chosen wire id waits in
                            // pendingProtocolWireId until FixEndpoint or KeepEndpoint applies it.
                            it.copy(
                                endpointMismatch = EndpointMismatch(
                                    newProtocolId,
                                    endpoint,
                                    newProtocol,
                                    EndpointMismatch.Origin.ProtocolChange,
                                )
                            )
                        }
                    }
                } else {
                    // Reached when the endpoint is blank or already ends with the new protocol's
                    // path, so only the protocol id changes.
                    switchProtocol(newProtocolId)
                }
            }

            is ConfigureIntent.UpdateThinkingLevel -> updateState { it.copy(thinkingLevel = intent.value) }
            is ConfigureIntent.UpdateSupportsImages -> updateState { it.copy(supportsImages = intent.value) }
            is UpdatePrompt -> updateState { it.copy(prompt = intent.value, status = null) }
            is UpdateProxy -> updateState {
                it.copy(proxy = intent.value, proxyError = null, status = null)
            }

            is ConfigureIntent.UpdateMaxTokens -> updateState {
                it.copy(maxTokensText = intent.value, maxTokensError = null, status = null)
            }

            is ConfigureIntent.UpdateContextWindow -> updateState {
                it.copy(contextWindowText = intent.value, contextWindowError = null, status = null)
            }

            // Toggles from the current state inside the update lambda, so two quick toggles each
            // see the other's result.
            ConfigureIntent.ToggleApiKeyVisibility -> updateState { it.copy(apiKeyVisible = !it.apiKeyVisible) }
            is ConfigureIntent.Activate -> activateConfig(intent.configId)
            is DeleteConfig -> deleteConfig(intent.configId)
            ConfigureIntent.HandleSave -> handleSave()

            // Applies the pending protocol together with the completed URL and closes the dialog.
            // When the dialog came from a save, the save resumes.
            ConfigureIntent.FixEndpoint -> {
                val mismatch = currentState.endpointMismatch ?: return
                updateState {
                    it.copy(
                        protocolId = mismatch.pendingProtocolWireId,
                        endpoint = EndpointPaths.completeUrl(mismatch.currentEndpoint, mismatch.targetProtocol),
                        endpointMismatch = null,
                    )
                }
                // Uses save rather than handleSave. The endpoint was just completed, so checking
                // the path again would be redundant, and validation still runs.
                if (mismatch.origin == EndpointMismatch.Origin.Save) {
                    save()
                }
            }

            // Closes the dialog and keeps the user's endpoint exactly as typed. It then finishes
            // whichever action raised the mismatch, without completing the URL.
            ConfigureIntent.KeepEndpoint -> {
                val mismatch = currentState.endpointMismatch ?: return
                updateState { it.copy(endpointMismatch = null) }
                when (mismatch.origin) {
                    EndpointMismatch.Origin.ProtocolChange -> switchProtocol(mismatch.pendingProtocolWireId)
                    EndpointMismatch.Origin.Save -> save()
                }
            }

            ConfigureIntent.ShowModelPicker -> updateState { it.copy(modelPickerVisible = true) }
            ConfigureIntent.HideModelPicker -> updateState { it.copy(modelPickerVisible = false) }
            is ConfigureIntent.SelectModel -> updateState {
                it.copy(
                    model = intent.value,
                    modelError = null,
                    status = null,
                    modelPickerVisible = false,
                )
            }
        }
    }

    /**
     * Persists the choice before mirroring it in state. If setActiveConfig throws, nothing here
     * catches it and the state keeps the old active id.
     */
    suspend fun activateConfig(configName: String) {
        dependencies.setActiveConfig(configName)
        updateState { it.copy(activeConfigId = configName) }
    }

    /**
     * Reloads the whole document after deleting, so the list matches storage. Only savedConfigs is
     * refreshed here; the active id catches up through the next refreshSavedConfigs. Deleted is
     * sent only when both calls succeed.
     */
    suspend fun deleteConfig(configName: String) {
        dependencies.deleteConfig(configName)
        val snapshot = dependencies.loadDocument()
        updateState {
            it.copy(savedConfigs = ConfigFieldSupport.toItems(snapshot))
        }
        sendEffect(ConfigureEffect.Deleted)
    }

    /**
     * The save path used after a mismatch decision. It validates but skips the endpoint-path
     * check, because the user has already chosen.
     */
    private suspend fun save() {
        if (validate()) {
            saveConfig()
        }
    }

    /**
     * When the endpoint already ends with the current protocol's path, the save goes straight
     * through. When the endpoint is not configured, an EndpointMismatch with Origin.Save is raised
     * and the save waits for the dialog. Otherwise the URL is completed silently and saved.
     */
    private suspend fun handleSave() {
        if (!validate()) return
        val currentProtocol = LlmProtocol.fromWireId(currentState.protocolId)
        val currentEndpoint = currentState.endpoint.trim()
        if (EndpointPaths.endsWithProtocolPath(currentEndpoint, currentProtocol)) {
            saveConfig()
        } else {
            if (!EndpointPaths.hasConfiguredEndpoint(currentEndpoint)) {
                updateState {
                    it.copy(
                        endpointMismatch = EndpointMismatch(
                            currentProtocol.wireId,
                            currentEndpoint,
                            currentProtocol,
                            EndpointMismatch.Origin.Save,
                        )
                    )
                }
                return
            }
            // The completed URL must be written into state first, because saveConfig builds the
            // entity from currentState.
            updateState { it.copy(endpoint = EndpointPaths.completeUrl(currentEndpoint, currentProtocol)) }
            saveConfig()
        }
    }

    suspend fun initialize(
        scene: ConfigureScene,
        title: String?,
        subtitle: String?,
    ) {
        // Compares against the last successful arguments; Triple equality checks all three values.
        val args = Triple(scene, title, subtitle)
        if (args == lastInitArgs) return
        // Clearing the key and cancelling any pending fetch ensures the form loaded below triggers
        // a fresh catalog fetch, even for a URL fetched earlier.
        lastCatalogKey = null
        catalogFetchDebouncer.cancel()
        // 取消与中断照常抛出，其余异常转为失败结果
        val result: Result<Unit> = try {
            val snapshot = dependencies.loadDocument()
            Logger.d(TAG, "initialize scene=$scene configs=${snapshot.configs.size}")
            when (scene) {
                ConfigureScene.Onboarding -> applyPreset(snapshot, title)
                ConfigureScene.Settings -> addUniqueConfig(snapshot, title)
                // The edit scene selects the config id passed as subtitle, or the active one when
                // the subtitle is null.
                ConfigureScene.Edit -> applySelectedConfig(snapshot, subtitle ?: snapshot.activeId)
            }
            // Clears only a LoadFailed status left by an earlier attempt. Any other status is
            // kept.
            updateState { if (it.status is ConfigureStatus.LoadFailed) it.copy(status = null) else it }
            lastInitArgs = args
            // Uses a delay of 0 so the catalog for the freshly loaded form is requested without
            // the usual typing delay.
            catalogFetchDebouncer.debounce(0L) { fetchCatalog() }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On failure the scene is still set, so the screen can show the LoadFailed status in the
        // right layout. lastInitArgs is not updated, so the same Initialize can retry.
        result.exceptionOrNull()?.let { throwable ->
            val msg = throwable.message ?: throwable.javaClass.simpleName
            Logger.log(Level.WARN, TAG, "initialize failed scene=$scene reason=$msg", null)
            val reason = LoadFailReason(msg)
            updateState {
                it.copy(
                    scene = scene,
                    isLoading = false,
                    status = ConfigureStatus.LoadFailed(reason)
                )
            }
        }
    }

    /**
     * The name parameter is compared against config ids after trimming. If nothing matches, or no
     * id is given, the screen falls back to a new config built by addUniqueConfig with no preset
     * name.
     */
    private fun applySelectedConfig(
        snapshot: ConfigSnapshot,
        name: String?,
    ) {
        val config = name?.let { selectedName ->
            snapshot.configs.firstOrNull { it.id == selectedName.trim() }
        }
        if (config == null) {
            addUniqueConfig(snapshot, null)
            return
        }
        // The preset is looked up from the stored provider. Every persisted field is then copied
        // into the form, and configId is kept so the save updates this entry.
        val preset = ProviderPresets.find(config.provider)
        updateState {
            it.copy(
                scene = ConfigureScene.Edit,
                preset = preset,
                configId = config.id,
                name = config.name,
                endpoint = config.endpoint,
                model = config.model,
                apiKey = config.apiKey,
                protocolId = config.protocol,
                thinkingLevel = config.thinkingLevel,
                supportsImages = config.supportsImages,
                prompt = config.prompt,
                proxy = config.proxy,
                maxTokensText = config.maxTokensText,
                contextWindowText = config.contextWindowText,
                savedConfigs = ConfigFieldSupport.toItems(snapshot),
                activeConfigId = snapshot.activeId,
            )
        }
    }

    /**
     * Picks the preset display name, or the first free numbered variant of it. For example, with
     * Foo and Foo 2 already stored, index 2 is taken and the new name is Foo 3. Stored names are
     * trimmed before comparing.
     */
    private fun addUniqueConfig(snapshot: ConfigSnapshot, name: String?) {
        val preset = ProviderPresets.find(name)
        val base = preset.displayName
        val names = snapshot.configs
            .map { it.name.trim() }
            .toSet()
        var candidate = base
        if (candidate in names) {
            var index = 2
            while ("$base $index" in names) {
                index++
            }
            candidate = "$base $index"
        }
        // configId is set to null so saveConfig generates a fresh id. Endpoint, model, key and the
        // other form fields keep whatever the state already held.
        updateState {
            it.copy(
                scene = ConfigureScene.Settings,
                preset = preset,
                configId = null,
                name = candidate,
                savedConfigs = ConfigFieldSupport.toItems(snapshot),
                activeConfigId = snapshot.activeId,
            )
        }
    }

    /**
     * A null or blank title falls back to a fixed preset key. Only the scene, preset and list
     * fields change.
     */
    private fun applyPreset(snapshot: ConfigSnapshot, name: String?) {
        val selected = name
            ?.takeIf { it.isNotBlank() }
            ?: "deepseek"
        val preset = ProviderPresets.find(selected)
        updateState {
            it.copy(
                scene = ConfigureScene.Onboarding,
                preset = preset,
                savedConfigs = ConfigFieldSupport.toItems(snapshot),
                activeConfigId = snapshot.activeId,
            )
        }
    }

    private suspend fun saveConfig() {
        // Setting isLoading also blocks a second save meanwhile, because validate returns false
        // while it is true.
        updateState { it.copy(isLoading = true, status = null) }
        // 取消与中断照常抛出，其余异常转为失败结果
        val result: Result<Unit> = try {
            val state = currentState
            // A new config gets its id here, before toEntity runs, so the stored entity and the
            // state share it. Once stored, later saves from the same form update that entry.
            val id = state.configId ?: generateConfigId()
            val config = ConfigFieldSupport.toEntity(state.copy(configId = id))
            dependencies.upsertConfig(config)
            // Reloads the document after the upsert, so the list and active id reflect what the
            // store now holds.
            val snapshot = dependencies.loadDocument()
            updateState {
                it.copy(
                    isLoading = false,
                    configId = id,
                    savedConfigs = ConfigFieldSupport.toItems(snapshot),
                    activeConfigId = snapshot.activeId,
                )
            }
            // The effect depends on the scene: onboarding finishes the flow, while settings and
            // edit report a plain save.
            when (currentState.scene) {
                ConfigureScene.Onboarding -> sendEffect(ConfigureEffect.OnboardingCompleted)
                ConfigureScene.Settings, ConfigureScene.Edit -> sendEffect(ConfigureEffect.Saved)
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // A failure both shows a SaveFailed status and emits a SaveFailed effect. isLoading is
        // reset so the user can try again.
        result.exceptionOrNull()?.let { throwable ->
            val msg = throwable.message ?: throwable.javaClass.simpleName
            Logger.log(Level.WARN, TAG, "save failed reason=$msg", null)
            val reason = SaveFailReason(msg)
            updateState {
                it.copy(
                    isLoading = false,
                    status = ConfigureStatus.SaveFailed(reason)
                )
            }
            sendEffect(ConfigureEffect.SaveFailed(reason))
        }
    }

    /**
     * Changes only the protocol id, leaving the endpoint as it is, and queues a catalog fetch for
     * the new key.
     */
    private fun switchProtocol(protocolId: String) {
        updateState { it.copy(protocolId = protocolId) }
        scheduleCatalogFetch()
    }

    /**
     * Checks are made in a fixed order, and only the first failure is reported. For example, with
     * a blank key and a blank model, only apiKeyError is set. The duplicate check reads the store,
     * trims names and skips the entry with this form's own configId. A new config has a null
     * configId, so every stored name counts.
     */
    private suspend fun validate(): Boolean {
        if (currentState.isLoading) return false
        val name = currentState.name.trim()
        val snapshot = dependencies.loadDocument()
        val duplicate = snapshot.configs.any {
            it.id != currentState.configId &&
                    it.name.trim() == name
        }
        if (duplicate) {
            updateState {
                it.copy(
                    nameError = R.string.ui_settings_configure_error_name_duplicate
                )
            }
            sendEffect(ConfigureEffect.NameDuplicate)
            return false
        }
        val state = currentState
        // Only blank key, blank model and, when needsEndpoint is set, a blank endpoint count as
        // missing. Proxy, max tokens and context window are checked only when they are filled in.
        val fieldTarget = when {
            state.apiKey.trim().isBlank() -> ConfigureFieldTarget.ApiKey
            state.model.trim().isBlank() -> ConfigureFieldTarget.Model
            state.needsEndpoint && state.endpoint.trim().isBlank() -> ConfigureFieldTarget.Endpoint
            !isValidProxy(state.proxy.trim()) -> ConfigureFieldTarget.Proxy
            !isValidMaxTokens(state.maxTokensText.trim()) -> ConfigureFieldTarget.MaxTokens
            !isValidContextWindow(state.contextWindowText.trim()) -> ConfigureFieldTarget.ContextWindow
            else -> null
        }
        when (fieldTarget) {
            null -> return true
            ConfigureFieldTarget.ApiKey -> {
                updateState {
                    it.copy(
                        apiKeyError = R.string.ui_settings_configure_error_required
                    )
                }
                sendEffect(ConfigureEffect.FocusApiKey)
                return false
            }

            ConfigureFieldTarget.Model -> {
                updateState {
                    it.copy(
                        modelError = R.string.ui_settings_configure_error_required
                    )
                }
                sendEffect(ConfigureEffect.FocusModel)
                return false
            }

            ConfigureFieldTarget.Endpoint -> {
                updateState {
                    it.copy(
                        endpointError = R.string.ui_settings_configure_error_required
                    )
                }
                sendEffect(ConfigureEffect.FocusEndpoint)
                return false
            }

            ConfigureFieldTarget.Proxy -> {
                updateState {
                    it.copy(
                        proxyError = R.string.ui_settings_configure_error_proxy_invalid
                    )
                }
                sendEffect(ConfigureEffect.FocusProxy)
                return false
            }

            // The max-tokens and context-window failures set an error but send no focus effect.
            ConfigureFieldTarget.MaxTokens -> {
                updateState {
                    it.copy(
                        maxTokensError = R.string.ui_settings_configure_error_max_tokens_invalid
                    )
                }
                return false
            }

            ConfigureFieldTarget.ContextWindow -> {
                updateState {
                    it.copy(
                        contextWindowError = R.string.ui_settings_configure_error_context_window_invalid
                    )
                }
                return false
            }
        }
    }

    private fun isValidProxy(raw: String): Boolean {
        if (raw.isBlank()) return true
        return runCatching { val uri = URI(raw)
            uri.scheme?.isNotBlank() == true && uri.host.isNullOrBlank().not()
        }.getOrDefault(false)
    }

    /**
     * Parsing as Long means oversized input fails the range check instead of overflowing. The
     * accepted range is 256 through 2147483647, so 100 and 3000000000 both fail.
     */
    private fun isValidMaxTokens(raw: String): Boolean {
        if (raw.isBlank()) return true
        val value = raw.toLongOrNull() ?: return false
        return value in 256..Int.MAX_VALUE.toLong()
    }

    /**
     * There is no upper bound beyond Long, so 999 fails and 1000 passes. Digits beyond the Long
     * range fail to parse and are rejected.
     */
    private fun isValidContextWindow(raw: String): Boolean {
        if (raw.isBlank()) return true
        val value = raw.toLongOrNull() ?: return false
        return value >= 1_000L
    }

    private suspend fun fetchCatalog() {
        val state = currentState
        val baseUrl = state.endpoint.trim()
        val apiKey = state.apiKey.trim()
        val protocolId = state.protocolId
        val key = CatalogFetchKey(baseUrl, apiKey, protocolId)
        // The fetch is skipped when either the URL or the key is blank, or when this exact
        // combination was already attempted, whether that attempt succeeded or failed.
        if (key == lastCatalogKey || baseUrl.isBlank() || apiKey.isBlank()) {
            return
        }
        val protocol = LlmProtocol.fromWireId(protocolId)

        // Derive the model catalog endpoint from the configured base URL.
        val trimmedUrl = baseUrl.trim().trimEnd('/')
        val modelsUrl = if (trimmedUrl.isBlank()) {
            null
        } else if (EndpointPaths.isDeepSeekHost(trimmedUrl)) {
            val scheme = if (trimmedUrl.startsWith("http://")) "http://" else "https://"
            val rest = trimmedUrl.substringAfter("://", trimmedUrl)
            scheme + rest.substringBefore('/', rest) + "/models"
        } else {
            // First the first matching request suffix is stripped. Then a trailing segment that
            // matches VERSION_PATTERN is set aside and put back before /models. If neither
            // applies, the Anthropic messages protocol gets /v1/models and every other protocol
            // gets /models.
            var root = trimmedUrl
            val requestSuffix = EndpointPaths.ENDPOINT_SUFFIXES.firstOrNull { root.endsWith(it) }
            if (requestSuffix != null) {
                root = root.removeSuffix(requestSuffix)
            }
            // substringAfterLast returns the whole root when it has no slash, so the version test
            // then checks the entire string.
            val versionSegment = root.substringAfterLast('/', root)
                .takeIf { EndpointPaths.VERSION_PATTERN.matches(it) }
            if (versionSegment != null) {
                root = root.removeSuffix("/$versionSegment")
            }
            when {
                root.isBlank() -> null
                versionSegment != null -> "$root/$versionSegment/models"
                protocol == LlmProtocol.AnthropicMessages -> "$root/v1/models"
                else -> "$root/models"
            }
        }
        if (modelsUrl == null) return

        // The key is recorded before the request. A failed fetch is therefore not retried until
        // the URL, key or protocol changes, or initialize resets it.
        lastCatalogKey = key
        try {
            val catalog = dependencies.fetchModelCatalog(modelsUrl, key.apiKey, protocol)
            // Facts are stored under the base URL. A failure to store them is only logged, so the
            // model list is still shown.
            if (catalog.facts.isNotEmpty()) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    dependencies.saveModelFacts(key.baseUrl, catalog.facts as Map<String, Any?>)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    throw e
                } catch (e: Throwable) {
                    Logger.log(
                        Level.WARN,
                        "example_zafiro_ConfigureViewModel",
                        "save model facts failed: " + e.message,
                        null
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            val models = catalog.ids as List<String>
            // On success the picker list is replaced and any old catalog error is cleared. On
            // failure the previous catalogModels stay and only catalogError is set.
            updateState { it.copy(catalogModels = models, catalogError = null) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            Logger.log(
                Level.WARN,
                "example_zafiro_ConfigureViewModel",
                "catalog fetch failed: " + e.message,
                null
            )
            updateState { it.copy(catalogError = e.message ?: e.javaClass.simpleName) }
        }
    }

    /**
     * Each of these extensions casts one function-typed member of the dependencies to a concrete
     * suspend signature and invokes it. The rest of the class calls them like ordinary suspend
     * methods.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun ConfigureViewModelDependencies.loadDocument(): ConfigSnapshot =
        (loadDocument as suspend () -> ConfigSnapshot)()

    @Suppress("UNCHECKED_CAST")
    private suspend fun ConfigureViewModelDependencies.upsertConfig(config: SavedLlmConfig) {
        (upsertConfig as suspend (SavedLlmConfig) -> Any?)(config)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun ConfigureViewModelDependencies.deleteConfig(id: String) {
        (deleteConfig as suspend (String) -> Any?)(id)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun ConfigureViewModelDependencies.setActiveConfig(id: String) {
        (setActiveConfig as suspend (String) -> Any?)(id)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun ConfigureViewModelDependencies.fetchModelCatalog(url: String, key: String, protocol: LlmProtocol): ModelCatalog =
        (fetchModelCatalog as suspend (String, String, LlmProtocol) -> ModelCatalog)(url, key, protocol)

    @Suppress("UNCHECKED_CAST")
    private suspend fun ConfigureViewModelDependencies.saveModelFacts(providerId: String, facts: Map<String, Any?>) {
        (saveModelFacts as suspend (String, Map<String, Any?>) -> Any?)(providerId, facts)
    }

    companion object {
        /**
         * Tag used by the initialize and save warnings and by the initialize debug line.
         */
        private const val TAG = "acme_zafiro_ConfigureViewModel"
    }
}
