package com.elsalix.zafiro.app.conversation

import unnamed.ConversationDao_Impl

// Runs the DAO's own appendEntriesTransaction body, used as the block of a transaction.
internal class AppendEntriesTransactionAction(
    private val store: ConversationDao_Impl,
    private val conversationId: String,
    private val entries: ArrayList<ConversationEntryEntity>,
    private val leafId: String,
    private val preview: String,
    private val entryCount: Int
) : suspend () -> Unit {
    /**
     * All arguments are fixed at construction, so the no-argument block can run later and forwards
     * them unchanged.
     */
    override suspend fun invoke() {
        ConversationDao.appendEntriesTransaction(store, conversationId, entries, leafId, preview, entryCount)
    }
}
