package com.elsalix.zafiro.app.conversation

import unnamed.ConversationRecord
import unnamed.Logger3
import unnamed.Message

private const val TAG = "devuser_zafiro_ConversationDao"

interface ConversationDao {

    suspend fun findConversation(id: String): ConversationRecord?

    suspend fun findEntries(conversationId: String): List<Message>

    suspend fun findMatchingEntries(query: String): List<Message>

    suspend fun countEntries(conversationId: String): Int

    suspend fun insertConversation(conversation: ConversationRecord)

    suspend fun insertEntries(entries: List<Message>)

    suspend fun updateLeaf(leafId: String, conversationId: String)

    suspend fun updateSummary(entryCount: Int, preview: String, conversationId: String)

    /**
     * Each wrapper times the matching find call in wall-clock milliseconds and logs the result
     * size; implementations only supply the abstract queries.
     */
    suspend fun getConversation(id: String): ConversationRecord? {
        val start = System.currentTimeMillis()
        val result = findConversation(id)
        val elapsed = System.currentTimeMillis() - start
        Logger3.debug(TAG, "query getConversation id=$id found=${result != null} elapsedMs=$elapsed")
        return result
    }

    suspend fun listEntries(conversationId: String): List<Message> {
        val start = System.currentTimeMillis()
        val result = findEntries(conversationId)
        val elapsed = System.currentTimeMillis() - start
        Logger3.debug(TAG, "query listEntries conversationId=$conversationId rows=${result.size} elapsedMs=$elapsed")
        return result
    }

    suspend fun searchEntries(query: String): List<Message> {
        val start = System.currentTimeMillis()
        val result = findMatchingEntries(query)
        val elapsed = System.currentTimeMillis() - start
        Logger3.debug(TAG, "query searchEntries query=$query rows=${result.size} elapsedMs=$elapsed")
        return result
    }

    suspend fun forkConversationTransaction(
        record: ConversationRecord,
        entries: List<Message>
    ) {
        // The conversation record is inserted before its entries, so the entries always follow
        // their parent record.
        insertConversation(record)
        insertEntries(entries)
    }

    suspend fun appendEntriesTransaction(
        conversationId: String,
        entries: List<Message>,
        leafId: String,
        preview: String,
        entryCount: Int
    ) {
        // Entries are written first, then the leaf and summary of the same conversation are
        // updated, in that order.
        insertEntries(entries)
        updateLeaf(leafId, conversationId)
        updateSummary(entryCount, preview, conversationId)
    }
}
