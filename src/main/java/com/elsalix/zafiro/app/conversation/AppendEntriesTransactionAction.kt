package com.elsalix.zafiro.app.conversation

import unnamed.ConversationDao_Impl

// Runs the DAO's own appendEntriesTransaction body, used as the block of a transaction.
internal class AppendEntriesTransactionAction(
    private val store: ConversationDao_Impl,
    private val id: String,
    private val list: ArrayList<ConversationEntryEntity>,
    private val firstText: String,
    private val secondText: String,
    private val i: Int
) : suspend () -> Unit {
    /**
     * All arguments are fixed at construction, so the no-argument block can run later and forwards
     * them unchanged.
     */
    override suspend fun invoke() {
        ConversationDao.appendEntriesTransaction(store, id, list, firstText, secondText, i)
    }
}
