package com.elsalix.uikit.infra

/** Which corner of its anchor a popover opens from: above or below it, lined up with its start or end. */
enum class PopoverAlignment {
    TopStart,
    TopEnd,
    BottomStart,
    BottomEnd,
}
