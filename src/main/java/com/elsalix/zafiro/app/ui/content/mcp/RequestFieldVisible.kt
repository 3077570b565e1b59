/*
 * Scrolls the focused Port or Token field into view at once through the matching requester, with
 * no delay.
 */
package com.elsalix.zafiro.app.ui.content.mcp

import androidx.compose.foundation.relocation.BringIntoViewRequester
import unnamed.ChangeHandler

suspend fun bringFieldIntoView(
    index: Int,
    focusState: ChangeHandler,
    firstIndexRequester: BringIntoViewRequester,
    lastIndexRequester: BringIntoViewRequester
) {
    // Any index of zero or below leaves the view unchanged. For example, index 0 returns here
    // before the focus is read.
    if (index <= 0) return
    when(focusState.value) {
        McpServiceEditableField.Port -> firstIndexRequester.bringIntoView()
        McpServiceEditableField.Token -> lastIndexRequester.bringIntoView()
        else -> Unit
    }
}
