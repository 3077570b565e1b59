package unnamed

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.nav.TitleBarMode

/** A page the shell shows: its route, title and title-bar buttons. */
interface PageDescriptor {
    fun route(): String
    fun title(): TitleText
    fun titleBarMode(): TitleBarMode
    fun leftAction(): TitleBarAction?
    fun rightAction(): TitleBarAction?
    fun hasTitleBarDivider(): Boolean
    fun allowsBack(): Boolean
}

/** A page's title: none, a string resource, or plain text. */
sealed interface TitleText

object EmptyTitle : TitleText

data class ResourceTitle(@StringRes val resId: Int) : TitleText

data class PlainTitle(val text: String) : TitleText

/** A title-bar button; without [onClick] the shell gives it the page's default click. */
data class TitleBarAction(val icon: ImageVector, val onClick: (() -> Unit)?, val contentDescription: String)

val MoreIcon: ImageVector get() = Icons.Filled.MoreVert

/** What the title bar shows, keyed so a change of key animates the title. */
sealed interface TitleSpec : KeyedItem

data class TextTitleSpec(val text: String, private val key: String) : TitleSpec {
    override fun getKey(): String = key
}

data class CustomTitleSpec(private val key: String, val content: @Composable () -> Unit) : TitleSpec {
    override fun getKey(): String = key
}

/** The chat page, the shell's root. */
object HomePage : PageDescriptor {
    override fun route() = "home"
    override fun title(): TitleText = ResourceTitle(R.string.app_name)
    override fun titleBarMode() = TitleBarMode.Pinned
    override fun leftAction(): TitleBarAction? = null
    override fun rightAction(): TitleBarAction? = TitleBarAction(Icons.Filled.Settings, null, "Settings Button")
    override fun hasTitleBarDivider() = false
    override fun allowsBack() = true
}
