/*
 * Performs haptic feedback of a fixed type through the given HapticFeedback.
 */
package com.elsalix.uikit.infra

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private fun runAction(actionHandler: HapticFeedback) {
    actionHandler.performHapticFeedback(HapticFeedbackType(6))
}
