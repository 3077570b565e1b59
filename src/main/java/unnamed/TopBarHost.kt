package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

object TopBarHost {
    /** Hands [config] to the shell's title bar as the page's [PageUiState] (through [ProvideTopBar]). */
    @JvmStatic
    @Composable
    fun configure(config: TopBarConfig) {
        ProvideTopBar(remember(config) { config.toPageUiState() })
    }
}

private fun TopBarAction.toTitleBarAction() = TitleBarAction(icon, onClick, contentDescription)

/** A page's [TopBarConfig] as the shell's page state: its title, buttons, menu and back behaviour. */
private fun TopBarConfig.toPageUiState() = PageUiState(
    title = (title as? String)?.let(::PlainTitle),
    leftAction = ((navigationAction ?: startAction) as? TopBarAction)?.toTitleBarAction(),
    rightAction = (action as? TitleBarAction) ?: (action as? TopBarAction)?.toTitleBarAction(),
    menuItems = menuActions.orEmpty().filterIsInstance<PageChromeMenuItem>(),
    backInterceptor = backBehavior as? BackInterceptor,
    actionsVisible = !hidden,
)
