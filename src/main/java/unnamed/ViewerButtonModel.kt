package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import com.elsalix.zafiro.app.ui.nav.TitleBarMode
import com.elsalix.zafiro.app.ui.viewer.ViewerItem

/** The viewer's page, opened from the chat on [item] (an image, several images, or a text file); back closes it. */
data class ViewerButtonModel(@JvmField val item: ViewerItem) : PageDescriptor {
    override fun route() = "viewer"
    override fun title(): TitleText = EmptyTitle
    override fun titleBarMode() = TitleBarMode.Pinned
    override fun leftAction(): TitleBarAction? = TitleBarAction(Icons.AutoMirrored.Filled.ArrowBack, null, "Back Button")
    override fun rightAction(): TitleBarAction? = null
    override fun hasTitleBarDivider() = false
    override fun allowsBack() = true
}
