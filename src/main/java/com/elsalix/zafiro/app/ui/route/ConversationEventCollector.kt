package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.MutableState
import unnamed.ActiveConversationDeleted
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each lambda is read from its MutableState at emit time, so replacing a state value redirects
 * later events.
 */
class ConversationEventCollector(
    scope: CoroutineScope,
    private val onReset: MutableState<(ResetData?) -> Unit>,
    private val sendMessage: MutableState<(suspend (String) -> Unit)>,
    private val eventSink: ConversationHistoryViewModel,
) : FlowCollector<ConversationEvent> {
    override suspend fun emit(value: ConversationEvent) {
        when (value) {
            is ResetEvent -> onReset.value.invoke(value.data)
            is SendMessageEvent -> {
                runCatching {
                    sendMessage.value(value.conversationId)
                }.onSuccess {
                    // Sent only if the send lambda returns without throwing. Any throwable becomes
                    // an ErrorEvent, named by its class when it has no message.
                    eventSink.sendIntent(ActiveConversationDeleted(value.conversationId))
                }.onFailure { throwable ->
                    eventSink.sendIntent(
                        ErrorEvent(
                            throwable.message ?: throwable.javaClass.simpleName
                        )
                    )
                }
            }
        }
    }
}
