package com.elsalix.zafiro.app.ui.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController
import com.elsalix.zafiro.app.ui.home.composer.ZafiroChatComposerKt
import com.elsalix.zafiro.app.ui.model.home.ActionSource
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import com.elsalix.zafiro.app.ui.viewer.ViewerItem
import java.io.File
import unnamed.DraftImage
import unnamed.FileHandle
import unnamed.HomeUiState
import unnamed.InputFocusHandle
import unnamed.ReadyImage
import unnamed.ScrollFollowState

/** Where the home page opens an image or a file of the chat: the shell's viewer page. */
val LocalOpenViewer = staticCompositionLocalOf<(ViewerItem) -> Unit> { {} }

/**
 * The chat page's body, as HomePageContent calls it: the conversation's turns, which follow new content while
 * [autoScroll] says so, a button back to the end once the list is away from it ([showScrollButton]), the draft's
 * images and files ([primaryItems], [secondaryItems]; a tap takes one out through [onSecondaryItem]) and the input bar
 * at the bottom. [contentPadding] keeps the last turn above the bar (and the keyboard), [bottomPadding] lifts the bar
 * above the navigation bar, both in dp; the bar reports its height into [inputHeight] and its field takes the focus
 * through [inputFocus]. A tap on the list outside a turn's controls hides the keyboard ([hideKeyboard]).
 *
 * Each turn: a tap on the user's message or on the reply picks that part to act on ([onAction]; the picked one is
 * [actionMessageId], [actionSource], its text [actionText]) and its copy button shows, or the reply's shows always as
 * [display] says; a failed turn is sent again through [onMessageCallback]; a tool call's output shows when
 * [showExtras] (the setting) or once opened ([messageExtras], [onExtraAction]); an image or file opens in the viewer
 * ([LocalOpenViewer]). The attach button picks an image into the draft ([onPrimaryItem]).
 *
 * The first commit also hands in [onMessageAction], [onMessageCallback2], [onScrollingMessage],
 * [onScrollingMessage2], [onMessageMap] and [onScrollingMessageBi]; what its list does with them stands in no file,
 * and this body calls none of them.
 */
@Composable
fun HomeChatContent(
    uiState: HomeUiState,
    display: MessageActionsDisplay,
    listState: LazyListState,
    overscroll: LiquidOverscrollController,
    contentPadding: Float,
    bottomPadding: Float,
    inputHeight: MutableState<Dp>,
    inputFocus: InputFocusHandle,
    autoScroll: ScrollFollowState,
    showScrollButton: Boolean,
    hideKeyboard: () -> Unit,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
    onStop: () -> Unit,
    primaryItems: List<DraftImage>,
    secondaryItems: List<FileHandle>,
    onPrimaryItem: (Any?) -> Unit,
    onSecondaryItem: (Any?) -> Unit,
    onMessageAction: (Any?, Any?) -> Unit,
    onMessageCallback: (Any?) -> Unit,
    onMessageCallback2: (Any?) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onScrollingMessage: (Any?) -> Unit,
    onScrollingMessage2: (Any?) -> Unit,
    onMessageMap: (Any?) -> Unit,
    actionMessageId: Long?,
    actionSource: ActionSource?,
    actionText: String?,
    onAction: (Any?, Any?) -> Unit,
    messageExtras: Map<String, Boolean>,
    onScrollingMessageBi: (Any?, Any?) -> Unit,
    showExtras: Boolean,
    onExtraAction: (Any?, Any?) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val openViewer = LocalOpenViewer.current
    val turns = uiState.messages
    val lastIndex = turns.lastIndex
    // While following, each change of the last turn (a new turn or more of its reply) scrolls to the end.
    LaunchedEffect(turns.size, turns.lastOrNull()?.items, autoScroll.autoFollow.value) {
        if (autoScroll.autoFollow.value && lastIndex >= 0) scrollToLastItem(listState, HomePageItems(turns))
    }
    // The input bar's attach button picks an image for the draft.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(onPrimaryItem)
    }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            Modifier.fillMaxSize()
                .nestedScroll(overscroll.nestedScrollConnection)
                .graphicsLayer { translationY = overscroll.offsetAnimatable.value }
                .pointerInput(hideKeyboard) { detectTapGestures { hideKeyboard() } }
                .testTag("chat-list"),
            state = listState,
            contentPadding = PaddingValues(bottom = (contentPadding + inputHeight.value.value).dp),
        ) {
            itemsIndexed(turns, key = { _, turn -> turn.id }) { index, turn ->
                HomeChatTurnItem(
                    turn, uiState.isStreaming && index == lastIndex, display,
                    actionSource?.takeIf { actionMessageId == index.toLong() }?.let { source -> actionText?.let { source to it } },
                    { source -> onAction(index.toLong(), source) }, onMessageCallback,
                    showExtras, messageExtras, onExtraAction, onOpenViewer = openViewer,
                )
            }
            // The list's end: the back-to-end button and the follow go to this row.
            item("bottom_anchor") {}
        }
        if (showScrollButton) {
            val backToEnd = remember(autoScroll, scope, listState, turns) {
                HomePageLaunchAction(autoScroll.autoFollow, scope, listState, HomePageItems(turns))
            }
            SmallFloatingActionButton(
                onClick = { backToEnd.invoke() },
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = (contentPadding + inputHeight.value.value + 8f).dp)
                    .testTag("back-to-end"),
            ) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
        }
        Column(
            Modifier.align(Alignment.BottomCenter).padding(start = 12.dp, end = 12.dp, bottom = bottomPadding.dp)
                .onSizeChanged { inputHeight.value = with(density) { it.height.toDp() } },
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            DraftAttachments(primaryItems, secondaryItems, onSecondaryItem)
            ZafiroChatComposerKt.ZafiroChatComposer(
                uiState.inputText, onInputChange, onSend, onStop, uiState.isStreaming,
                Modifier.fillMaxWidth().focusRequester(inputFocus.focusRequester).onFocusChanged { onFocusChanged(it.isFocused) },
                null, { pickImage.launch("image/*") },
                currentComposer, 0,
            )
        }
    }
}

/** The draft's loaded images and its attached files, over the input bar; a tap on one takes it out of the draft. */
@Composable
private fun DraftAttachments(
    images: List<DraftImage>,
    files: List<FileHandle>,
    onRemove: (Any?) -> Unit,
) {
    val ready = images.filterIsInstance<ReadyImage>()
    if (ready.isEmpty() && files.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        TurnImages(ready.map { it.image }, "draft-image") { index -> onRemove(ready[index]) }
        for (file in files) {
            Text(
                File(file.path).name,
                Modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                    .pointerInput(file) { detectTapGestures { onRemove(file) } }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
