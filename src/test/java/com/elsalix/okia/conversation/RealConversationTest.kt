package com.elsalix.okia.conversation

import com.elsalix.okia.message.Message
import com.elsalix.okia.message.TextPart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealConversationTest {
    private fun user(text: String) = Message.User(listOf(TextPart(text)))

    @Test
    fun rewindBranchesAndThePathFollowsTheLeaf(): Unit = runBlocking {
        val conversation = RealConversation("c1")
        val (a, b) = conversation.appendAll(listOf(user("a"), user("b")))
        conversation.append(user("c"))
        conversation.rewind(a.id)
        val d = conversation.append(user("d"))

        // The new entry hangs under the rewound one; the old branch stays in history.
        assertEquals(a.id, d.parentId)
        assertEquals(listOf(user("a"), user("d")), conversation.getMessages())
        assertEquals(listOf(a.id, b.id), conversation.pathTo(b.id).map { it.id })
        assertEquals(4, conversation.current.history.size)

        val snapshot = conversation.snapshot(LiveState("partial"))
        assertEquals(d.id, snapshot.leafId)
        assertEquals(listOf(a.id, d.id), snapshot.history.map { (it as SnapshotEntry).id })
        assertEquals(LiveState("partial"), snapshot.live)

        assertThrows(IllegalArgumentException::class.java) { runBlocking { conversation.rewind("missing") } }
    }

    @Test
    fun duplicateOrUnknownInitialEntriesAreRejected() {
        val entry = ConversationEntry("x", null, 0L, user("x"))
        assertThrows(IllegalArgumentException::class.java) { RealConversation("c", null, listOf(entry, entry)) }
        assertThrows(IllegalArgumentException::class.java) { RealConversation("c", "y", listOf(entry)) }
    }
}
