/*
 * Handles one touch sequence on a zoomable bitmap. After the first press, it loops over pointer
 * events until every pointer lifts or some change arrives already consumed. Two-finger movement
 * rescales the shared zoom, kept between 1 and 5, around the pinch centre and applies the pan. One
 * finger drags only once the zoom is above 1.05 and the movement has passed touch slop. Offsets
 * are clamped to half of the fitted image's overflow, which maxOffset computes. If there was no
 * pinch, no drag and no cancellation, such as on a plain tap, onGestureEnd runs.
 */
package com.elsalix.zafiro.app.ui.viewer

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.math.max
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.math.min

/**
 * 按给定缩放倍数计算内容超出视图部分的一半，即允许的最大偏移量
 */
private fun maxOffset(
    contentWidth: Float,
    viewWidth: Float,
    contentHeight: Float,
    viewHeight: Float,
    scale: Float
): Offset {
    // Example: a fitted width of 1000 at scale 2 in a 1080-wide view gives (2000-1080)/2 = 460.
    // Content smaller than the view gives 0, so that axis cannot pan.
    val maxX = max(0f, (contentWidth * scale - viewWidth) / 2f)
    val maxY = max(0f, (contentHeight * scale - viewHeight) / 2f)
    return Offset(maxX, maxY)
}

/**
 * 可缩放图片 -- 手势检测：双指缩放、单指拖拽偏移；未发生手势时调用 onGestureEnd
 */
suspend fun AwaitPointerEventScope.ZoomableGestureSuspend(
    imageHolder: ImageBitmap,
    zoomState: MutableFloatState,
    offsetState: MutableState<Offset>,
    onGestureEnd: State<() -> Unit>
) {
    val bitmap = imageHolder
    awaitFirstDown(requireUnconsumed = false)
    val touchSlop = viewConfiguration.touchSlop
    val viewSize = size
    val viewWidth = viewSize.width.toFloat()
    val viewHeight = viewSize.height.toFloat()
    val viewCenter = Offset(viewWidth / 2f, viewHeight / 2f)
    val contentWidth = bitmap.width.toFloat()
    val contentHeight = bitmap.height.toFloat()
    // This is the scale that fits the whole bitmap inside the view. A zero-size bitmap falls back
    // to 1 instead of dividing by zero.
    val fitScale = if (contentWidth > 0 && contentHeight > 0) {
        min(viewWidth / contentWidth, viewHeight / contentHeight)
    } else {
        1f
    }
    // 图片按适配比例显示时的尺寸
    val fittedWidth = contentWidth * fitScale
    val fittedHeight = contentHeight * fitScale
    var totalPan = Offset.Zero
    var isValidGesture = false
    var isDragging = false
    var canceled = false
    do {
        val event = awaitPointerEvent()
        // 其他处理者已消费事件时视为取消
        canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            val pointerCount = event.changes.count { it.pressed }
            val deltaZoom = event.calculateZoom()
            val deltaPan = event.calculatePan()
            // Pinch branch: it needs at least two pressed pointers and some actual zoom or pan
            // change in this event.
            if (pointerCount > 1 && (deltaZoom != 1f || deltaPan != Offset.Zero)) {
                val newScale = (zoomState.floatValue * deltaZoom).coerceIn(1f, 5f)
                val centroid = event.calculateCentroid(useCurrent = false)
                val centroidOffset = if (centroid.isSpecified) centroid - viewCenter else Offset.Zero
                // 以双指中心为缩放锚点
                val appliedZoom = newScale / zoomState.floatValue
                // Keeps the point under the fingers fixed: the old offset scales by the zoom step,
                // the centroid term shifts toward the fingers, and then the pan is added. Example:
                // offset 0, centroid 100 right of centre, zoom from 1 to 2 gives 100*(1-2) = -100.
                val targetOffset = offsetState.value * appliedZoom + centroidOffset * (1f - appliedZoom) + deltaPan
                val maxOffset = maxOffset(
                    fittedWidth,
                    viewWidth,
                    fittedHeight,
                    viewHeight,
                    newScale
                )
                // At scale 1 the image sits centred, so the offset resets to zero.
                val clampedOffset = if (newScale > 1f) {
                    Offset(
                        targetOffset.x.coerceIn(-maxOffset.x, maxOffset.x),
                        targetOffset.y.coerceIn(-maxOffset.y, maxOffset.y)
                    )
                } else {
                    Offset.Zero
                }
                zoomState.floatValue = newScale
                offsetState.value = clampedOffset
                event.changes.forEach { it.consume() }
                isValidGesture = true
            } else if (zoomState.floatValue > 1.05f && pointerCount == 1) {
                totalPan += deltaPan
                // Movement accumulates across events and must exceed touch slop before dragging
                // starts. Small jitter therefore leaves the gesture invalid, and it can still end
                // in onGestureEnd.
                if (!isDragging && totalPan.getDistance() > touchSlop) {
                    isDragging = true
                    isValidGesture = true
                }
                if (isDragging) {
                    val maxOffset = maxOffset(
                        fittedWidth,
                        viewWidth,
                        fittedHeight,
                        viewHeight,
                        zoomState.floatValue
                    )
                    val newOffset = offsetState.value + deltaPan
                    val clampedOffset = Offset(
                        newOffset.x.coerceIn(-maxOffset.x, maxOffset.x),
                        newOffset.y.coerceIn(-maxOffset.y, maxOffset.y)
                    )
                    offsetState.value = clampedOffset
                    event.changes.forEach { it.consume() }
                }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
    // Only a sequence with no pinch, no drag and no cancellation reports onGestureEnd.
    if (!isValidGesture && !canceled) {
        onGestureEnd.value.invoke()
    }
}
