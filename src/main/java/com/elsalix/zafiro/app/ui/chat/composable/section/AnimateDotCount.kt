package com.elsalix.zafiro.app.ui.chat.composable.section

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Animate dot count from 1 to 3; change dot count every 400 ms.
 */
suspend fun animateDotCount(dotCountState: MutableState<Int>) {
    while (true) {
        delay(400L)
        // Cycles 1→2→3→1; e.g. 3 % 3 + 1 = 1.
        dotCountState.value = dotCountState.value % 3 + 1
    }
}
