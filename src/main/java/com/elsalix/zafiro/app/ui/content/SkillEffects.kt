@file:JvmName("SkillEffects")

package com.elsalix.zafiro.app.ui.content

import unnamed.ImportRequest
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.elsalix.zafiro.app.ui.model.SkillSettingsViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import unnamed.SkillDetailPage

/* The effects of the skill pages, as the Java pages launch them. */

fun loadSkillsEffect(viewModel: SkillSettingsViewModel): suspend CoroutineScope.() -> Unit = { loadSkillsAndCollect(viewModel) }

fun detailLoadEffect(viewModel: SkillSettingsViewModel, page: SkillDetailPage): suspend CoroutineScope.() -> Unit =
    { loadSkillDetail(viewModel, page) }

fun detailEventsEffect(viewModel: SkillSettingsViewModel, onBack: () -> Unit): suspend CoroutineScope.() -> Unit =
    { collectSkillIntents(viewModel, onBack) }

/**
 * The import picker's result: the chosen folder (a document tree) is copied into the app's cache, and the copy
 * is handed to the view model to import. No folder chosen, nothing happens.
 */
fun importResultHandler(context: Context, viewModel: SkillSettingsViewModel): (Uri?) -> Unit = handler@{ uri ->
    val tree = uri?.let { DocumentFile.fromTreeUri(context, it) } ?: return@handler
    val target = File(File(context.cacheDir, "skill-import"), tree.name ?: "skill")
    target.deleteRecursively()
    // A failed or partial copy is deleted rather than imported.
    if (!CustomPyToolScreens.copyDocumentTree(context, tree, target)) {
        target.deleteRecursively()
        return@handler
    }
    viewModel.sendIntent(ImportRequest(target))
}
