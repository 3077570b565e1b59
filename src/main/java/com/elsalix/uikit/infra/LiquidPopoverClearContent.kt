/*
 * Sets the stored popover content to null whenever it is not visible; when visible it leaves the
 * content untouched.
 */
package com.elsalix.uikit.infra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private fun clearContentWhenHidden(
    visible: Boolean,
    contentState: MutableState<(@Composable () -> Unit)?>
) {
    if (!visible) {
        contentState.value = null
    }
}
