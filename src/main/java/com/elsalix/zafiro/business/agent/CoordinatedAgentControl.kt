/*
 * Presents whichever agent is currently in mainAgentState as a single AgentControl. status follows
 * the current agent's status through flatMapLatest and is started eagerly from the initial agent's
 * value. Approvals and stop go to the agent that is current at call time. Listeners are kept in a
 * local list so that onMainAgentChanged can move them from the previous agent to a new one. The
 * collectAgent coroutine launched in init holds the last seen agent in a shared Ref.
 */
package com.elsalix.zafiro.business.agent

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import unnamed.AgentControl
import com.elsalix.logging.Logger
import com.elsalix.zafiro.api.model.ApprovalDecision
import unnamed.ApprovalData
import unnamed.ScreenState
import unnamed.SuspendHandler

@OptIn(ExperimentalCoroutinesApi::class)
class CoordinatedAgentControl(
    internal val mainAgentState: StateFlow<AgentImpl>,
    scope: CoroutineScope,
) : AgentControl {

    /**
     * Copy-on-write lets the migration loop iterate while listeners are added or removed on other
     * threads.
     */
    private val listeners = CopyOnWriteArrayList<SuspendHandler>()

    override val status: StateFlow<ScreenState> = mainAgentState
        .flatMapLatest { it.status }
        .stateIn(scope, SharingStarted.Eagerly, mainAgentState.value.status.value)

    init {
        // A mutable holder shared with the collector coroutine, starting as the agent current at
        // construction.
        val previousAgent = Ref.ObjectRef<AgentImpl>().apply { element = mainAgentState.value }
        scope.launch { collectAgent(previousAgent) }
    }

    internal fun onMainAgentChanged(previousAgent: Ref.ObjectRef<AgentImpl>, agent: AgentImpl) {
        // Identity comparison, so re-emitting the same agent moves nothing.
        if (agent !== previousAgent.element) {
            // 主 Agent 切换时，把已注册的监听器迁移到新的 Agent 上
            listeners.forEach { handler ->
                previousAgent.element.removeListener(handler)
                agent.addListener(handler)
            }
            previousAgent.element = agent
        }
    }

    override fun addListener(handler: SuspendHandler) {
        // Duplicates are kept out of the list, but the handler is still passed to the current
        // agent on every call.
        if (!listeners.contains(handler)) {
            listeners.add(handler)
        }
        mainAgentState.value.addListener(handler)
    }

    override suspend fun decideApproval(request: ApprovalData): ApprovalDecision {
        return mainAgentState.value.decideApproval(request)
    }

    override fun removeListener(handler: SuspendHandler) {
        listeners.remove(handler)
        // Removal reaches only the current agent; the handler is also dropped from the list so
        // later switches do not re-add it.
        mainAgentState.value.removeListener(handler)
    }

    override fun stop() {
        Logger.d(
            "niki914_zafiro_CoordinatedAgentControl",
            "stop routed to main agent"
        )
        mainAgentState.value.stop()
    }

}
