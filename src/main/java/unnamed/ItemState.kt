package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** One surface registered with a LiquidScreen: its id, whether it is shown, and what it draws. */
class ItemState(@JvmField val id: Long, enabled: Boolean, content: @Composable () -> Unit) {
    @JvmField val enabled: MutableState<Boolean> = mutableStateOf(enabled)
    @JvmField val content: MutableState<@Composable () -> Unit> = mutableStateOf(content)
}
