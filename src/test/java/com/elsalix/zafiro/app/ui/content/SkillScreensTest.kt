package com.elsalix.zafiro.app.ui.content

import unnamed.LoadDetail
import unnamed.ImportRequest
import android.os.Looper
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import unnamed.LocalPageUiSlot
import unnamed.PageUiRegistry
import unnamed.PageUiSlot
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.elsalix.uikit.UikitComposeRule
import com.elsalix.uikit.base.LocalThemeStyle
import com.elsalix.uikit.base.ThemeStyle
import com.elsalix.uikit.infra.LiquidScreen
import com.elsalix.zafiro.app.ui.model.SkillSettingsIntent
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import com.elsalix.zafiro.repo.SettingsRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import unnamed.SkillDetailPage

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class SkillScreensTest {
    @get:Rule val rule = UikitComposeRule()

    @Before
    fun setUp() {
        SettingsRepository.context = RuntimeEnvironment.getApplication()
    }

    /** A view model of its own, loaded with the skill's detail: what the store holds now (or its read error). */
    private fun stored(): SkillSettingsViewModel {
        val vm = SkillSettingsViewModel()
        vm.sendIntent(SkillSettingsIntent.Load)
        vm.sendIntent(LoadDetail("weather", ""))
        rule.compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // A read that lands while an overwrite swaps the folder fails: the caller's wait asks again.
            !vm.currentState.isLoading && (vm.currentState.detail.id == "weather" || vm.currentState.error != null) ||
                vm.currentState.skills.isEmpty()
        }
        return vm
    }

    @Test
    fun switchASkillOffThenOpenEditSaveAndDeleteIt() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "import/weather").apply { mkdirs() }
        File(dir, "SKILL.md").writeText("---\nname: Weather\n---\nAsk the sky.\n")
        val seed = SkillSettingsViewModel()
        seed.sendIntent(ImportRequest(dir))
        rule.compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); seed.currentState.skills.isNotEmpty() }

        var detail by mutableStateOf<SkillDetailPage?>(null)
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3) {
                LiquidScreen {
                    Column {
                        val open = detail
                        if (open == null) {
                            SkillScreens.SkillsSettingsContent(
                                { id: Any?, title: Any? -> detail = SkillDetailPage(id as String, title as String) },
                                currentComposer, 0,
                            )
                        } else {
                            SkillScreens.skillDetailContent(open, { detail = null }, currentComposer, 0)
                        }
                    }
                }
            }
        }
        rule.compose.onNodeWithContentDescription("Weather").performClick()
        rule.compose.waitUntil(5_000) { !stored().currentState.skills.single().enabled }

        rule.compose.onNodeWithText("Weather").performClick()
        rule.compose.waitUntil(5_000) {
            rule.compose.onAllNodes(hasSetTextAction() and hasText("Ask the sky.", substring = true))
                .fetchSemanticsNodes().isNotEmpty()
        }
        rule.compose.onNode(hasSetTextAction()).performTextClearance()
        rule.compose.onNode(hasSetTextAction()).performTextInput("---\nname: Weather\n---\nAsk the wind.\n")
        rule.compose.onNodeWithText("Save").performScrollTo().performClick()
        rule.compose.waitUntil(5_000) { stored().currentState.detail.content.contains("Ask the wind.") }

        rule.compose.onNodeWithText("Delete").performScrollTo().performClick()
        rule.compose.onNodeWithText("Delete “Weather”?").assertExists()
        rule.compose.onAllNodes(hasText("Delete"))[1].performClick()
        rule.compose.waitUntil(5_000) { detail == null }
        assertEquals(emptyList<Any>(), stored().currentState.skills)
    }

    @Test
    fun importingAFolderFromThePickerAsksBeforeOverwritingTheSkillOfTheSameName() {
        val app = RuntimeEnvironment.getApplication()
        val seedDir = File(app.cacheDir, "import/weather").apply { mkdirs() }
        File(seedDir, "SKILL.md").writeText("---\nname: Weather\n---\nAsk the sky.\n")
        val seed = SkillSettingsViewModel()
        seed.sendIntent(ImportRequest(seedDir))
        rule.compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); seed.currentState.skills.isNotEmpty() }
        // The folder the picker hands back: a newer "weather" skill, served by a documents provider.
        FolderDocuments.root = File(app.filesDir, "picked").apply { File(this, "weather").mkdirs() }
        File(FolderDocuments.root, "weather/SKILL.md").writeText("---\nname: Weather\n---\nAsk the wind.\n")
        Robolectric.setupContentProvider(FolderDocuments::class.java, FolderDocuments.AUTHORITY)

        val pages = PageUiRegistry()
        rule.compose.setContent {
            CompositionLocalProvider(LocalThemeStyle provides ThemeStyle.Material3, LocalPageUiSlot provides PageUiSlot(pages, "page")) {
                LiquidScreen {
                    Column {
                        pages.states["page"]?.rightAction?.let { action ->
                            IconButton(onClick = action.onClick!!) { Icon(action.icon, action.contentDescription) }
                        }
                        SkillScreens.SkillsSettingsContent({ _: Any?, _: Any? -> }, currentComposer, 0)
                    }
                }
            }
        }
        // The picked file's bytes (Robolectric's resolver can't close a provider's file descriptor on this JDK).
        shadowOf(rule.compose.activity.contentResolver).registerInputStream(
            DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri(FolderDocuments.AUTHORITY, "weather"), "weather/SKILL.md"),
            File(FolderDocuments.root, "weather/SKILL.md").inputStream(),
        )
        rule.compose.onNodeWithContentDescription("Add Button").performClick()
        val picker = shadowOf(rule.compose.activity).nextStartedActivityForResult
        shadowOf(rule.compose.activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildTreeDocumentUri(FolderDocuments.AUTHORITY, "weather")))

        // The same name asks first; overwriting stores the picked folder's skill.
        rule.compose.waitUntil(5_000) { rule.compose.onAllNodesWithText("Overwrite").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(stored().currentState.detail.content.contains("Ask the sky."))
        rule.compose.onNodeWithText("Overwrite").performClick()
        rule.compose.waitUntil(5_000) { stored().currentState.detail.content.contains("Ask the wind.") }
    }
}

/**
 * The picked folder's documents provider: lists [root]'s files (document ids are paths under it) by the document URIs
 * the system's folder picker hands out.
 */
class FolderDocuments : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.elsalix.zafiro.test.folders"
        lateinit var root: File
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        val ids = if (uri.lastPathSegment == "children") File(root, id).list().orEmpty().map { "$id/$it" } else listOf(id)
        val names = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE)
        return MatrixCursor(names).apply {
            for (each in ids) {
                val file = File(root, each)
                val values = mapOf(
                    Document.COLUMN_DOCUMENT_ID to each, Document.COLUMN_DISPLAY_NAME to file.name,
                    Document.COLUMN_MIME_TYPE to if (file.isDirectory) Document.MIME_TYPE_DIR else "text/markdown",
                    Document.COLUMN_SIZE to file.length(), Document.COLUMN_FLAGS to 0, Document.COLUMN_LAST_MODIFIED to file.lastModified(),
                )
                addRow(names.map { values[it] })
            }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
