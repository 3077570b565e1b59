package com.elsalix.zafiro.app.conversation

import com.elsalix.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.i
import kotlinx.coroutines.launch
import unnamed.ActivityTracker
import unnamed.AgentState
import unnamed.AssembledConversation
import unnamed.AssembledTurn
import unnamed.AssistantMessage
import unnamed.AssistantReply
import unnamed.AssistantThought
import unnamed.AssistantToolCall
import unnamed.AttachmentImageUrl
import unnamed.ComposeUtils
import unnamed.ComposeUtils2
import unnamed.ConversationTree
import unnamed.ImageItem
import unnamed.Logger
import unnamed.StringUtils
import unnamed.TextBlock
import unnamed.TextUtils
import unnamed.TokenCounts
import unnamed.ToolCallBlock
import unnamed.ToolFailure
import unnamed.ToolInterrupted
import unnamed.ToolInvocation
import unnamed.ToolMessage
import unnamed.ToolOutput
import unnamed.ToolOutputList
import unnamed.ToolPartial
import unnamed.ToolResultList
import unnamed.ToolSuccess
import unnamed.ToolUseBlock
import unnamed.UserMessage
import unnamed.v94

class ConversationFormatter {

    /**
     * 根据会话 ID 组装供 UI 直接渲染的 [AssembledConversation] 数据。
     *
     * @param sessionId 目标会话 ID
     * @return 组装完成的可视化实体；若会话不存在则返回 null
     */
    suspend fun assembleConversation(sessionId: String): AssembledConversation? {
        // Returns null when the store has no conversation for the ID; no other case yields null.
        val conv = ConversationStore.getConversation(sessionId) ?: return null
        val session = conv.session
        val startMs = System.currentTimeMillis()
        // Only entries on the path ending at leafId are assembled, so entries on other branches
        // never appear.
        val entries = ConversationTree.activePath(
            session.leafId,
            session.history,
        )

        val turns = mutableListOf<AssembledTurn>()
        var totalTokens: Long? = null

        for (entry in entries) {
            when (val msg = entry.message) {
                is UserMessage -> {
                    val plainText = ConversationTree.textParts(msg).joinToString("\n")

                    // A compaction summary becomes a divider turn with empty user text. It still
                    // takes an index, so later turn ids stay sequential.
                    val parsedResult = ComposeUtils.parseKeepTurnsSummary(plainText)
                    if (parsedResult.summary != null) {
                        turns += AssembledTurn(
                            id = ComposeUtils2.formatTag(turns.size),
                            userText = "",
                            isCompactedDivider = true
                        )
                        continue
                    }

                    val parsedProtocol = TextUtils.parseText(plainText)

                    turns += AssembledTurn(
                        id = ComposeUtils2.formatTag(turns.size),
                        userText = parsedProtocol.text,
                        images = msg.attachments.filterIsInstance<AttachmentImageUrl>()
                            .map { ImageItem(it.url, it.mimeType) },
                        files = parsedProtocol.files,
                    )
                }

                is AssistantMessage -> {
                    val assistantMessage = msg.message
                    // Keeps the total from the most recent assistant usage rather than a sum. It
                    // stays null if no message reports one.
                    assistantMessage.usage?.let { usage ->
                        TokenCounts.total(usage)?.let { total -> totalTokens = total.toLong() }
                    }
                    var currentTurn = turns.lastOrNull()
                    if (currentTurn == null) {
                        Logger.log(
                            Level.WARN,
                            "sample_zafiro_ConversationFormatter",
                            "assistant entry skipped entryId=${entry.id} reason=noUserTurn",
                            null
                        )
                        // An assistant entry with no earlier user turn has nowhere to attach, so
                        // it is logged and dropped.
                        continue
                    }
                    val turnIndex = turns.lastIndex
                    for (block in assistantMessage.blocks) {
                        when (block) {
                            is TextBlock -> {
                                val chunk = block.text
                                // Blank chunks are skipped so they neither add a block nor use up
                                // a block index.
                                if (StringUtils.isBlank(chunk)) continue
                                // The key is taken before appending, so it matches the new block's
                                // position. For example, a third block in turn 2 gets
                                // formatTagKey(2, 2).
                                val tag = ComposeUtils2.formatTagKey(turnIndex, currentTurn.blocks.size)
                                currentTurn =
                                    currentTurn.copy(blocks = currentTurn.blocks + AssistantThought(
                                        tag,
                                        chunk,
                                        true
                                    ))
                            }

                            is ToolUseBlock -> {
                                val chunk = block.text
                                if (StringUtils.isBlank(chunk)) continue
                                val tag = ComposeUtils2.formatTagKey(turnIndex, currentTurn.blocks.size)
                                val last = currentTurn.blocks.lastOrNull()
                                // A merged chunk keeps the earlier block's id, so the tag computed
                                // above goes unused in that branch.
                                if (last is AssistantReply) {
                                    // 连续的文本片段合并到上一个文本块中
                                    currentTurn =
                                        currentTurn.copy(blocks = currentTurn.blocks.dropLast(1) + AssistantReply(
                                            last.id,
                                            last.text + chunk
                                        ))
                                } else {
                                    currentTurn =
                                        currentTurn.copy(blocks = currentTurn.blocks + AssistantReply(
                                            tag,
                                            chunk
                                        ))
                                }
                            }

                            is ToolCallBlock -> {
                                val tag = ComposeUtils2.formatTagKey(turnIndex, currentTurn.blocks.size)
                                currentTurn =
                                    currentTurn.copy(blocks = currentTurn.blocks + AssistantToolCall(
                                        tag,
                                        ToolInvocation(
                                            callId = block.id,
                                            name = block.name,
                                            displayName = block.name,
                                            displayArgs = block.arguments,
                                        ),
                                        ToolOutput(title = "", body = null)
                                    ))
                            }

                            is AttachmentImageUrl -> {}
                        }
                    }
                    // currentTurn is rebuilt by copy for each block, so the list holds the old
                    // turn until this write-back.
                    turns[turns.lastIndex] = currentTurn
                }

                is ToolMessage -> {
                    val entryIndex = turns.lastIndex
                    // A tool result is matched only against the latest turn. Results for calls in
                    // earlier turns, or with no turn at all, are dropped.
                    var turn = turns.lastOrNull() ?: continue
                    val blocks = turn.blocks.toMutableList()
                    var callIndex = -1
                    // Scanning from the end picks the most recent call when a callId repeats.
                    for (i in blocks.indices.reversed()) {
                        val block = blocks[i]
                        if (block is AssistantToolCall && block.invocation.callId == msg.toolUseId) {
                            callIndex = i
                            break
                        }
                    }
                    if (callIndex == -1) {
                        continue
                    }
                    // The cast cannot fail because the search matched only AssistantToolCall
                    // blocks.
                    val call = blocks[callIndex] as AssistantToolCall
                    val mappedResult = when (val result = msg.result) {
                        is ToolResultList -> ToolOutputList(
                            title = result.title,
                            items = result.items.map { ImageItem(it.url, it.mimeType) },
                        )

                        is ToolSuccess -> ToolOutput(
                            title = result.title,
                            body = result.body,
                        )

                        is ToolPartial -> {
                            if (result.ok) {
                                ToolOutput(
                                    title = result.title,
                                    body = result.body
                                )
                            } else {
                                // A failed partial result shows its body as the title, with no
                                // items.
                                ToolOutputList(
                                    title = result.body,
                                    items = emptyList()
                                )
                            }
                        }

                        is ToolInterrupted -> ToolOutput(
                            title = "Interrupted", body = result.reason
                        )

                        is ToolFailure -> ToolOutput(
                            title = result.title, body = result.body
                        )
                    }
                    blocks[callIndex] = call.copy(
                        result = mappedResult,
                    )

                    turn = turn.copy(blocks = blocks)

                    turns[entryIndex] = turn
                }
            }
        }
        val name = conv.conversation.title
        val state = AgentState(
            sessionId = session.id,
            turns = turns,
            tokenUsage = totalTokens,
        )
        Logger.i(
            "sample_zafiro_ConversationFormatter",
            "assemble conversation entries=${entries.size} turns=${turns.size} elapsedMs=${System.currentTimeMillis() - startMs}"
        )
        return AssembledConversation(session, state, name)
    }

    /**
     * 在 [scope] 中启动会话持久化与活动追踪。
     */
    fun startPersister(
        scope: CoroutineScope,
        workspace: i,
        events: v94,
        activityTracker: ActivityTracker
    ) {
        // The two launches run independently, so a failure or long run in one does not delay the
        // other.
        scope.launch { ConversationPersister.persisterStart(workspace) }
        // Logged once the launch is issued, which may be before the persister has actually started
        // running.
        Logger.i("sample_zafiro_ConversationPersister", "persister started")
        scope.launch { ConversationPersister.persisterTrackActivity(events, activityTracker) }
    }

}
