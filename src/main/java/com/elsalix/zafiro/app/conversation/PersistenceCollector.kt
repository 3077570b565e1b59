package com.elsalix.zafiro.app.conversation

import com.elsalix.logging.Level
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import com.elsalix.logging.Logger as Logger3
import unnamed.Conversation

/**
 * 将会话快照追加写入本地数据库。
 * 写入失败时记录日志，并清除该会话的已持久化计数。
 */
object PersistenceCollector : FlowCollector<Conversation?> {
    override suspend fun emit(value: Conversation?) {
        if (value == null) return
        try {
            ConversationPersister.persistNow(value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger3.log(
                Level.ERROR,
                "devuser_zafiro_ConversationPersister",
                "persist failed sessionId=${value.id} errorType=${e::class.simpleName} message=${e.message}",
                null
            )
            // Dropping the cached count makes the next persistNow re-read it from the database, so
            // unwritten entries are retried, not skipped.
            ConversationPersister.persistedCounts.remove(value.id)
        }
    }
}
