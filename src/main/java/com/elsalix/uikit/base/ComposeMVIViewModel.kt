package com.elsalix.uikit.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class ComposeMVIViewModel : ViewModel() {

    private val intents = Channel<Any?>(Channel.BUFFERED)

    private val effects = MutableStateFlow<Any?>(null)

    abstract suspend fun handleIntent(intent: Any?)

    // 逐条消费 intent，单条处理失败只记录日志，不中断后续处理
    internal fun handleIntents() {
        viewModelScope.launch {
            // consumeAsFlow may be collected only once, so a second call fails in its coroutine.
            intents.consumeAsFlow().collect(IntentCollector(this@ComposeMVIViewModel))
        }
    }

    fun sendIntent(intent: Any?) {
        viewModelScope.launch {
            // Intents sent before handleIntents runs wait in the buffer.
            intents.trySend(intent)
        }
    }

    fun sendEffect(effect: Any?){
        viewModelScope.launch {
            // A StateFlow keeps only the latest effect and does not emit again for a value equal
            // to the current one.
            effects.emit(effect)
        }
    }
}
