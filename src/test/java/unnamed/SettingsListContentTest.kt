package unnamed

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SettingsListContentTest {
    @get:Rule val rule = UikitComposeRule()

    /** A slider entry is a setting card showing its value; a tap opens its slider, whose moves and release go out. */
    @Test
    fun aSliderCardOpensIntoItsSliderAndHandsOnTheRelease() {
        val events = mutableListOf<String>()
        val list = SettingsList(null, listOf(SettingsSection(null, SettingsSectionLayout.CardList, listOf(
            SliderEntry("opacity", "Opacity", null, 40f, 10f..100f, "40%", "10%", "100%"),
        ))))
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                SettingsListContent(list, Modifier, null) { e ->
                    events += e.javaClass.simpleName + ":" + ((e as? SliderReleased)?.value ?: (e as? SliderMoved)?.value)
                }
            }
        }
        val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        rule.compose.onNode(slider).assertDoesNotExist()
        rule.compose.onNodeWithText("Opacity").performClick()
        rule.compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(70f) }
        rule.compose.waitForIdle()
        assertEquals(listOf("SliderMoved:70.0", "SliderReleased:70.0"), events)
        rule.compose.onNodeWithTag("opacity").assertExists()
    }
}
