package com.elsalix.zafiro.app.ui.home.composer

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import org.robolectric.RuntimeEnvironment
import com.elsalix.zafiro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's whole chain: first-commit code over AAR classes, in Robolectric with the app's linked resources. */
@RunWith(RobolectricTestRunner::class)
class SyncComposerTextTest {
    @Test
    fun replacesChangedTextWithCaretAtEndAndKeepsCaretOtherwise() {
        val empty = mutableStateOf(true)
        val field = mutableStateOf(TextFieldValue("abc", TextRange(1)))

        syncComposerText("abc", empty, field)
        assertEquals(TextRange(1), field.value.selection)

        syncComposerText("hello", empty, field)
        assertEquals("hello", field.value.text)
        assertEquals(TextRange(5), field.value.selection)
    }

    @Test
    fun appResourcesAndLibraryThemeAreLinked() {
        val context = RuntimeEnvironment.getApplication() as Context
        assertEquals("Zafiro", context.getString(R.string.app_name))
        context.setTheme(R.style.Theme_Zafiro)
        val value = TypedValue()
        // colorPrimary is declared by the Material components AAR, whose res the build links
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
    }
}
