/*
 * Parts of ConfigureScreens.java that Kotlin writes: the form of the provider setup page, the save bar it sits in,
 * the confirm dialog of the endpoint-mismatch question and of a delete, and the saved configs list.
 */
@file:JvmName("ConfigureScreenParts")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.dialog.DialogComposables
import com.elsalix.uikit.infra.composableAsFunction
import com.elsalix.zafiro.R
import com.elsalix.zafiro.settings.model.LlmProtocol
import androidx.compose.runtime.MutableState
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.model.ConfigureViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.ConfigState
import unnamed.ConfigureEffect
import unnamed.ConfigureIntent
import unnamed.SavedConfigDetailPage
import unnamed.ConfigurePagePolicy
import unnamed.ModelConfigState

/**
 * The save bar of the provider setup page: the description, the status line (a failed load or save) and the form,
 * scrolling, over the save button. [field] is the field a failed check brings into view; once the form has taken it,
 * [onFieldShown] clears it.
 */
@Composable
fun ConfigureSaveBar(
    saveLabel: String,
    field: Enum<*>?,
    onSave: () -> Unit,
    onFieldShown: (() -> Unit)?,
    description: String,
    subtitle: String?,
    enabled: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Column(
            Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(description, style = MaterialTheme.typography.bodyMedium)
            if (subtitle != null) Text(subtitle, color = MaterialTheme.colorScheme.error)
            content()
        }
        Button(onClick = onSave, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(saveLabel) }
    }
    if (field != null && onFieldShown != null) LaunchedEffect(field) { onFieldShown() }
}

/** One text field of the form; [error] is a string resource id. */
@Composable
private fun ConfigureTextField(
    tag: ConfigureEditableField?,
    focus: ConfigureEditableField?,
    label: Int,
    value: String,
    onChange: (String) -> Unit,
    error: Int?,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    hidden: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
) {
    val requester = remember { FocusRequester() }
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        enabled = enabled,
        singleLine = singleLine,
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } },
        visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = trailing,
        modifier = Modifier.fillMaxWidth().focusRequester(requester).testTag("configure_" + (tag?.name ?: label)),
    )
    if (tag != null && tag == focus) LaunchedEffect(focus) { requester.requestFocus() }
}

/** A labelled switch row. */
@Composable
private fun ConfigureSwitchRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit, enabled: Boolean = true) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        Switch(checked, onChange, Modifier.testTag("configure_switch_$label"), enabled = enabled)
    }
}

/**
 * The provider setup form: name, endpoint (with the custom-endpoint switch where [policy] shows it), API key with
 * show/hide, model with the picker over the provider's catalog, protocol, thinking level, image input, prompt, proxy,
 * max tokens and context window.
 */
@Composable
fun ConfigureFormFields(
    state: ConfigState,
    focus: ConfigureEditableField?,
    policy: ConfigurePagePolicy,
    onNameChange: (String) -> Unit,
    onNeedsEndpointChange: (Boolean) -> Unit,
    onShowModelPicker: () -> Unit,
    onEndpointChange: (String) -> Unit,
    onApiKeyChange: (String) -> Unit,
    onModelChange: (String) -> Unit,
    onProtocolChange: (String) -> Unit,
    onToggleApiKeyVisibility: () -> Unit,
    onHideModelPicker: () -> Unit,
    onPromptChange: (String) -> Unit,
    onThinkingLevelChange: (String) -> Unit,
    onSupportsImagesChange: (Boolean) -> Unit,
    onProxyChange: (String) -> Unit,
    onMaxTokensChange: (String) -> Unit,
    onContextWindowChange: (String) -> Unit,
) {
    ConfigureTextField(ConfigureEditableField.Name, focus, R.string.ui_settings_configure_name_label, state.name, onNameChange, state.nameError)
    if (policy.showEndpointSection) {
        if (policy.showEndpointOverrideToggle) {
            ConfigureSwitchRow(R.string.ui_onboard_configure_endpoint_override_title, state.needsEndpoint, onNeedsEndpointChange)
        }
        // With the switch shown, the endpoint is typed only while the switch is on.
        val endpointEnabled = policy.endpointEditable && (!policy.showEndpointOverrideToggle || state.needsEndpoint)
        ConfigureTextField(
            ConfigureEditableField.Endpoint, focus, R.string.ui_onboard_configure_endpoint_label, state.endpoint,
            onEndpointChange, state.endpointError, enabled = endpointEnabled,
        )
    }
    ConfigureTextField(
        ConfigureEditableField.ApiKey, focus, R.string.ui_onboard_configure_api_key_label, state.apiKey, onApiKeyChange,
        state.apiKeyError, hidden = !state.apiKeyVisible,
        trailing = {
            TextButton(onToggleApiKeyVisibility) {
                Text(stringResource(if (state.apiKeyVisible) R.string.ui_onboard_configure_api_key_hide else R.string.ui_onboard_configure_api_key_show))
            }
        },
    )
    ConfigureTextField(
        ConfigureEditableField.Model, focus, R.string.ui_onboard_configure_model_label, state.model, onModelChange,
        state.modelError,
        trailing = if (state.catalogModels.isEmpty()) null else {
            {
                Box {
                    TextButton(onShowModelPicker) { Text(stringResource(R.string.ui_onboard_configure_model_catalog_open)) }
                    DropdownMenu(expanded = state.modelPickerVisible, onDismissRequest = onHideModelPicker) {
                        state.catalogModels.forEach { model ->
                            DropdownMenuItem(text = { Text(model) }, onClick = {
                                onModelChange(model)
                                onHideModelPicker()
                            })
                        }
                    }
                }
            }
        },
    )
    state.catalogError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Text(stringResource(R.string.ui_settings_configure_protocol_label), style = MaterialTheme.typography.labelLarge)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        LlmProtocol.entries.forEach { protocol ->
            FilterChip(
                selected = state.protocolId == protocol.wireId,
                onClick = { onProtocolChange(protocol.wireId) },
                label = { Text(protocol.wireId) },
            )
        }
    }
    ConfigureTextField(ConfigureEditableField.Thinking, focus, R.string.ui_settings_configure_thinking_label, state.thinkingLevel, onThinkingLevelChange, null)
    ConfigureSwitchRow(R.string.ui_settings_configure_vision_label, state.supportsImages, onSupportsImagesChange)
    ConfigureTextField(null, focus, R.string.ui_settings_configure_prompt_label, state.prompt, onPromptChange, null, singleLine = false)
    ConfigureTextField(ConfigureEditableField.Proxy, focus, R.string.ui_settings_configure_proxy_label, state.proxy, onProxyChange, state.proxyError)
    ConfigureTextField(ConfigureEditableField.MaxTokens, focus, R.string.ui_settings_configure_max_tokens_label, state.maxTokensText, onMaxTokensChange, state.maxTokensError)
    ConfigureTextField(ConfigureEditableField.ContextWindow, focus, R.string.ui_settings_configure_context_window_label, state.contextWindowText, onContextWindowChange, state.contextWindowError)
}

/**
 * A question with two answers over uikit's MaterialDialog: [onCancel] under [cancelText], [onConfirm] under
 * [confirmText]; [onDismiss] when it is dismissed (only if [dismissible]).
 */
@Composable
fun ConfirmDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    text: String,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier?,
    dismissible: Boolean,
) {
    val actions: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onCancel) { Text(cancelText) }
            TextButton(onConfirm) { Text(confirmText) }
        }
    }
    DialogComposables.MaterialDialog(
        visible, onDismiss, modifier ?: Modifier, dismissible,
        composableAsFunction { Text(title, style = MaterialTheme.typography.titleLarge) },
        composableAsFunction { Text(text) },
        null,
        (actions as Any) as ComposableLambda,
        currentComposer, 0,
    )
}

/**
 * The saved configs list: its add action, then a card a config (name, model, the active one marked); a tap on a card
 * opens the config ([onEditClick] with its id and name), its delete action hands the id to [onDeleteClick].
 */
@Composable
fun SavedConfigList(
    state: ModelConfigState,
    onAddClick: () -> Unit,
    onEditClick: (String, String) -> Unit,
    onDeleteClick: (String) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onAddClick) { Text(stringResource(R.string.ui_settings_saved_configuration_add)) }
        }
        for (config in state.configs) {
            Card(Modifier.fillMaxWidth().testTag(config.id).clickable { onEditClick(config.id, config.name) }) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(config.name, style = MaterialTheme.typography.bodyLarge)
                        Text(config.model, style = MaterialTheme.typography.bodySmall)
                        if (config.id == state.activeConfigId) {
                            Text(stringResource(R.string.ui_settings_saved_configuration_active), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                    TextButton({ onDeleteClick(config.id) }, Modifier.testTag("delete:" + config.id)) {
                        Text(stringResource(R.string.ui_settings_saved_configuration_delete))
                    }
                }
            }
        }
    }
}

/**
 * An editor page (a saved config's, an MCP server's): the activate action ([onActivate], null for none), the editor
 * [content] (its own save bar, scrolling) filling the page, then delete for a stored item.
 */
@Composable
fun editorPageScaffold(isNew: Boolean, onActivate: (() -> Unit)?, onDelete: () -> Unit, content: Any?) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (androidx.compose.runtime.Composer, Int) -> Unit
    Column(Modifier.fillMaxSize()) {
        if (onActivate != null) {
            TextButton(onActivate, Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.ui_settings_saved_configuration_activate))
            }
        }
        Box(Modifier.weight(1f)) { body(currentComposer, 0) }
        if (!isNew) {
            TextButton(onDelete, Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.delete_dialog_confirm), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/** A saved config's page loads the stored config, or starts a new one from the page's provider preset. */
fun savedConfigLoadEffect(viewModel: ConfigureViewModel, page: SavedConfigDetailPage): suspend CoroutineScope.() -> Unit = {
    if (page.configId == null) {
        viewModel.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Settings, page.providerId, null))
    } else {
        viewModel.sendIntent(ConfigureIntent.Initialize(ConfigureScene.Edit, null, page.configId))
    }
}

/**
 * A saved config's page takes the view model's effects: a failed check brings its field into view ([field]), a save
 * ([onSaved] first) or a delete goes back.
 */
fun savedConfigEventsEffect(
    viewModel: ConfigureViewModel,
    onSaved: (() -> Unit)?,
    onBack: () -> Unit,
    field: MutableState<ConfigureEditableField?>,
): suspend CoroutineScope.() -> Unit = {
    viewModel.intentFlow.collect { effect ->
        when (effect) {
            ConfigureEffect.Saved -> {
                onSaved?.invoke()
                onBack()
            }
            ConfigureEffect.Deleted -> onBack()
            ConfigureEffect.NameDuplicate -> field.value = ConfigureEditableField.Name
            ConfigureEffect.FocusApiKey -> field.value = ConfigureEditableField.ApiKey
            ConfigureEffect.FocusModel -> field.value = ConfigureEditableField.Model
            ConfigureEffect.FocusEndpoint -> field.value = ConfigureEditableField.Endpoint
            ConfigureEffect.FocusProxy -> field.value = ConfigureEditableField.Proxy
            else -> Unit
        }
    }
}
