/*
 * Sets the passed loading flag to false so that observers of that state see loading as finished.
 */
package com.elsalix.zafiro.app.ui.viewer

import androidx.compose.runtime.MutableState

/**
 * 图片查看器内容区域：将状态标记置为 false
 */
suspend fun ImageViewerContentSuspend(
    isLoading: MutableState<Boolean>
) {
    isLoading.value = false
}
