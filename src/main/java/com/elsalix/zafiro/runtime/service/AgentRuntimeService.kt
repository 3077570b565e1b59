package com.elsalix.zafiro.runtime.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elsalix.logging.Logger
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.app.notification.TurnNotificationManager
import com.elsalix.zafiro.business.agent.AgentImpl
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.chat.ChatEngine
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.runtime.ipc.IAgentRuntimeService
import com.elsalix.zafiro.runtime.ipc.IAgentStoreService
import com.elsalix.zafiro.runtime.ipc.RenderFrame
import com.elsalix.zafiro.runtime.ipc.RenderFrameCallback
import com.elsalix.zafiro.runtime.ipc.RenderedTurn
import com.elsalix.zafiro.runtime.ipc.TurnProjection
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.ServiceRegistry

/** The frames of the turn a bound host is following. */
class HostCollector(val job: Job)

internal fun turnProjection(service: AgentRuntimeService): TurnProjection = service.projection

/**
 * The agent runtime as another process binds it (a hooked voice assistant): it starts a turn of the
 * app's main agent (or, with the isolated session on, of the assistant's own agent), preempting a running one, and streams the turn to the host as render frames
 * (only changed ones, the last one final). Its store binder serves the app's settings stores.
 */
class AgentRuntimeService : Service() {
    val hostCollectorRef = AtomicReference<HostCollector?>(null)

    @Volatile
    var projection = TurnProjection(includeThinking = true)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The assistant's own agent for its isolated session: a conversation of its own, stored nowhere. */
    private val hostAgent by lazy { AgentImpl(ChatEngine(), false) }

    private fun agent(): AgentImpl =
        if (runBlocking { SettingsRepository.voiceAssistantIsolatedSession.get() }) hostAgent
        else (ServiceRegistry.services[AgentManagerImpl::class] as AgentManagerImpl).persistentAgentFlow.value

    private val store = object : IAgentStoreService.Stub() {
        override fun readStore(storeId: String): String = runBlocking { SettingsRepository.read(storeId) }

        override fun writeStore(storeId: String, json: String): Boolean =
            runBlocking { SettingsRepository.edit(storeId) { json } }
    }

    private val binder = object : IAgentRuntimeService.Stub() {
        override fun startTurn(text: String, conversationId: String?, includeThinking: Boolean, callback: RenderFrameCallback): Boolean =
            runBlocking {
                val agent = agent()
                agent.updateDraft { it.copy(text = text) }
                val started = when (agent.send()) {
                    TurnStart.Started -> true
                    TurnStart.DraftEmpty -> false
                    TurnStart.Busy -> agent.preemptPreviousTurn(maxAttempts = 3, stopTimeoutMs = 5_000)
                }
                // the isolated session's conversation is the host's, which never notifies
                if (started && agent === hostAgent) scope.launch {
                    TurnNotificationManager.hostConversationId = agent.conversationOut.first { it.conversationId != null }.conversationId
                }
                if (started) follow(agent, conversationId, TurnProjection(includeThinking), callback)
                started
            }

        override fun stopTurn() = agent().stop()

        override fun getStoreBinder(): IBinder = store
    }

    /** Streams the turn's changed frames to [callback] until the turn ends, then its final frame. */
    private fun follow(agent: AgentImpl, conversationId: String?, projection: TurnProjection, callback: RenderFrameCallback) {
        hostCollectorRef.getAndSet(null)?.job?.cancel()
        this.projection = projection
        val lastFrame = Ref.ObjectRef<RenderedTurn?>()
        val firstSent = Ref.BooleanRef()
        val frames = Ref.IntRef()
        val startedAt = System.currentTimeMillis()
        val job = scope.launch {
            val collector = RenderFrameCollector(lastFrame, firstSent, frames, startedAt, this@AgentRuntimeService, callback, conversationId)
            val collecting = launch { agent.conversationOut.collect(collector) }
            agent.awaitStopped()
            // the turn's last state may not have reached the collector yet
            collecting.cancelAndJoin()
            collector.emit(agent.conversationOut.value)
            val last = lastFrame.element ?: return@launch
            runCatching {
                callback.onFrame(RenderFrame(last.content, last.thinking, last.isThinkingComplete, last.tools, !firstSent.element, true))
            }.onFailure { Logger.w("devname_zafiro_AgentRuntimeService", "final frame not delivered: ${it.message}") }
        }
        hostCollectorRef.set(HostCollector(job))
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
