package com.elsalix.zafiro.app.conversation

import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.openConversationStorage

@RunWith(RobolectricTestRunner::class)
class ConversationStoreTest {

    @Before
    fun open() {
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    private fun entry(conversationId: String, id: String, parentId: String?, text: String) =
        ConversationEntryEntity(0L, conversationId, id, parentId, ConversationStore.json.encodeToString(Message.serializer(), Message.User(listOf(TextPart(text)))))

    /** Writes a conversation of three entries; returns nothing, the store holds it. */
    private suspend fun writeConversation(id: String, title: String) {
        ConversationStore.create(id, "first question", title)
        ConversationStore.dao().appendEntriesTransaction(
            id,
            listOf(entry(id, "e1", null, "hello there"), entry(id, "e2", "e1", "the answer"), entry(id, "e3", "e2", "more")),
            "e3", "more", 3
        )
    }

    @Test
    fun writtenConversationIsReadBackByANewDatabaseInstance() = runBlocking {
        writeConversation("c1", "Trip plans")
        ConversationStore.storage!!.close()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())

        val stored = ConversationStore.getConversation("c1")!!
        assertEquals("Trip plans", stored.conversation.title)
        assertEquals("e3", stored.conversation.leafId)
        assertEquals("more", stored.conversation.lastMessagePreview)
        assertEquals(3, stored.conversation.turnCount)
        assertEquals(setOf("e1", "e2", "e3"), stored.entries.map { it.id }.toSet())
        assertEquals(3, ConversationStore.dao().countEntries("c1"))
        assertNull(ConversationStore.getConversation("missing"))
    }

    @Test
    fun forkCopiesEveryEntryRewindEndsAtTheEntryAndRenameMarksTheTitleEdited() = runBlocking {
        ConversationStore.forkTitle = "%1\$s (fork)"
        ConversationStore.rewindTitle = "%1\$s (rewind)"
        writeConversation("c1", "Trip plans")

        val fork = ConversationStore.forkConversation("c1", "c2")!!
        assertEquals("Trip plans (fork)", fork.title)
        assertEquals("c1", fork.parentId)
        assertEquals("c1", fork.rootId)
        assertEquals("e3", ConversationStore.findConversation("c2")!!.leafId)
        assertEquals(3, ConversationStore.dao().countEntries("c2"))

        val rewind = ConversationStore.forkConversation("c1", "c3", rewindTo = "e2")!!
        assertEquals("Trip plans (rewind)", rewind.title)
        val stored = ConversationStore.getConversation("c3")!!
        assertEquals("e2", stored.conversation.leafId)
        assertEquals(listOf("e1", "e2"), stored.entries.map { it.id }.sorted())
        assertNull(ConversationStore.forkConversation("missing", "c4"))

        ConversationStore.renameConversation("c2", "Trip, plan B")
        assertEquals("Trip, plan B", ConversationStore.findConversation("c2")!!.title)
        assertTrue(ConversationStore.findConversation("c2")!!.titleEdited)

        // Deleting removes the conversation with its entries; its source and the other fork stay.
        ConversationStore.deleteConversation("c3")
        assertFalse(ConversationStore.exists("c3"))
        assertEquals(0, ConversationStore.dao().countEntries("c3"))
        assertTrue(ConversationStore.exists("c1") && ConversationStore.exists("c2"))
    }

    @Test
    fun activityIsTrackedAsLastActivityAndUnread() = runBlocking {
        writeConversation("c1", "Trip plans")
        ConversationStore.touchConversation(1234L, "c1")
        ConversationStore.setHasUnread("c1", true)
        val record = ConversationStore.findConversation("c1")!!
        assertEquals(1234L, record.updatedAt)
        assertTrue(record.hasUnread)
        ConversationStore.setHasUnread("c1", false)
        assertFalse(ConversationStore.findConversation("c1")!!.hasUnread)

        // The observed list (most recently active first) follows new activity.
        writeConversation("c2", "Groceries")
        val observed = async(Dispatchers.Default) {
            withTimeout(10_000) { ConversationStore.dao().observeConversations().first { it.firstOrNull()?.id == "c1" } }
        }
        assertEquals("c2", ConversationStore.dao().observeConversations().first().first().id)
        ConversationStore.touchConversation(System.currentTimeMillis() + 60_000, "c1")
        assertEquals(listOf("c1", "c2"), observed.await().map { it.id })
    }

    @Test
    fun searchFindsTitlesAndBodiesWithExcerpts() = runBlocking {
        writeConversation("c1", "Trip plans")
        writeConversation("c2", "Groceries")

        val byTitle = searchConversations("trip")
        assertEquals(listOf("c1"), byTitle.map { it.summary.id })
        assertTrue(byTitle.single().matchedInTitle)
        assertFalse(byTitle.single().matchedInBody)
        assertNull(byTitle.single().matchedSnippet)

        val byBody = searchConversations("ANSWER")
        assertEquals(setOf("c1", "c2"), byBody.map { it.summary.id }.toSet())
        assertTrue(byBody.all { it.matchedInBody && !it.matchedInTitle })
        assertEquals("the answer", byBody.first().matchedSnippet)

        // A match inside the stored JSON's keys and type names only is not a body match.
        assertTrue(searchConversations("content").isEmpty())
        assertTrue(searchConversations("okia").isEmpty())
        assertTrue(searchConversations("   ").isEmpty())
    }
}
