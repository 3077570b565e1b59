package com.elsalix.uikit.infra.component

import androidx.compose.animation.core.a
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import unnamed.ToggleDragState
import unnamed.ToggleStateHolder

/** 拖动中：记录当前指针，结算拖动状态后按横向位移更新，并消费该事件。 */
fun LiquidToggleAnimator(
    timeRef: Ref.LongRef,
    flagRef: Ref.BooleanRef,
    stateHolder: ToggleStateHolder,
    animationSpec: a,
    dragState: ToggleDragState,
    stateObserver: MutableState<*>,
    extra1: MutableState<*>,
    extra2: MutableState<*>,
    threshold: Float
): (PointerInputChange, Offset) -> Unit = { velEvent, dragAmount ->
    timeRef.element = velEvent.id.value
    settleDragState(flagRef, stateHolder, animationSpec, stateObserver)
    updateDragFraction(
        animationSpec, threshold, stateHolder, dragState, stateObserver,
        dragAmount.x,
    )
    velEvent.consume()
}
