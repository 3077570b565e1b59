/*
 * Turns each emitted AgentState into at most one non-final RenderFrame for a remote callback. It
 * picks a turn, renders it with ConversationRenderer, and skips frames equal to the last one sent.
 * The last-frame, first-sent and count refs are supplied by the caller and updated here, so their
 * state lasts across emissions. If the callback's process is dead, it cancels the host collector
 * job held by the service, and the agent keeps running.
 */
package com.elsalix.zafiro.runtime.service

import android.os.DeadObjectException
import unnamed.AgentState
import com.elsalix.zafiro.runtime.ipc.ConversationRenderer
import com.elsalix.zafiro.runtime.ipc.RenderFrame
import com.elsalix.zafiro.runtime.ipc.RenderFrameCallback
import com.elsalix.zafiro.runtime.ipc.RenderedTurn
import com.elsalix.logging.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RenderFrameCollector(
    private val lastFrameRef: Ref.ObjectRef<RenderedTurn?>,
    private val firstFrameSentRef: Ref.BooleanRef,
    private val frameCountRef: Ref.IntRef,
    private val startTimeMillis: Long,
    private val service: AgentRuntimeService,
    private val collector: RenderFrameCallback,
    private val conversationId: String?
) : FlowCollector<AgentState> {

    override suspend fun emit(value: AgentState) {
        // If conversationId is "c2" and the turns are [c1, c2, c3], c2 is picked. If the id is
        // null or no turn matches, c3 is picked. An empty list returns with no frame.
        val turn = value.turns.let { turns ->
            // 优先按 conversationId 匹配对话，找不到时取最后一个
            if (conversationId != null) {
                turns.firstOrNull { it.id == conversationId }
            } else {
                null
            } ?: turns.lastOrNull()
        } ?: return
        val rendered = ConversationRenderer.render(
            conversation = turn,
            projection = turnProjection(service)
        )
        // Duplicates are dropped only once a frame has been sent, so the first render is always
        // delivered, even if it equals the value already in lastFrameRef.
        if (rendered == lastFrameRef.element && firstFrameSentRef.element) return

        // Counts frames that pass the duplicate check. It is incremented before delivery, so a
        // failed delivery still counts.
        frameCountRef.element += 1
        lastFrameRef.element = rendered
        // True only on the first frame for a given firstFrameSentRef.
        val isFirst = !firstFrameSentRef.element
        firstFrameSentRef.element = true

        if (isFirst) {
            val elapsedMs = System.currentTimeMillis() - startTimeMillis
            Logger.log(
                "devname_zafiro_AgentRuntimeService",
                "first render frame elapsedMs=$elapsedMs " +
                        "contentLength=${rendered.content.length} " +
                        "thinkingLength=${rendered.thinking?.length ?: 0} " +
                        "toolsCount=${rendered.tools.size}"
            )
        }

        // Every frame from this collector has isFinal set to false.
        val renderFrame = RenderFrame(
            content = rendered.content,
            thinking = rendered.thinking,
            isThinkingComplete = rendered.isThinkingComplete,
            tools = rendered.tools,
            isFirst = isFirst,
            isFinal = false
        )

        // Only DeadObjectException is handled; any other exception from onFrame propagates out of
        // emit.
        try {
            collector.onFrame(renderFrame)
        } catch (e: DeadObjectException) {
            // 用 getAndSet 原子地取消宿主 collector，不停止 Agent 本体
            val current = service.hostCollectorRef.getAndSet(null)
            // If two failures race, only the one that swapped out a non-null holder cancels the
            // job and logs; the other finds null and does nothing.
            if (current != null) {
                current.job.cancel()
                Logger.log(
                    "devname_zafiro_AgentRuntimeService",
                    "binder died, cancelled host frame collector without stopping agent"
                )
            }
        }
    }
}
