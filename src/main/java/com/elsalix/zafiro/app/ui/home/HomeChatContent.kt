package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.app.ui.home.composer.ZafiroChatComposerKt
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import com.elsalix.zafiro.app.ui.viewer.ViewerItem
import kotlinx.coroutines.launch
import unnamed.ChatTurn
import unnamed.HomeUiState
import unnamed.ScrollFollowState

/**
 * The chat page's body: the conversation's turns, which follow new content while [autoScroll] says so,
 * a button back to the end once the user scrolled away, and the input bar at the bottom.
 * [contentPadding] keeps the last turn above the bar (and the keyboard), [bottomPadding] lifts the bar
 * above the navigation bar; both in dp. A tap on an image or a file of a turn opens it through [onOpenViewer].
 */
@Composable
fun HomeChatContent(
    uiState: HomeUiState,
    display: MessageActionsDisplay,
    listState: LazyListState,
    contentPadding: Float,
    bottomPadding: Float,
    autoScroll: ScrollFollowState,
    showScrollButton: Boolean,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
    onStop: () -> Unit,
    onRetry: (ChatTurn) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onAddAttachment: (() -> Unit)?,
    modifier: Modifier = Modifier,
    onOpenViewer: (ViewerItem) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val lastIndex = uiState.messages.lastIndex
    // While following, each change of the last turn (a new turn or more of its reply) scrolls to the end.
    LaunchedEffect(uiState.messages.size, uiState.messages.lastOrNull()?.items, autoScroll.autoFollow.value) {
        if (autoScroll.autoFollow.value && lastIndex >= 0) listState.scrollToItem(lastIndex, Int.MAX_VALUE)
    }
    Box(modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = (contentPadding + 72f).dp),
        ) {
            itemsIndexed(uiState.messages, key = { _, turn -> turn.id }) { index, turn ->
                HomeChatTurnItem(turn, uiState.isStreaming && index == lastIndex, display, onRetry, onOpenViewer = onOpenViewer)
            }
        }
        if (showScrollButton) {
            SmallFloatingActionButton(
                onClick = {
                    autoScroll.autoFollow.value = true
                    if (lastIndex >= 0) scope.launch { listState.animateScrollToItem(lastIndex, Int.MAX_VALUE) }
                },
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = (contentPadding + 80f).dp),
            ) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
        }
        Box(Modifier.align(Alignment.BottomCenter).padding(start = 12.dp, end = 12.dp, bottom = bottomPadding.dp)) {
            ZafiroChatComposerKt.ZafiroChatComposer(
                uiState.inputText, onInputChange, onSend, onStop, uiState.isStreaming,
                Modifier.fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) }, null, onAddAttachment,
                currentComposer, 0,
            )
        }
    }
}
