/*
 * Computes a padded bounding rect for a settings header row from the measured title, trailing
 * accessory and parent rects, and hands it to a callback; the file's JVM class is named
 * SettingHeaderBounds. The horizontal extent comes from whichever child rects have positive size,
 * while the vertical extent comes from the parent rect.
 */
@file:JvmName("SettingHeaderBounds")

package com.elsalix.uikit.infra.component.settings.item

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * 根据标题、右侧附件与父布局的矩形，估算标题行的外接边界，交给 [onBounds]。
 * 没有内容或文本尚无有效尺寸时回调 null。
 *
 * 额外的 padding：
 * - right  = 文本右缘与容器右缘中较大者 + 右侧 padding
 * - left   = 文本左缘 - 8dp，且至少比 right 小 64dp
 * - top    = 容器上缘 - 顶部 padding
 * - bottom = 容器下缘 + 底部 padding
 */
internal suspend fun settleHeaderBounds(
    onBounds: ((Rect?) -> Unit)?,
    action: TrailingControl,
    density: Density,
    titleCoords: MutableState<Rect?>,
    rightAccessoryCoords: MutableState<Rect?>,
    parentCoords: MutableState<Rect?>
) {
    if (onBounds == null) return

    // Only a TextControl with onClick or a SwitchControl with onCheckedChange counts; any other
    // control reports null.
    val expanded = when (action) {
        is TextControl -> action.onClick != null
        is SwitchControl -> action.onCheckedChange != null
        else -> false
    }

    if (!expanded) {
        onBounds(null)
    } else {
        // 只采用宽高均大于 0 的矩形
        val titleBounds = titleCoords.value
            ?.takeIf { it.right - it.left > 0f && it.bottom - it.top > 0f }
        val rightAccessoryBounds = rightAccessoryCoords.value
            ?.takeIf { it.right - it.left > 0f && it.bottom - it.top > 0f }
        if (titleBounds == null && rightAccessoryBounds == null) {
            onBounds(null)
        } else {
            // With no parent rect nothing is reported, not even null; a missing child adds
            // Float.MAX_VALUE to the min, so the other child's left edge is used.
            parentCoords.value?.let { containerRect_window ->
                val textLeft = min(
                    titleBounds?.left ?: Float.MAX_VALUE,
                    rightAccessoryBounds?.left ?: Float.MAX_VALUE
                )
                val textRight = max(
                    titleBounds?.right ?: Float.MIN_VALUE,
                    rightAccessoryBounds?.right ?: Float.MIN_VALUE
                )
                val padding = SettingCardDefaults.contentPadding
                // This 64dp value is applied horizontally, as the smallest allowed gap between
                // left and right.
                val verticalPadding = with(density) { 64.dp.toPx() }
                // Right padding is resolved for left-to-right layout whatever the actual
                // direction.
                val rightPadding = with(density) { padding.calculateRightPadding(LayoutDirection.Ltr).toPx() }
                val topPadding = with(density) { padding.calculateTopPadding().toPx() }
                val bottomPadding = with(density) { padding.calculateBottomPadding().toPx() }
                val leftPadding = with(density) { 8.dp.toPx() }
                // E.g. at density 1 with textRight 200, container right 300 and a right padding of
                // 16, paddedRight is 316; textLeft 20 gives left min(12, 252) = 12, while textLeft
                // 280 gives min(272, 252) = 252.
                val paddedRight = max(
                    textRight + rightPadding,
                    containerRect_window.right + rightPadding
                )
                onBounds(
                    Rect(
                        left = min(textLeft - leftPadding, paddedRight - verticalPadding),
                        top = containerRect_window.top - topPadding,
                        right = paddedRight,
                        bottom = containerRect_window.bottom + bottomPadding,
                    )
                )
            }
        }
    }
}
