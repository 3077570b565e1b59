package com.elsalix.zafiro.remoteview.floatingball

/** The screen edge the floating ball docks to. */
enum class DockSide {
    Left,
    Right;

    fun isRight(): Boolean = this == Right
}
