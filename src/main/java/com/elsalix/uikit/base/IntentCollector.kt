/*
 * Turns a ComposeMviViewModel into a FlowCollector: each intent goes to handleIntent, and an
 * Exception is logged with the view model's class name instead of ending the collection.
 */
package com.elsalix.uikit.base

import com.elsalix.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import com.elsalix.logging.Logger

class IntentCollector<I>(
    private val viewModel: ComposeMviViewModel<I, *, *>
) : FlowCollector<I> {
    override suspend fun emit(value: I) {
        try {
            viewModel.handleIntent(value)
        } catch (e: CancellationException) {
            // CancellationException is rethrown so that cancelling viewModelScope still stops
            // collection.
            throw e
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
