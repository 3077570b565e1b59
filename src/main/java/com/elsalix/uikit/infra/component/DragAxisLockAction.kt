/*
 * Returns a drag callback that classifies each delta by axis, stores the axis in axisRef and the
 * change's id value in lastTimeRef, and only on horizontal moves sets horizontalFlag and shifts
 * offsetState by dx.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/** 按横竖方向判定拖动轴；横向时置位标记、按横向位移更新偏移并消费事件 */
fun DragAxisLockAction(
    lastTimeRef: Ref.LongRef,
    axisRef: Ref.ObjectRef<DragAxis?>,
    horizontalFlag: MutableState<Boolean>,
    offsetState: MutableFloatState
): (PointerInputChange, Offset) -> Unit = { changeEvent, dragAmount ->
    lastTimeRef.element = changeEvent.id.value
    val dx = dragAmount.x
    val dy = dragAmount.y
    val axis = when {
        // One component must exceed the other by 20%: dx=6, dy=5 gives 6 > 6.0 false and 5 > 7.2
        // false, so the move is Undecided.
        abs(dx) > abs(dy) * 1.2f -> DragAxis.Horizontal
        abs(dy) > abs(dx) * 1.2f -> DragAxis.Vertical
        else -> DragAxis.Undecided
    }
    axisRef.element = axis
    if (axis == DragAxis.Horizontal) {
        horizontalFlag.value = true
        // The offset follows the finger, so moving right by 5px raises it by 5.
        offsetState.floatValue = offsetState.floatValue + dx
        // Vertical and undecided changes are left unconsumed.
        changeEvent.consume()
    }
}
