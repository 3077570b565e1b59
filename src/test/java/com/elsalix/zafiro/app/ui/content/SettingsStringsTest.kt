package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsStringsTest {
    /** A settings summary or group title says what it is about, not its own key ("Retry summary", "Group network"). */
    @Test
    fun noSettingsSummaryOrGroupTitleOnlyRepeatsItsKey() {
        val resources = RuntimeEnvironment.getApplication().resources
        val placeholders = R.string::class.java.fields
            .filter { it.name.startsWith("ui_settings_") && (it.name.endsWith("_summary") || "_group_" in it.name) }
            .filter { field ->
                val words = resources.getString(field.getInt(null)).lowercase().split(Regex("[^a-z]+")).filter { it.isNotEmpty() }
                // The placeholder is the key's own words, "summary" or "group" among them.
                ("summary" in words || "group" in words) && field.name.split('_').containsAll(words)
            }
            .map { it.name }
        assertEquals(emptyList<String>(), placeholders)
    }
}
