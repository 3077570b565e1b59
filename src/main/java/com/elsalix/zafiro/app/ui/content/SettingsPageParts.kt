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
import com.elsalix.uikit.dialog.ZafiroDialog
import com.elsalix.zafiro.R
import androidx.compose.ui.res.stringResource
import unnamed.MemoryError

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

/** A dialog asking to confirm: [message] under [title], a cancel and a confirm button. */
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
) {
    val titleContent: @Composable () -> Unit = { Text(title, style = MaterialTheme.typography.headlineSmall) }
    val messageContent: @Composable () -> Unit = { Text(message) }
    val actions: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(cancelText) }
            TextButton(onClick = onConfirm) { Text(confirmText) }
        }
    }
    ZafiroDialog(visible, onDismiss, Modifier, true, titleContent, messageContent, actions, null)
}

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
