package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.model.ConfigureScene
import com.elsalix.zafiro.app.ui.nav.TitleBarMode

/**
 * The provider setup page opened for [scene]: [title] names the preset (onboarding) or the new config
 * (settings), [subtitle] the saved config to edit. [id] keys the page's view model.
 */
data class ConfigureRoute(val scene: ConfigureScene, val title: String? = null, val subtitle: String? = null) : PageDescriptor {
    val id: String get() = listOfNotNull("configure", scene.name.lowercase(), title, subtitle).joinToString(":")
    override fun route() = id
    override fun title(): TitleText =
        ResourceTitle(if (scene == ConfigureScene.Onboarding) R.string.ui_onboard_provider_pick_title else R.string.ui_settings_configure_title)
    override fun titleBarMode() = TitleBarMode.Collapsible
    override fun leftAction(): TitleBarAction? =
        if (scene == ConfigureScene.Onboarding) null else TitleBarAction(Icons.AutoMirrored.Filled.ArrowBack, null, "Back Button")
    override fun rightAction(): TitleBarAction? = null
    override fun hasTitleBarDivider() = false
    override fun allowsBack() = scene != ConfigureScene.Onboarding
}
