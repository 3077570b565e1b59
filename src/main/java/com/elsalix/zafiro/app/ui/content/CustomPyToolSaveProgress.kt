/*
 * Stores a non-null save progress in state. A null is ignored, so the last reported progress
 * stays.
 */
package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.MutableState
import unnamed.SaveProgress

fun updateSaveProgress(
    progress: SaveProgress?,
    progressState: MutableState<SaveProgress?>,
) {
    if (progress != null) progressState.value = progress
}
