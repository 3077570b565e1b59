/*
 * Scrolls the requester that matches the focused field into view: the first requester for Port and
 * the last for Token.
 */
package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay
import unnamed.ChangeHandler

/** 延迟 150ms 后让当前焦点字段区域进入可见位置。 */
suspend fun bringFocusedFieldIntoView(
    focusState: ChangeHandler,
    firstIndexRequester: BringIntoViewRequester,
    lastIndexRequester: BringIntoViewRequester
) {
    // A null focus value returns at once, without waiting or scrolling.
    when (focusState.value ?: return) {
        McpServiceEditableField.Port -> {
            delay(150)
            firstIndexRequester.bringIntoView()
        }
        McpServiceEditableField.Token -> {
            delay(150)
            lastIndexRequester.bringIntoView()
        }
    }
}
