package com.elsalix.uikit.infra.component

/** The axis a drag locked to once it passed the touch slop, or Undecided when neither axis led. */
enum class DragAxis {
    Undecided,
    Horizontal,
    Vertical,
}
