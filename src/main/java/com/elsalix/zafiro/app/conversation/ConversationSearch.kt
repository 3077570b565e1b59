/*
 * Searches stored conversations for a query on the IO dispatcher and returns one result per branch
 * whose title or message text contains it, ignoring case. It loads every branch and the entry rows
 * the store finds for the query, then groups those rows by conversation id. For each branch it
 * checks the title, then the plain text of its matching entries, then the last-message preview,
 * and takes the excerpt from the first body hit. Branches with no match are dropped, and counts
 * and elapsed time are logged.
 */
package com.elsalix.zafiro.app.conversation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.elsalix.logging.Logger as AppLog
import unnamed.ConversationSearchResult
import unnamed.MarkdownPreview
import unnamed.MessageText

object ConversationSearchRepo {

    internal suspend fun searchConversations(query: String): List<ConversationSearchResult> =
        withContext(Dispatchers.IO) {
            val trimmed = query.trim()
            // A blank or whitespace-only query returns an empty list before the store is touched.
            if (trimmed.isEmpty()) return@withContext emptyList()

            val startTimeMs = System.currentTimeMillis()
            val dao = ConversationStore.dao()
            val allBranches = dao.listBranches()
            val entryRows = dao.searchEntries(trimmed)
            val entriesByBranch = entryRows.groupBy { it.conversationId }

            val results = allBranches.mapNotNull { branch ->
                val titleMatch = branch.title.contains(trimmed, ignoreCase = true)
                // A branch with no matching rows gets an empty list, so only its title or preview
                // can match.
                val matchingEntries = entriesByBranch[branch.id].orEmpty()
                var bodyMatch = false
                var snippet: String? = null

                // The first entry whose plain text contains the query supplies the excerpt
                for (row in matchingEntries) {
                    // Rows the store cannot turn into a record are skipped.
                    val record = ConversationStore.entryOf(row) ?: continue
                    val plain = MessageText.plainText(record.content)
                    if (plain.contains(trimmed, ignoreCase = true)) {
                        bodyMatch = true
                        snippet = MarkdownPreview.buildExcerpt(plain, trimmed)
                        break
                    }
                }

                // The preview is checked only when no entry text matched, so an entry excerpt
                // wins.
                if (!bodyMatch && branch.lastMessagePreview.contains(trimmed, ignoreCase = true)) {
                    bodyMatch = true
                    snippet = MarkdownPreview.buildExcerpt(branch.lastMessagePreview, trimmed)
                }

                if (!titleMatch && !bodyMatch) return@mapNotNull null

                // When only the title matched, the snippet stays null.
                ConversationSearchResult(branch, snippet, titleMatch, bodyMatch)
            }

            AppLog.log(
                "appdev_zafiro_ConversationSearchRepo",
                "searchConversations query=\"$trimmed\" totalBranches=${allBranches.size} matchingEntries=${entryRows.size} results=${results.size} elapsedMs=${System.currentTimeMillis() - startTimeMs}"
            )

            results
        }
}

/** The search the history page calls: [ConversationSearchRepo.searchConversations]. */
suspend fun searchConversations(query: String): List<ConversationSearchResult> =
    ConversationSearchRepo.searchConversations(query)
