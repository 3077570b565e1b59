package com.elsalix.uikit.base

import com.elsalix.logging.Level
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Logger

class IntentCollector(
    private val viewModel: ComposeMVIViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            // Only Exception is caught: a failing intent is logged, and collection of the next
            // intents continues.
            viewModel.handleIntent(value)
        } catch (e: Exception) {
            Logger.log(
                Level.ERROR,
                "devuser_zafiro_ViewModel",
                "${viewModel::class.simpleName ?: "ComposeMVIViewModel"}: ${e.message ?: "Unhandled intent error"}",
                e
            )
        }
    }
}
