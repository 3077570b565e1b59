package com.elsalix.zafiro.app.conversation

import java.util.ArrayList
import unnamed.ConversationDao_Impl

// Runs the DAO's own forkConversationTransaction body, used as the block of a transaction.
internal class ForkConversationTransactionAction(
    private val store: ConversationDao_Impl,
    private val record: ConversationEntity,
    private val entries: ArrayList<ConversationEntryEntity>
) : suspend () -> Unit {
    /**
     * Forwards the captured record and entry list unchanged, so the whole fork runs in one call.
     */
    override suspend fun invoke() {
        ConversationDao.forkConversationTransaction(store, record, entries)
    }
}
