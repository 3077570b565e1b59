package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.chat.composable.section.CompactedDividerSection
import com.elsalix.zafiro.app.ui.chat.composable.text.ToolResultTextSection
import com.elsalix.zafiro.app.ui.chat.helper.CopyButton
import com.elsalix.zafiro.app.ui.model.home.ActionSource
import com.elsalix.zafiro.app.ui.model.home.MessageActionsDisplay
import com.elsalix.zafiro.repo.SettingsRepository
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.key
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.elsalix.zafiro.app.ui.chat.helper.TapToOpenViewerHandler
import com.elsalix.zafiro.app.ui.helper.PathBitmapLoaded
import com.elsalix.zafiro.app.ui.helper.PathBitmapStateHelper
import com.elsalix.zafiro.app.ui.viewer.ImageItem
import com.elsalix.zafiro.app.ui.viewer.TextItem
import com.elsalix.zafiro.app.ui.viewer.ViewerItem
import java.io.File
import unnamed.ImageData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontFamily
import com.elsalix.zafiro.app.ui.chat.helper.CopyMiniButtonAction
import unnamed.ChatTurn
import unnamed.ErrorPart
import unnamed.RetryPart
import unnamed.TextPart
import unnamed.ThinkingPart
import unnamed.ToolError
import unnamed.ToolOutput
import unnamed.ToolPart

/**
 * One turn of the chat page: the user's message, then the reply part by part as it streams in (thoughts, text,
 * tool calls with their results, errors with retry through [onRetry]). A compaction turn shows the compaction
 * divider instead (a failed one is an ordinary "/compact" turn by then). A code block of the reply has its own copy button. A tap on the user's
 * message or on the reply picks that part to act on ([onPick]); the part [picked] (with its text) shows its copy
 * button, and the reply's shows always when [display] says so, never while the turn runs. A tool call's output
 * shows when [showOutputs], or once opened with a tap on the call ([openedOutputs], [onOpenOutput]). A tap on an
 * image (the user's or a tool's) or an attached file opens it in the viewer through [onOpenViewer].
 */
@Composable
fun HomeChatTurnItem(
    turn: ChatTurn,
    isStreaming: Boolean,
    display: MessageActionsDisplay,
    picked: Pair<ActionSource, String>?,
    onPick: (ActionSource) -> Unit,
    onRetry: (Any?) -> Unit,
    showOutputs: Boolean,
    openedOutputs: Map<String, Boolean>,
    onOpenOutput: (Any?, Any?) -> Unit,
    modifier: Modifier = Modifier,
    onOpenViewer: (ViewerItem) -> Unit = {},
) {
    val colors = MaterialTheme.colorScheme
    if (turn.isCompaction) {
        CompactedDividerSection.CompactedDividerItem(isStreaming, modifier, currentComposer, 0)
        return
    }
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (turn.images.isNotEmpty() || turn.files.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                val paths = turn.images.map { it.data }
                TurnImages(turn.images, "turn-image") { index -> onOpenViewer(ImageItem(paths[index], paths, index)) }
                for (file in turn.files) {
                    Text(
                        File(file.path).name,
                        Modifier.background(colors.surfaceVariant, RoundedCornerShape(12.dp))
                            .pointerInput(file.path, TapToOpenViewerHandler { onOpenViewer(TextItem(file.path)) })
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        if (turn.text.isNotBlank()) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                Text(
                    turn.text,
                    Modifier.widthIn(max = 320.dp)
                        .background(colors.surfaceVariant, RoundedCornerShape(18.dp))
                        .clickable(remember { MutableInteractionSource() }, null) { onPick(ActionSource.User) }
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    color = colors.onSurfaceVariant,
                )
                if (picked?.first == ActionSource.User) CopyButton(picked.second, Modifier.testTag("copy"))
            }
        }
        Column(
            Modifier.fillMaxWidth().clickable(remember { MutableInteractionSource() }, null) { onPick(ActionSource.Agent) },
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            for (part in turn.items) {
                when (part) {
                    is ThinkingPart -> Text(
                        part.text,
                        color = colors.onSurfaceVariant.copy(alpha = 0.7f),
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    is TextPart -> ReplyText(part.text)
                    is ToolPart -> Column(
                        Modifier.fillMaxWidth().background(colors.surfaceVariant.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                            .padding(10.dp),
                    ) {
                        val opened = showOutputs || openedOutputs[part.id] == true
                        Text(
                            part.call.title ?: part.call.name,
                            Modifier.fillMaxWidth().clickable { onOpenOutput(part.id, !opened) },
                            style = MaterialTheme.typography.labelLarge,
                        )
                        when (val result = part.result) {
                            // The output box scrolls on its own once it is long, following new output while the turn runs.
                            is ToolOutput -> if (opened) {
                                ToolResultTextSection.ToolResultText(
                                    result.output, MaterialTheme.typography.bodySmall, colors.onSurfaceVariant.value.toLong(), isStreaming,
                                    currentComposer, 0, 0,
                                )
                                val paths = result.images.map { it.data }
                                TurnImages(result.images, "turn-image") { index -> onOpenViewer(ImageItem(paths[index], paths, index)) }
                            }
                            is ToolError -> Text(result.message, color = colors.error, style = MaterialTheme.typography.bodySmall)
                            null -> Unit
                        }
                    }
                    is ErrorPart -> TurnError(part, isStreaming) { onRetry(turn) }
                    is RetryPart -> Text(
                        stringResource(R.string.ui_home_turn_retrying, part.attempt, part.maxAttempts),
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        if (!isStreaming) {
            when {
                picked?.first == ActionSource.Agent -> CopyButton(picked.second, Modifier.testTag("copy"))
                display == MessageActionsDisplay.Always ->
                    CopyButton(turn.items.filterIsInstance<TextPart>().joinToString("") { it.text }, Modifier.testTag("copy"))
            }
        }
    }
}

/** A failed turn's error; while another turn runs there is nothing to retry, else [onRetry] sends it again. */
@Composable
private fun TurnError(part: ErrorPart, isStreaming: Boolean, onRetry: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            part.message ?: stringResource(R.string.ui_home_turn_failed),
            Modifier.weight(1f, fill = false),
            color = MaterialTheme.colorScheme.error,
        )
        if (!isStreaming) {
            TextButton(onClick = onRetry) { Text(stringResource(R.string.ui_home_turn_retry)) }
        }
    }
}

/** Images of a message, a tool result or the draft as thumbnails ([tag] on each); a tap on one gives [onTap] its index. */
@Composable
internal fun TurnImages(images: List<ImageData>, tag: String, onTap: (Int) -> Unit) {
    if (images.isEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        images.forEachIndexed { index, image ->
            key(index, image.data) {
                val bitmap = PathBitmapStateHelper.rememberPathBitmapState(image.data, currentComposer, 0)
                Box(
                    Modifier.size(96.dp).clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
                        .pointerInput(image.data, TapToOpenViewerHandler { onTap(index) })
                        .testTag(tag),
                ) {
                    if (bitmap is PathBitmapLoaded) Image(bitmap.bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                }
            }
        }
    }
}

/**
 * A reply's text: each fenced code block (```, its first line naming the language) shows apart in
 * monospace with a button that copies the code (copy toast); a block still streaming shows as one too.
 */
@Composable
private fun ReplyText(text: String) {
    val colors = MaterialTheme.colorScheme
    // the Markdown scale page's value
    val scale by SettingsRepository.markdownScale.flow.collectAsState()
    val body = MaterialTheme.typography.bodyLarge.scaled(scale)
    val segments = text.split("```")
    if (segments.size < 2) {
        Text(text, color = colors.onSurface, style = body)
        return
    }
    val clipboard = LocalClipboard.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    segments.forEachIndexed { index, segment ->
        if (index % 2 == 0) {
            if (segment.isNotBlank()) Text(segment.trim('\n'), color = colors.onSurface, style = body)
        } else {
            val code = (if ('\n' in segment) segment.substringAfter('\n') else segment).trimEnd('\n')
            Box(Modifier.fillMaxWidth().background(colors.surfaceVariant, RoundedCornerShape(8.dp))) {
                Text(
                    code,
                    Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp, end = 40.dp),
                    color = colors.onSurfaceVariant,
                    fontFamily = FontFamily.Monospace,
                    style = MaterialTheme.typography.bodySmall.scaled(scale),
                )
                val copy = remember(code) { CopyMiniButtonAction(scope, code, clipboard, haptic) }
                IconButton(onClick = { copy.invoke() }, modifier = Modifier.align(Alignment.TopEnd).size(36.dp)) {
                    Icon(Icons.Outlined.ContentCopy, stringResource(R.string.ui_chat_copy_code), Modifier.size(16.dp))
                }
            }
        }
    }
}

private fun TextStyle.scaled(scale: Float) = copy(fontSize = fontSize * scale, lineHeight = lineHeight * scale)
