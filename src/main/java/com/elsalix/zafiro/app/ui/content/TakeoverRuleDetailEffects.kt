@file:JvmName("TakeoverRuleDetailEffects")

package com.elsalix.zafiro.app.ui.content

import com.elsalix.zafiro.app.ui.model.TakeoverSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.TakeoverSettingsEffect

/** Closes the detail page once a save or delete closes the editor. */
fun closeOnEditorClose(viewModel: TakeoverSettingsViewModel, onBack: () -> Unit): suspend CoroutineScope.() -> Unit = {
    viewModel.intentFlow.collect { effect ->
        if (effect == TakeoverSettingsEffect.CloseEditor) onBack()
    }
}
