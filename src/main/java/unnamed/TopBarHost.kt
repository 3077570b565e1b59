package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.vector.ImageVector

/** A button of the title bar: its icon, what a tap does, and its content description. */
class TopBarAction(
    @JvmField val icon: ImageVector,
    @JvmField val onClick: () -> Unit,
    @JvmField val contentDescription: String,
)

/**
 * What a page asks of the title bar: title, subtitle, navigation button, end [action], overflow menu, back
 * behaviour; the end button is a [TopBarAction] or a [TitleBarAction]. The last constructor argument of the Java callers is the Kotlin default mask; the slots it marks
 * are passed as null or false, which are the defaults.
 */
class TopBarConfig(
    @JvmField val title: Any? = null,
    @JvmField val subtitle: Any? = null,
    @JvmField val startAction: Any? = null,
    @JvmField val navigationAction: Any? = null,
    @JvmField val action: Any? = null,
    @JvmField val menuActions: List<*>? = null,
    @JvmField val backBehavior: Any? = null,
    @JvmField val hidden: Boolean = false,
) {
    constructor(
        title: Any?, subtitle: Any?, startAction: Any?, navigationAction: Any?, action: Any?,
        menuActions: List<*>?, backBehavior: Any?, hidden: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(title, subtitle, startAction, navigationAction, action, menuActions, backBehavior, hidden)
}

/** The slot the app's title bar reads the current page's [TopBarConfig] from. */
val LocalTopBarSlot = staticCompositionLocalOf<MutableState<TopBarConfig?>?> { null }

object TopBarHost {
    /** Hands [config] to the title bar that provides [LocalTopBarSlot]; with none, nothing shows it. */
    @JvmStatic
    @Composable
    fun configure(config: TopBarConfig) {
        val slot = LocalTopBarSlot.current
        if (slot != null) {
            SideEffect { slot.value = config }
        } else {
            // Outside the shell's title bar, only the end button reaches the page's slot.
            val action = config.action
            ProvideTopBar(remember(config) {
                PageUiState(rightAction = action as? TitleBarAction
                    ?: (action as? TopBarAction)?.let { TitleBarAction(it.icon, it.onClick, it.contentDescription) })
            })
        }
    }
}
