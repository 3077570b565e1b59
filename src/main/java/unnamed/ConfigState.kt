package unnamed

import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.EndpointMismatch

/** The configure page's state (ConfigureViewModel). Errors are string resource ids. */
data class ConfigState(
    @JvmField val scene: ConfigureScene,
    @JvmField val preset: ProviderPreset,
    @JvmField val configId: String?,
    @JvmField val name: String,
    @JvmField val needsEndpoint: Boolean,
    @JvmField val endpoint: String,
    @JvmField val model: String,
    @JvmField val apiKey: String,
    @JvmField val apiKeyVisible: Boolean,
    @JvmField val protocolId: String,
    @JvmField val thinkingLevel: String,
    @JvmField val supportsImages: Boolean,
    @JvmField val nameError: Int?,
    @JvmField val endpointError: Int?,
    @JvmField val modelError: Int?,
    @JvmField val apiKeyError: Int?,
    @JvmField val prompt: String,
    @JvmField val proxy: String,
    @JvmField val proxyError: Int?,
    @JvmField val maxTokensText: String,
    @JvmField val maxTokensError: Int?,
    @JvmField val contextWindowText: String,
    @JvmField val contextWindowError: Int?,
    @JvmField val isLoading: Boolean,
    @JvmField val status: ConfigureStatus?,
    @JvmField val catalogError: String?,
    @JvmField val savedConfigs: List<ConfigItem>,
    @JvmField val activeConfigId: String?,
    @JvmField val endpointMismatch: EndpointMismatch?,
    @JvmField val catalogModels: List<String>,
    @JvmField val modelPickerVisible: Boolean,
    /** The form shows its values without letting them be edited (the compiled form rows read it; nothing sets it yet). */
    @JvmField val readOnly: Boolean = false,
)

/** One row of the saved configs list. */
data class ConfigItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val subtitle: String,
    @JvmField val model: String,
    @JvmField val selected: Boolean,
)

data class LoadFailReason(@JvmField val message: String)

data class SaveFailReason(@JvmField val message: String)

sealed class ConfigureStatus {
    data class LoadFailed(@JvmField val reason: LoadFailReason) : ConfigureStatus()
    data class SaveFailed(@JvmField val reason: SaveFailReason) : ConfigureStatus()
}

/** The endpoint, API key and protocol a catalog fetch ran for. */
data class CatalogFetchKey(val baseUrl: String, val apiKey: String, val protocolId: String)

interface ConfigureEffect {
    data object Saved : ConfigureEffect
    data object OnboardingCompleted : ConfigureEffect
    data object Deleted : ConfigureEffect
    data object NameDuplicate : ConfigureEffect
    data object FocusApiKey : ConfigureEffect
    data object FocusModel : ConfigureEffect
    data object FocusEndpoint : ConfigureEffect
    data object FocusProxy : ConfigureEffect
    typealias SaveFailed = SaveFailed2
}

interface ConfigureIntent {
    data class Initialize(val scene: ConfigureScene, val title: String?, val subtitle: String?) : ConfigureIntent
    data class UpdateName(val value: String) : ConfigureIntent
    data class SetNeedsEndpoint(val value: Boolean) : ConfigureIntent
    data class UpdateEndpoint(val value: String) : ConfigureIntent
    data class UpdateModel(val value: String) : ConfigureIntent
    data class UpdateApiKey(val value: String) : ConfigureIntent
    data class UpdateThinkingLevel(val value: String) : ConfigureIntent
    data class UpdateSupportsImages(val value: Boolean) : ConfigureIntent
    data class UpdateMaxTokens(val value: String) : ConfigureIntent
    data class UpdateContextWindow(val value: String) : ConfigureIntent
    data object ToggleApiKeyVisibility : ConfigureIntent
    data class Activate(val configId: String) : ConfigureIntent
    data object HandleSave : ConfigureIntent
    data object FixEndpoint : ConfigureIntent
    data object KeepEndpoint : ConfigureIntent
    data object ShowModelPicker : ConfigureIntent
    data object HideModelPicker : ConfigureIntent
    data class SelectModel(val value: String) : ConfigureIntent
}
