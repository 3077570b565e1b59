@file:JvmName("CustomPyToolParts")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.dialog.ZafiroDialog
import com.elsalix.zafiro.R
import androidx.compose.runtime.MutableState
import com.elsalix.zafiro.app.ui.model.CustomPyToolSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.CustomPyToolCloseEvent
import unnamed.NewTool
import unnamed.PyToolDetailArgs
import unnamed.SaveProgress
import unnamed.SelectTool
import unnamed.ToolFormState

/*
 * Kotlin helpers for the custom Python tools page (CustomPyToolScreens): the Compose calls over value classes
 * (Dp, Color) and the fields that the compiled-form Java page cannot make itself.
 */

/** The editor's fields that can take the focus. */
enum class CustomPyToolEditableField { Name, Code }

/** The tool's fields: name, the enabled switch, then the code. */
@Composable
fun pyToolFields(form: ToolFormState, onName: (String) -> Unit, onCode: (String) -> Unit, onEnabled: (Boolean) -> Unit) {
    pyToolNameFields(form, onName, onEnabled, true)
    OutlinedTextField(
        form.code, onCode, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.custom_py_tool_field_code)) },
        isError = form.codeError, supportingText = form.codeErrorMessage?.let { { Text(it) } }, minLines = 6,
    )
}

/** The tool's name field and its enabled switch. */
@Composable
fun pyToolNameFields(form: ToolFormState, onName: (String) -> Unit, onEnabled: (Boolean) -> Unit, enabled: Boolean) {
    OutlinedTextField(
        form.name, onName, Modifier.fillMaxWidth(), enabled = enabled, isError = form.nameError, singleLine = true,
        label = { Text(stringResource(R.string.custom_py_tool_field_name)) },
        placeholder = { Text(stringResource(R.string.custom_py_tool_field_name_hint)) },
    )
    val enabledLabel = stringResource(R.string.custom_py_tool_field_enabled)
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(enabledLabel, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(form.enabled, onEnabled, Modifier.semantics { contentDescription = enabledLabel }, enabled = enabled)
    }
}

/* The page's effects, as the Java page launches them. */

fun listLoadEffect(viewModel: CustomPyToolSettingsViewModel): suspend CoroutineScope.() -> Unit = { viewModel.load() }

/** Loads the tools, then opens the tool named by [detail] in the editor, or an empty form for a new one. */
fun detailLoadEffect(viewModel: CustomPyToolSettingsViewModel, detail: PyToolDetailArgs): suspend CoroutineScope.() -> Unit = {
    val tools = viewModel.load()
    val index = tools.indexOfFirst { it.name == detail.id }
    viewModel.sendIntent(if (detail.isNew || index < 0) NewTool else SelectTool(index))
}

/** Closes the page when the view model says so (the tool was deleted). */
fun closeEffect(viewModel: CustomPyToolSettingsViewModel, onBack: () -> Unit): suspend CoroutineScope.() -> Unit = {
    viewModel.intentFlow.collect { if (it == CustomPyToolCloseEvent) onBack() }
}

/** Keeps the last shown progress, so the dialog keeps its content while it hides. */
fun saveProgressEffect(progress: SaveProgress?, state: MutableState<SaveProgress?>): suspend CoroutineScope.() -> Unit =
    { updateSaveProgress(progress, state) }

/** The save dialog's button: cancel while checking, done after success, close after a failure. */
fun saveDialogAction(progress: SaveProgress, onAction: () -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit): () -> Unit =
    when (progress) {
        SaveProgress.Checking -> onAction
        SaveProgress.Success -> onConfirm
        else -> onDismiss
    }

/** The save dialog: [title], [body], the run's [message], a spinner while [checking], and its [action] button. */
@Composable
fun statusDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    body: String,
    message: String?,
    checking: Boolean,
    action: String,
    onAction: () -> Unit,
) {
    val titleContent: @Composable () -> Unit = { Text(title, style = MaterialTheme.typography.headlineSmall) }
    val bodyContent: @Composable () -> Unit = { Text(body) }
    val actions: @Composable ColumnScope.() -> Unit = {
        if (checking) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        if (message != null) Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onAction) { Text(action) }
        }
    }
    ZafiroDialog(visible, onDismiss, Modifier, !checking, titleContent, bodyContent, actions, null)
}

/** A timeline row: [leadingIcon], [title], and a chevron turned 90° while [expanded]; a tap runs [onClick]. */
@Composable
fun timelineRow(title: String, expanded: Boolean, onClick: () -> Unit, modifier: Modifier, leadingIcon: ImageVector?) {
    val rotation = animateFloatAsState(if (expanded) 90f else 0f, spring(0.8f, 1500f), label = "timelineChevron")
    val tint = MaterialTheme.colorScheme.primary
    Row(
        modifier.clip(RoundedCornerShape(14.dp)).clickable(onClick = onClick).padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIcon != null) Icon(leadingIcon, null, Modifier.padding(end = 6.dp).size(16.dp), tint = tint)
        Text(title, Modifier.weight(1f), color = tint, style = MaterialTheme.typography.titleSmall)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, Modifier.size(18.dp).rotate(rotation.value), tint = tint.copy(alpha = 0.6f))
    }
}
