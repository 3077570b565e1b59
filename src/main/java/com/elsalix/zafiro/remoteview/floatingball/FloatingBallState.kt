package com.elsalix.zafiro.remoteview.floatingball

/** The floating ball shown as the ball, or expanded to its card. */
enum class FloatingBallState {
    Collapsed,
    Expanded,
}
