package com.elsalix.zafiro.app.conversation

import com.elsalix.logging.Level
import com.elsalix.zafiro.app.notification.TurnNotificationManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import com.elsalix.logging.Logger as Logger3
import unnamed.FinishedState
import unnamed.ScreenState

/**
 * 在回合结束（outcome 非空的 FinishedState）时更新会话活动记录，
 * 并通过 TurnNotificationManager 发送通知。
 */
class ActivityTracker(private val sessionIdProvider: () -> String?) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        // Only a finished turn (a FinishedState with an outcome) does anything; every other state
        // returns at once.
        val shouldAct = value is FinishedState && value.outcome != null
        if (!shouldAct) return
        // With no current session id there is nothing to record.
        val sessionId = sessionIdProvider() ?: return
        try {
            ConversationStore.touchConversation(System.currentTimeMillis(), sessionId)
            ConversationStore.setHasUnread(sessionId, true)
            TurnNotificationManager.onTurnEvent(sessionId, value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger3.log(
                Level.WARN,
                "devuser_zafiro_ConversationPersister",
                "trackActivity failed for id=$sessionId: ${e.message}",
                e
            )
        }
    }
}
