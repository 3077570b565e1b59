package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * What a page asks of the title bar: title, subtitle, navigation button, end [action], overflow menu, back
 * behaviour. The last constructor argument of the Java callers is the Kotlin default mask; the slots it marks
 * are passed as null or false, which are the defaults.
 */
class TopBarConfig(
    @JvmField val title: Any? = null,
    @JvmField val subtitle: Any? = null,
    @JvmField val startAction: Any? = null,
    @JvmField val navigationAction: Any? = null,
    @JvmField val action: TitleBarAction? = null,
    @JvmField val menuActions: List<*>? = null,
    @JvmField val backBehavior: Any? = null,
    @JvmField val hidden: Boolean = false,
) {
    constructor(
        title: Any?, subtitle: Any?, startAction: Any?, navigationAction: Any?, action: TitleBarAction?,
        menuActions: List<*>?, backBehavior: Any?, hidden: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(title, subtitle, startAction, navigationAction, action, menuActions, backBehavior, hidden)
}

object TopBarHost {
    /** Hands the shell's title bar [config]'s end button, through [ProvideTopBar]. */
    @JvmStatic
    @Composable
    fun configure(config: TopBarConfig) {
        ProvideTopBar(remember(config) { PageUiState(rightAction = config.action) })
    }
}
