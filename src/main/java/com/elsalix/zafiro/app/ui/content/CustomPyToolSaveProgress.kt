package com.elsalix.zafiro.app.ui.content

import unnamed.SaveProgress
import unnamed.StateSlot

fun updateSaveProgress(
    progress: SaveProgress?,
    progressState: StateSlot<SaveProgress?>,
) {
    // Null is ignored, so the last reported progress stays.
    if (progress != null) progressState.value = progress
}
