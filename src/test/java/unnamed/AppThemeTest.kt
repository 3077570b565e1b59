package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.ThemeStyle
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class AppThemeTest {
    @get:Rule val rule = UikitComposeRule()

    /** A colour chosen on the Theme page (Mint) makes the whole scheme, not only primary. */
    @Test
    fun aChosenColourMakesTheSurfaceAndContainerRoles() {
        lateinit var scheme: ColorScheme
        rule.compose.setContent {
            AppTheme(darkTheme = false, dynamicColor = false, seedColor = Color(0xFF52DBC9), themeStyle = ThemeStyle.Material3) {
                scheme = MaterialTheme.colorScheme
            }
        }
        rule.compose.waitForIdle()
        val stock = lightColorScheme()
        assertNotEquals(stock.surface, scheme.surface)
        assertNotEquals(stock.surfaceContainer, scheme.surfaceContainer)
        assertNotEquals(stock.primaryContainer, scheme.primaryContainer)
        assertNotEquals(stock.secondaryContainer, scheme.secondaryContainer)
    }
}
