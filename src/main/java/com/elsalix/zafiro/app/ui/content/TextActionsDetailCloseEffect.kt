package com.elsalix.zafiro.app.ui.content

import androidx.compose.runtime.MutableState
import com.elsalix.zafiro.app.ui.model.TextActionEffect
import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import kotlinx.coroutines.CoroutineScope

internal class TextActionsDetailCloseEffect(
    private val viewModel: TextActionSettingsViewModel,
    private val onDismiss: () -> Unit,
    private val items: MutableState<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as intentFlow keeps emitting; a completed save or delete closes the
        // editor.
        viewModel.intentFlow.collect { if (it == TextActionEffect.Completed) onDismiss() }
    }
}
