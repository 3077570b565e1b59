package com.elsalix.zafiro.app.ui.chat.composable.text

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The effect ToolResultText keys on the follow flag, new content and the scroll position: its body is autoScrollToEnd.
internal class `ToolResultTextKt$ToolResultText$1$1`(
    private val autoFollow: Boolean,
    private val scrollState: ScrollState,
    private val newContentAvailable: State<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = autoScrollToEnd(autoFollow, scrollState, newContentAvailable)
}
