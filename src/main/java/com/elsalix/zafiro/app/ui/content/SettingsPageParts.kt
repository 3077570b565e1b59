@file:JvmName("SettingsPageParts")

package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import androidx.compose.ui.res.stringResource
import com.elsalix.zafiro.app.ui.model.TextActionDraft
import unnamed.ConfigRecord
import unnamed.MaskingRuleFormState
import unnamed.MemoryError
import unnamed.TakeoverDraftUi
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/*
 * Kotlin helpers for the settings pages of Settings III (memory, rules, text actions, skills, history): the
 * Compose calls over value classes (Color, Dp) that the compiled-form Java pages cannot make themselves.
 */

/** [Text] in [color] (a packed Color) and [style]. */
@Composable
fun settingsText(text: String, modifier: Modifier?, color: Long, style: TextStyle) {
    Text(text, modifier ?: Modifier, color = Color(color.toULong()), style = style)
}

/** Modifier.padding(horizontal, vertical) in dp. */
fun padded(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun errorColor(colors: ColorScheme): Long = colors.error.value.toLong()

fun secondaryTextColor(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

fun primaryColor(colors: ColorScheme): Long = colors.primary.value.toLong()

fun providesContentColor(color: Long): ProvidedValue<Color> = LocalContentColor provides Color(color.toULong())

/** A dialog asking to confirm: [message] under [title], a cancel and a confirm button (the app's [ConfirmDialog]). */
@Composable
fun confirmDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String,
    message: String,
    cancelText: String,
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) = ConfirmDialog(visible, onDismiss, title, message, cancelText, confirmText, onCancel, onConfirm, null, true)

/** A settings page: its [description] above its [content], scrolling as one column. */
@Composable
fun describedPage(description: String, content: Any?) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (androidx.compose.runtime.Composer, Int) -> Unit
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            description,
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        body(currentComposer, 0)
    }
}

/**
 * The memory list: a caption while loading, the last error, then one row a memory; a tap on a row edits it, its
 * delete button asks to delete it.
 */
@Composable
fun memoryList(
    items: List<String>,
    isLoading: Boolean,
    error: MemoryError?,
    onEdit: (Int) -> Unit,
    onDelete: (Int) -> Unit,
) {
    if (isLoading) {
        MemoryScreens.CaptionText(stringResource(R.string.memory_loading), currentComposer, 0)
    }
    if (error != null) {
        MemoryScreens.MemoryErrorMessage(error, currentComposer, 0)
    }
    items.forEachIndexed { index, item ->
        Row(
            Modifier.fillMaxWidth().clickable { onEdit(index) }.padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(item, Modifier.weight(1f).padding(vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
            IconButton(onClick = { onDelete(index) }) {
                Icon(Icons.Filled.Delete, stringResource(R.string.memory_delete_dialog_confirm))
            }
        }
    }
}

/** A rule's detail page: its [content], then a delete button for a stored rule. */
@Composable
fun detailScaffold(isNew: Boolean, onDelete: () -> Unit, content: Any?) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (androidx.compose.runtime.Composer, Int) -> Unit
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        body(currentComposer, 0)
        if (!isNew) {
            TextButton(onClick = onDelete, Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.delete_dialog_confirm), color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/** An editor form: [description], the last [error], the fields of [content], and the save button. */
@Composable
fun editorForm(saveLabel: String, onSave: () -> Unit, description: String, error: String?, enabled: Boolean, content: Any?) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (androidx.compose.runtime.Composer, Int) -> Unit
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        body(currentComposer, 0)
        Button(onClick = onSave, enabled = enabled, modifier = Modifier.fillMaxWidth()) { Text(saveLabel) }
    }
}

/** A labelled text field, with the error text under it when there is one. */
@Composable
private fun labelledField(label: String, value: String, onChange: (String) -> Unit, error: String?, singleLine: Boolean) {
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, isError = error != null,
        supportingText = error?.let { { Text(it) } }, singleLine = singleLine, minLines = if (singleLine) 1 else 3,
    )
}

/** A labelled switch row. */
@Composable
private fun labelledSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked, onChange, Modifier.semantics { contentDescription = label })
    }
}

/** The masking rule's fields: label and enabled, kind, then the regular expressions one a line. */
@Composable
fun maskingRuleFields(
    form: MaskingRuleFormState,
    onLabel: (String) -> Unit,
    onEnabled: (Boolean) -> Unit,
    onKind: (String) -> Unit,
    onRegex: (String) -> Unit,
) {
    val required = stringResource(R.string.masking_rules_error_field_required)
    labelledField(stringResource(R.string.masking_rules_field_name), form.label, onLabel,
        required.takeIf { form.labelError == true }, true)
    labelledSwitch(stringResource(R.string.masking_rules_field_enabled), form.enabled, onEnabled)
    labelledField(stringResource(R.string.masking_rules_field_kind), form.kind, onKind,
        form.kindError?.let { stringResource(it) }, true)
    labelledField(stringResource(R.string.masking_rules_field_patterns), form.regexText, onRegex,
        required.takeIf { form.regexError == true }, false)
}

/**
 * A list of rules under [description]: a [loading] row while loading, else one row a rule with its title,
 * summary and switch; a tap on a row reports its index to [onClick], its switch to [onToggle].
 */
@Composable
fun ruleList(
    description: String,
    loading: String?,
    titles: List<String>,
    summaries: List<String?>,
    checked: List<Boolean>?,
    enabled: Boolean,
    onClick: (Int) -> Unit,
    onToggle: ((Int, Boolean) -> Unit)?,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            description,
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (loading != null) {
            Text(loading, Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
        }
        titles.forEachIndexed { index, title ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick(index) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.bodyLarge)
                    summaries.getOrNull(index)?.takeIf { it.isNotEmpty() && it != title }?.let {
                        Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                if (checked != null && onToggle != null) {
                    Switch(checked.getOrElse(index) { false }, { onToggle(index, it) }, enabled = enabled,
                        modifier = Modifier.semantics { contentDescription = title })
                }
            }
        }
    }
}

/** The execution rule's fields: name, then the command patterns one a line. */
@Composable
fun executionRuleFields(draft: ConfigRecord, onName: (String) -> Unit, onPatterns: (String) -> Unit) {
    labelledField(stringResource(R.string.execution_rules_field_name), draft.name, onName,
        draft.nameError?.let { stringResource(it) }, true)
    labelledField(stringResource(R.string.execution_rules_field_patterns), draft.patterns, onPatterns,
        draft.patternsError?.let { stringResource(it) }, false)
}

/** A row naming [title] and showing the [labels] entry at [selected]; a tap opens the menu of all labels. */
@Composable
fun dropdownField(
    expanded: Boolean,
    onToggle: () -> Unit,
    title: String,
    labels: List<String>,
    selected: Int,
    onSelect: (Int) -> Unit,
) {
    Box(Modifier.padding(horizontal = 16.dp)) {
        valueItem(title, labels.getOrElse(selected) { "" }, true, onToggle)
        DropdownMenu(expanded, onDismissRequest = onToggle) {
            labels.forEachIndexed { index, label ->
                DropdownMenuItem(text = { Text(label) }, onClick = { onSelect(index) })
            }
        }
    }
}

/** A row with [title] and its current [value]; a tap runs [onClick]. */
@Composable
fun valueItem(title: String, value: String, enabled: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(value, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The text action's fields: name, prompt, then the enabled, show-in-menu and replace-selection switches. */
@Composable
fun textActionFields(
    draft: TextActionDraft,
    onName: (String) -> Unit,
    onPrompt: (String) -> Unit,
    onEnabled: (Boolean) -> Unit,
    onShowInMenu: (Boolean) -> Unit,
    onReplaceSelection: (Boolean) -> Unit,
) {
    labelledField(stringResource(R.string.text_action_field_name), draft.name, onName,
        draft.nameError?.let { stringResource(it) }, true)
    labelledField(stringResource(R.string.text_action_field_prompt), draft.prompt, onPrompt,
        draft.promptError?.let { stringResource(it) }, false)
    labelledSwitch(stringResource(R.string.text_action_field_enabled), draft.enabled, onEnabled)
    labelledSwitch(stringResource(R.string.text_action_field_show_in_menu), draft.showInMenu, onShowInMenu)
    labelledSwitch(stringResource(R.string.text_action_field_replace_selection), draft.replaceSelection, onReplaceSelection)
}

/** The skill editor: [description], the last [error], the skill's [content] to edit, and the save button. */
@Composable
fun skillEditor(
    description: String,
    content: String,
    canSave: Boolean,
    onContentChange: (String) -> Unit,
    saveLabel: String,
    onSave: () -> Unit,
    modifier: Modifier?,
    saving: Boolean,
    error: String?,
) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        labelledField(stringResource(R.string.skill_field_content), content, onContentChange, null, false)
        Button(onClick = onSave, enabled = canSave && !saving, modifier = Modifier.fillMaxWidth()) { Text(saveLabel) }
    }
}

/** The takeover rule's fields: name, target (one of [targetLabels]), enabled, then the app patterns one a line. */
@Composable
fun takeoverRuleFields(
    form: TakeoverDraftUi,
    targetLabels: List<String>,
    onName: (String) -> Unit,
    onTarget: (Int) -> Unit,
    onEnabled: (Boolean) -> Unit,
    onPatterns: (String) -> Unit,
) {
    val required = stringResource(R.string.takeover_error_field_required)
    labelledField(stringResource(R.string.takeover_field_name), form.name, onName, required.takeIf { form.nameError == true }, true)
    var expanded by remember { mutableStateOf(false) }
    dropdownField(expanded, { expanded = !expanded }, stringResource(R.string.takeover_field_target), targetLabels,
        form.target.ordinal) { expanded = false; onTarget(it) }
    labelledSwitch(stringResource(R.string.takeover_field_enabled), form.enabled, onEnabled)
    labelledField(stringResource(R.string.takeover_field_patterns), form.patterns, onPatterns,
        required.takeIf { form.patternsError == true }, false)
}

/** The target used when no rule matches: [title] with the [labels] entry at [selected]; a pick reports its index. */
@Composable
fun defaultTargetField(title: String, labels: List<String>, selected: Int, enabled: Boolean, onSelect: (Int) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    Box(Modifier.padding(horizontal = 16.dp)) {
        valueItem(title, labels.getOrElse(selected) { "" }, enabled) { expanded = !expanded }
        DropdownMenu(expanded, onDismissRequest = { expanded = false }) {
            labels.forEachIndexed { index, label ->
                DropdownMenuItem(text = { Text(label) }, onClick = { expanded = false; onSelect(index) })
            }
        }
    }
}
