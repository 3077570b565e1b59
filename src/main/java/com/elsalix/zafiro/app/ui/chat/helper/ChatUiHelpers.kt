/*
 * Provides chat UI helpers: a copy icon that writes text to the clipboard with haptic and toast
 * confirmation, and a composable that decides whether a list keeps following new content. A tap on
 * CopyButton launches a coroutine that calls honestCopyToClipboard, which reports success as a
 * Boolean. The scroll helper feeds drag, scroll progress and bottom position into two state
 * holders passed to ScrollFollowState. A drag stops following and shows the button, and once
 * scrolling stops a bottom check decides whether to resume.
 */
package com.elsalix.zafiro.app.ui.chat.helper

import android.content.ClipData
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ScrollFollowState
import unnamed.Toaster
import java.util.concurrent.CancellationException

@Composable
fun CopyButton(text: String?, modifier: Modifier = Modifier) {
    // Null or blank text renders nothing, so no tappable area exists.
    if (text.isNullOrBlank()) return
    val clipboard = LocalClipboard.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .size(24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Setting the clip entry suspends, so it runs in the composition's scope and is
                // cancelled if the button leaves composition.
                scope.launch {
                    honestCopyToClipboard(
                        text = text,
                        clipboard = clipboard,
                        haptic = haptic,
                        toastResId = R.string.ui_toast_copied
                    )
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Outlined.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
        )
    }
}

suspend fun honestCopyToClipboard(
    text: String?,
    clipboard: Clipboard,
    haptic: HapticFeedback?,
    @androidx.annotation.StringRes toastResId: Int
): Boolean {
    // Returns false without touching the clipboard, haptics or toast.
    if (text.isNullOrBlank()) return false
    // Cancellation and interruption are propagated; any other failure yields false
    return try {
        val clipData = ClipData.newPlainText(null, text.toString())
        clipboard.setClipEntry(ClipEntry(clipData))
        // Haptic and toast run only after setClipEntry returns, so a throwing write gives neither.
        haptic?.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        Toaster.show(toastResId)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: InterruptedException) {
        // Restores the interrupt flag before rethrowing so callers further up can still see it.
        Thread.currentThread().interrupt()
        throw e
    } catch (e: Throwable) {
        false
    }
}

@Composable
fun rememberScrollFollowState(
    interactionSource: InteractionSource,
    isScrollInProgressProvider: () -> Boolean,
    isAtBottomProvider: () -> Boolean
): ScrollFollowState {
    // Saved across recreation, while the button flag below starts false again.
    val autoFollow = rememberSaveable { mutableStateOf(true) }
    val showScrollButton = remember { mutableStateOf(false) }
    val isDraggedDown by interactionSource.collectIsDraggedAsState()

    // Keyed on the dragged flag, so it reruns on each change but acts only when a drag begins.
    LaunchedEffect(isDraggedDown) {
        if (isDraggedDown) {
            autoFollow.value = false
            showScrollButton.value = true
        }
    }

    LaunchedEffect(interactionSource) {
        // Once a user drag has settled, resume following only if the list ended at the bottom
        snapshotFlow { isScrollInProgressProvider() }
            .collectLatest { isScrolling ->
                if (!isScrolling && showScrollButton.value) {
                    // Example: a drag ends mid-list, so atBottom is false, following stays off and
                    // the button stays shown; a later stop at the bottom sets following on and
                    // hides the button.
                    val atBottom = isAtBottomProvider()
                    autoFollow.value = atBottom
                    // The button stays only while the list rests away from the bottom; once it is
                    // cleared, later programmatic scrolls that stop skip the bottom check.
                    showScrollButton.value = !atBottom
                }
            }
    }

    // Remembered without keys, so the same holder wraps the same two states for the whole
    // composition.
    return remember { ScrollFollowState(autoFollow, showScrollButton) }
}
