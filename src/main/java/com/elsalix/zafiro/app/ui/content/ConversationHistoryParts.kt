package com.elsalix.zafiro.app.ui.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.elsalix.uikit.dialog.ZafiroDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.conversation.ConversationEntity
import com.elsalix.zafiro.app.ui.model.conversation.ConversationRunState

/** Compose calls of the conversation history page that its Java composables can't make. */
@Composable
fun historySectionHeader(text: String, subtitle: String?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text, style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The conversations, pinned ones first, each with its run-state badge (runStateBadge); a long press opens the item menu. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun historyList(
    conversations: List<ConversationEntity>,
    pinned: List<String>,
    runStates: Map<String, ConversationRunState>,
    selecting: Boolean,
    selectedIds: Set<String>,
    onClick: (String) -> Unit,
    onToggle: (String) -> Unit,
    onLongClick: (ConversationEntity) -> Unit,
) {
    val ordered = conversations.sortedByDescending { it.id in pinned }
    Column(Modifier.fillMaxWidth()) {
        for (c in ordered) {
            Row(
                Modifier.fillMaxWidth()
                    .combinedClickable(onLongClick = { onLongClick(c) }) { if (selecting) onToggle(c.id) else onClick(c.id) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (selecting) Checkbox(c.id in selectedIds, { onToggle(c.id) })
                Text(historyTitle(c.title), Modifier.weight(1f))
                if (c.id in pinned) Text("📌")
                runStateBadge(runStates[c.id] ?: ConversationRunState.Idle)
            }
        }
    }
}

/**
 * A row's run state as the first commit's item draws it: a small spinner while running, the attention icon in the
 * accent colour while waiting for approval or unread, nothing when idle.
 */
@Composable
private fun runStateBadge(state: ConversationRunState) {
    when (state) {
        ConversationRunState.Running -> CircularProgressIndicator(
            Modifier.padding(end = 4.dp).size(11.dp), MaterialTheme.colorScheme.primary, 1.2.dp,
        )
        ConversationRunState.WaitingApproval, ConversationRunState.UnreadCompleted -> Icon(
            Icons.Filled.Error, null, Modifier.padding(end = 4.dp).size(13.dp), MaterialTheme.colorScheme.primary,
        )
        ConversationRunState.Idle -> Unit
    }
}

@Composable
private fun historyTitle(title: String): String =
    title.ifBlank { stringResource(R.string.ui_conversation_history_untitled) }

/** The item menu of [target]: open, select, rename, pin or unpin, fork, delete. */
@Composable
fun historyMenu(
    target: MutableState<ConversationEntity?>,
    title: String?,
    isPinned: Boolean,
    onOpen: (String) -> Unit,
    onSelect: (String) -> Unit,
    onPin: (String, Boolean) -> Unit,
    onFork: (String) -> Unit,
    rename: MutableState<ConversationEntity?>,
    delete: MutableState<ConversationEntity?>,
    visible: Boolean,
) {
    val c = target.value ?: return
    DropdownMenu(visible, { target.value = null }) {
        if (title != null) Text(title, Modifier.padding(horizontal = 12.dp))
        DropdownMenuItem({ Text(stringResource(R.string.ui_conversation_history_open)) }, { target.value = null; onOpen(c.id) })
        DropdownMenuItem({ Text(stringResource(R.string.ui_conversation_history_select)) }, { target.value = null; onSelect(c.id) })
        DropdownMenuItem({ Text(stringResource(R.string.ui_conversation_history_rename)) }, { rename.value = c })
        DropdownMenuItem(
            { Text(stringResource(if (isPinned) R.string.ui_conversation_history_unpin else R.string.ui_conversation_history_pin)) },
            { target.value = null; onPin(c.id, !isPinned) },
        )
        DropdownMenuItem({ Text(stringResource(R.string.ui_conversation_history_fork)) }, { target.value = null; onFork(c.id) })
        DropdownMenuItem({ Text(stringResource(R.string.ui_conversation_history_delete)) }, { delete.value = c })
    }
}

/** The rename dialog's body: the name field over [text]. */
@Composable
fun renameField(text: MutableState<String>) {
    OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), singleLine = true)
}

/** The rename dialog: open while [conversation] is set; its name field starts at the title. */
@Composable
fun renameDialog(
    conversation: ConversationEntity?,
    last: MutableState<ConversationEntity?>,
    text: MutableState<String>,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit,
) {
    androidx.compose.runtime.LaunchedEffect(conversation) {
        if (conversation != null) {
            last.value = conversation
            text.value = conversation.title
        }
    }
    val shown = conversation ?: last.value
    val title = stringResource(R.string.ui_conversation_history_rename)
    val cancel = stringResource(R.string.ui_conversation_history_cancel)
    val save = stringResource(R.string.ui_conversation_history_save)
    val titleContent: @Composable () -> Unit = { Text(title, style = MaterialTheme.typography.headlineSmall) }
    val field: @Composable ColumnScope.() -> Unit = { renameField(text) }
    val actions: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(cancel) }
            TextButton(onClick = { if (shown != null) onConfirm(shown.id, text.value) }) { Text(save) }
        }
    }
    ZafiroDialog(conversation != null, onDismiss, Modifier, true, titleContent, null, actions, field)
}
