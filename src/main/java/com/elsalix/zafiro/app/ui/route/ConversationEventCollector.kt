/*
 * Routes conversation-history UI effects from a flow to caller-supplied callbacks and back to the
 * view model. A chat event calls the lambda held in onReset with its conversation id. An
 * active-conversation deletion runs the suspend lambda in sendMessage, then sends eventSink either
 * a deletion intent or an error intent. Both lambdas are read from their states on every emit, so
 * a lambda swapped into a state is used from the next effect on.
 */
package com.elsalix.zafiro.app.ui.route

import androidx.compose.runtime.MutableState
import unnamed.ActiveConversationDeleted
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryIntent.SetError
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryUiEffect
import com.elsalix.zafiro.app.ui.model.conversation.ConversationHistoryViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ConversationEventCollector(
    scope: CoroutineScope,
    private val onReset: MutableState<(String) -> Unit>,
    private val sendMessage: MutableState<(suspend (String) -> Unit)>,
    private val eventSink: ConversationHistoryViewModel,
) : FlowCollector<ConversationHistoryUiEffect> {
    override suspend fun emit(value: ConversationHistoryUiEffect) {
        when (value) {
            is ConversationHistoryUiEffect.ChatEvent -> onReset.value.invoke(value.conversationId)
            is ConversationHistoryUiEffect.ActiveConversationDeleted -> {
                // runCatching also catches CancellationException, so the failure branch rethrows
                // it; this keeps coroutine cancellation propagating instead of turning it into an
                // error shown on the page.
                runCatching {
                    sendMessage.value(value.conversationId)
                }.onSuccess {
                    // Sent only if the deletion returns without throwing. Any throwable other than
                    // cancellation becomes the page's error, named by its class when it has no message.
                    eventSink.sendIntent(ActiveConversationDeleted(value.conversationId))
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    eventSink.sendIntent(
                        SetError(
                            throwable.message ?: throwable.javaClass.simpleName
                        )
                    )
                }
            }
        }
    }
}
