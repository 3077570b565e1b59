/*
 * Base MVI view model: intents are queued in an unbounded channel and processed one at a time by
 * an IntentCollector started in init, state is kept in a MutableStateFlow updated by reducers, and
 * one-off effects go through a shared flow that is exposed as intentFlow.
 */
package com.elsalix.uikit.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class ComposeMviViewModel<I, S, E> : ViewModel() {

    /**
     * The buffer is unbounded, so trySend never fails for lack of space and intents are handled in
     * the order they were sent.
     */
    private val intents = Channel<I>(Channel.UNLIMITED)

    private val effects = MutableSharedFlow<E>(extraBufferCapacity = 1)

    val intentFlow: SharedFlow<E> = effects.asSharedFlow()

    /**
     * initialState() runs while the base class is being constructed, before subclass property
     * initializers have run.
     */
    val stateFlow: MutableStateFlow<S> = MutableStateFlow(initialState())

    val stateHolder: StateFlow<S> by lazy { stateFlow.asStateFlow() }

    val currentState: S
        get() = stateHolder.value

    init {
        handleIntents()
    }

    abstract fun initialState(): S

    abstract suspend fun handleIntent(intent: I)

    // 逐条消费 intent，单条处理失败只记录日志，不中断后续处理
    internal fun handleIntents() {
        viewModelScope.launch {
            intents.consumeAsFlow().collect(IntentCollector(this@ComposeMviViewModel))
        }
    }

    fun sendIntent(intent: I) {
        viewModelScope.launch {
            intents.trySend(intent)
        }
    }

    fun sendEffect(effect: E){
        viewModelScope.launch {
            // An effect sent while nothing collects intentFlow is dropped.
            effects.emit(effect)
        }
    }

    // 以 CAS 循环应用 reducer，直到状态更新成功
    fun updateState(reducer: (S) -> S) {
        // The reducer can run more than once if another thread changes the state between the read
        // and compareAndSet.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, reducer(current))) return
        }
    }
}
