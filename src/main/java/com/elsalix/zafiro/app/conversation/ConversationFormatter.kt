/*
 * Rebuilds a stored session into turns the UI can render, and keeps the live session written back
 * to storage. assembleConversation walks the entry tree from the leaf up through the parent ids,
 * reverses that path into chronological order and folds it into turns. Each user message opens a
 * turn, and assistant blocks and tool results are added to the latest turn. It returns the title,
 * the raw messages for resuming the engine and an AgentState. startSync turns each session update
 * into an indexed snapshot and launches two coroutines in the caller's scope, one that writes the
 * snapshots and one that tracks screen-status activity.
 */
package com.elsalix.zafiro.app.conversation

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.okia.conversation.ConversationEntry
import com.elsalix.okia.conversation.SnapshotEntry
import com.elsalix.okia.message.ImagePart
import com.elsalix.okia.message.Message
import com.elsalix.okia.message.ReasoningPart
import com.elsalix.okia.message.TextPart as MessageText
import com.elsalix.okia.message.ToolOutcome
import com.elsalix.okia.message.ToolUsePart
import com.elsalix.zafiro.chat.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AgentState
import unnamed.ChatTurn
import unnamed.Conversation
import unnamed.ImageData
import unnamed.ScreenState
import unnamed.TextPart
import unnamed.ThinkingPart
import unnamed.ToolCallView
import unnamed.ToolError
import unnamed.ToolOutput
import unnamed.ToolPart
import unnamed.parseKeepTurnsSummary
import unnamed.partId
import unnamed.totalTokens
import unnamed.turnId

class ConversationFormatter : ConversationService {

    /**
     * 根据会话 ID 组装供 UI 直接渲染的数据：标题、引擎续聊用的消息、界面状态。
     *
     * @param sessionId 目标会话 ID
     * @return 组装完成的可视化实体；若会话不存在则返回 null
     */
    suspend fun assembleConversation(sessionId: String): StoredAgentConversation? {
        val conv = ConversationStore.getConversation(sessionId) ?: return null
        val session = conv.session
        val startMs = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val byId = (session.history as List<ConversationEntry>).associateBy { it.id }
        // Only entries on the chain from leafId up through the parents are kept, so branches off
        // that chain are dropped. A null or unknown leafId gives an empty list and a state with no
        // turns.
        val entries = generateSequence(session.leafId?.let(byId::get)) { it.parentId?.let(byId::get) }.toList().asReversed()

        val turns = mutableListOf<ChatTurn>()
        var totalTokens: Long? = null

        for (entry in entries) {
            when (val msg = entry.message) {
                is Message.User -> {
                    // Text parts are joined with newlines, so an image-only message gives an empty
                    // string here.
                    val plainText = msg.content.filterIsInstance<MessageText>().joinToString("\n") { it.text }
                    // A tool's images (the screenshot after its answer, sent on to the model) stay in the turn that called it.
                    if (plainText.isEmpty() && entries.getOrNull(entries.indexOf(entry) - 1)?.message is Message.ToolResult) continue

                    // A message that parses as a keep-turns summary becomes an empty turn flagged
                    // isCompaction instead of showing its text.
                    if (parseKeepTurnsSummary(plainText).payload != null) {
                        turns += ChatTurn(id = turnId(turns.size), text = "", isCompaction = true)
                        continue
                    }

                    turns += ChatTurn(
                        id = turnId(turns.size),
                        text = plainText,
                        images = msg.content.filterIsInstance<ImagePart>().map { ImageData(it.data, it.mimeType) },
                    )
                }

                is Message.Assistant -> {
                    // Each assistant message that reports usage overwrites the count, so
                    // contextTokens holds the latest reported total, or null if none was reported.
                    msg.usage?.let { usage -> totalTokens = totalTokens(usage) }
                    var currentTurn = turns.lastOrNull()
                    // Assistant output that comes before any user turn has no turn to attach to,
                    // so it is logged and dropped.
                    if (currentTurn == null) {
                        Logger.log(
                            Level.WARN,
                            "sample_zafiro_ConversationFormatter",
                            "assistant entry skipped entryId=${entry.id} reason=noUserTurn",
                            null
                        )
                        continue
                    }
                    val turnIndex = turns.lastIndex
                    for (block in msg.content) {
                        // The key is taken before appending, so it matches the new block's
                        // position. For example, a third block in turn 2 gets partId(2, 2).
                        val tag = partId(turnIndex, currentTurn!!.items.size)
                        when (block) {
                            is ReasoningPart -> {
                                // Blank reasoning adds nothing, and continue moves on to the next
                                // block of the same message.
                                if (block.text.isBlank()) continue
                                currentTurn = currentTurn.copy(items = currentTurn.items + ThinkingPart(tag, block.text, null, true))
                            }

                            is MessageText -> {
                                val chunk = block.text
                                if (chunk.isBlank()) continue
                                val last = currentTurn.items.lastOrNull()
                                // Adjacent text chunks merge and keep the first chunk's id. For
                                // example, "Hel" and then "lo" give one TextPart "Hello" with the
                                // earlier tag.
                                currentTurn = if (last is TextPart) {
                                    // 连续的文本片段合并到上一个文本块中
                                    currentTurn.copy(items = currentTurn.items.dropLast(1) + TextPart(last.id, last.text + chunk))
                                } else {
                                    currentTurn.copy(items = currentTurn.items + TextPart(tag, chunk))
                                }
                            }

                            is ToolUsePart -> {
                                val call = block.call
                                // The call starts with a null result, which is filled in once a
                                // ToolResult with the same call id arrives.
                                currentTurn = currentTurn.copy(
                                    items = currentTurn.items + ToolPart(tag, ToolCallView(call.id, call.name, call.name, call.arguments), null)
                                )
                            }

                            is ImagePart -> {}
                        }
                    }
                    // The turn was rebuilt as copies, so the finished copy replaces the last turn
                    // in the list.
                    turns[turns.lastIndex] = currentTurn!!
                }

                is Message.ToolResult -> {
                    // Results are matched only against the latest turn, taking the last ToolPart
                    // with the same call id. A result with no turn or no matching call is ignored.
                    val turn = turns.lastOrNull() ?: continue
                    val callIndex = turn.items.indexOfLast { it is ToolPart && it.call.id == msg.callId }
                    if (callIndex == -1) continue
                    val call = turn.items[callIndex] as ToolPart
                    val mappedResult = when (val result = msg.outcome) {
                        is ToolOutcome.Text -> ToolOutput(result.text, emptyList())
                        is ToolOutcome.Error -> ToolError(result.error, result.output)
                    }
                    // Only the matched tool part is replaced, so the order of the turn's items
                    // stays as it was.
                    turns[turns.lastIndex] = turn.copy(items = turn.items.toMutableList().also { it[callIndex] = call.copy(result = mappedResult) })
                }
            }
        }
        val state = AgentState(
            conversationId = session.id,
            turns = turns,
            contextTokens = totalTokens,
        )
        Logger.i(
            "sample_zafiro_ConversationFormatter",
            "assemble conversation entries=${entries.size} turns=${turns.size} elapsedMs=${System.currentTimeMillis() - startMs}"
        )
        // The message list covers every entry on the path, including those the UI turns skipped or
        // merged.
        return StoredAgentConversation(conv.conversation.title, entries.map { it.message }, state)
    }

    /**
     * Loading is simply assembling the conversation with the given id.
     */
    override suspend fun load(id: String): StoredAgentConversation? = assembleConversation(id)

    /**
     * 在 [scope] 中启动会话持久化：会话的消息按当前会话 ID 追加写入。
     */
    override fun startSync(
        scope: CoroutineScope,
        info: StateFlow<SessionInfo?>,
        status: StateFlow<ScreenState>,
        conversationId: () -> String?
    ) {
        // Entry ids follow the message's place in the conversation, so a message keeps its id
        // from one snapshot to the next and each new one is parented on the one before.
        val snapshots = info.map { session ->
            val id = conversationId() ?: return@map null
            // An update yields null when there is no current conversation id or no session.
            // conversationId is read on every update, so snapshots follow whichever conversation
            // is current.
            session ?: return@map null
            val now = System.currentTimeMillis()
            // All entries in one snapshot share a single timestamp. The third message of
            // conversation "c1" gets the id "c1:2".
            Conversation(id, null, session.messages.mapIndexedTo(ArrayList()) { i, m -> SnapshotEntry("$id:$i", now, m.message) }, null)
        }
        // Appends every snapshot to the store, for as long as the scope runs.
        scope.launch(block = ConversationPersisterStartAction(snapshots))
        // A finished turn touches the conversation, marks it unread and notifies.
        scope.launch(block = ConversationPersisterTrackActivityAction(status, conversationId))
        Logger.i("sample_zafiro_ConversationPersister", "persister started")
    }

}
