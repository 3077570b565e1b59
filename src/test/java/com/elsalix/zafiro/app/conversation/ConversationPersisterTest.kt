package com.elsalix.zafiro.app.conversation

import com.elsalix.okia.conversation.ConversationEntry
import com.elsalix.okia.conversation.LiveState
import com.elsalix.okia.conversation.RealConversation
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart
import com.elsalix.okia.message.ToolCall
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.message.ToolUsePart
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TokenUsage
import unnamed.openConversationStorage

@RunWith(RobolectricTestRunner::class)
class ConversationPersisterTest {

    @Before
    fun open() {
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        ConversationPersister.persistedCounts.clear()
    }

    @After
    fun close() {
        ConversationStore.storage?.close()
        ConversationStore.storage = null
    }

    @Test
    fun snapshotsAreAppendedIncrementallyAndANewDatabaseReadsThemBack() = runBlocking {
        ConversationStore.create("c1", "What is in the box?")
        val conversation = RealConversation("c1")
        conversation.append(Message.User(listOf(TextPart("What is in the box?"))))
        conversation.append(Message.Assistant(listOf(ToolUsePart(ToolCall("t1", "open_box", "{}"))), usage = TokenUsage(3, 10, 4, 0, 0, 0)))
        ConversationPersisterStartAction(flowOf(null, conversation.snapshot(LiveState()))).invoke(this)
        assertEquals(2, ConversationStore.dao().countEntries("c1"))

        conversation.append(Message.ToolResult("t1", "open_box", ToolOutcome.Text("a cat")))
        val last = conversation.append(Message.Assistant(listOf(TextPart("There is a **cat** in the box."))))
        ConversationPersisterStartAction(flowOf(conversation.snapshot(LiveState()))).invoke(this)

        // A new database instance, as a new process would open it.
        ConversationStore.storage!!.close()
        ConversationStore.storage = openConversationStorage(RuntimeEnvironment.getApplication())
        val stored = ConversationStore.getConversation("c1")!!
        assertEquals(last.id, stored.conversation.leafId)
        assertEquals(4, stored.conversation.turnCount)
        assertEquals("There is a cat in the b...", stored.conversation.lastMessagePreview)

        // The tree restores as the agent restores it: the same messages on the path to the leaf.
        @Suppress("UNCHECKED_CAST")
        val history = stored.session.history as List<ConversationEntry>
        val restored = RealConversation("c1", stored.session.leafId, history)
        assertEquals(conversation.getMessages(), restored.getMessages())
        assertNull(restored.pathTo(last.id).first().parentId)
    }

    @Test
    fun aFailedWriteIsRetriedByTheNextSnapshot() = runBlocking {
        // No conversation row yet: the entries' foreign key fails, and nothing counts as persisted.
        val conversation = RealConversation("c2")
        conversation.append(Message.User(listOf(TextPart("hello"))))
        PersistenceCollector.emit(conversation.snapshot(LiveState()))
        assertEquals(0, ConversationStore.dao().countEntries("c2"))

        ConversationStore.create("c2", "hello")
        PersistenceCollector.emit(conversation.snapshot(LiveState()))
        assertEquals(1, ConversationStore.dao().countEntries("c2"))
    }
}
