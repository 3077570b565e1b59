package com.elsalix.uikit.infra.interaction

import unnamed.DragPointer
import unnamed.ShaderAnimationState
import unnamed.hm3

/**
 * snapTo cancels any running position animation, such as one launched by hideHighlight.
 */
suspend infix fun ShaderAnimationState.snapToDragPosition(pointer: DragPointer) {
    // 拖动：直接跟随手指（手写状态，不用弹簧）
    positionAnimatable.snapTo(hm3(pointer.position))
}
