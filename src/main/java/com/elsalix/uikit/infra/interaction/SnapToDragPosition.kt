/*
 * Jumps the highlight to the pointer position, and snapTo cancels any running position animation,
 * so a drag overrides a spring.
 */
package com.elsalix.uikit.infra.interaction

import androidx.compose.ui.input.pointer.PointerInputChange
import unnamed.ShaderAnimationState

suspend infix fun ShaderAnimationState.snapToDragPosition(pointer: PointerInputChange) {
    // 拖动：直接跟随手指（手写状态，不用弹簧）
    positionAnimatable.snapTo(pointer.position)
}
