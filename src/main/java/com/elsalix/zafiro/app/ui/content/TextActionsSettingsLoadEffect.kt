package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TextActionSettingsViewModel
import com.elsalix.zafiro.app.ui.model.TextActionIntent
import kotlinx.coroutines.CoroutineScope

internal class TextActionsSettingsLoadEffect(
    private val viewModel: TextActionSettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each run sends another Load; repeated runs are not merged.
        viewModel.sendIntent(TextActionIntent.Load)
    }
}
