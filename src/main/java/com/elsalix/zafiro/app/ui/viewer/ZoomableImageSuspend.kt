/*
 * Watches the zoom value as a snapshot flow and resets the pan offset to zero each time the value
 * changes, including the first emitted value. Collection keeps suspending until the calling
 * coroutine is cancelled.
 */
package com.elsalix.zafiro.app.ui.viewer

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 可缩放图片 -- 监听缩放倍数变化，重置拖拽偏移量
 */
suspend fun ZoomableImageSuspend(
    zoomState: MutableFloatState,
    offsetState: MutableState<Offset>
) {
    snapshotFlow { zoomState.floatValue }
        .distinctUntilChanged()
        .collect {
            offsetState.value = Offset.Zero
        }
}
