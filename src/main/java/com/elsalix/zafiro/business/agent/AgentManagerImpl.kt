/*
 * Keeps a registry of chat agents keyed by conversation id and tracks which one is the current
 * main agent, publishing it through persistentAgentFlow and the agents through agentMapFlow.
 * switchTo reuses or loads an agent under switchMutex, makes it current and then trims idle
 * background agents. destroyAgent and the trim step remove an id from every map and release its
 * agent. registerActiveAgent fills agentsById and lastUsedTimes and starts one collector job per
 * new id, and onAgentStatusChanged copies a registered agent into the published map. All
 * coroutines share a supervisor scope, so a failing child is only logged by the handler and does
 * not cancel its siblings.
 */
package com.elsalix.zafiro.business.agent

import java.util.concurrent.ConcurrentHashMap
import com.elsalix.zafiro.chat.ChatEngine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.elsalix.logging.Logger
import unnamed.FinishedState
import unnamed.ScreenState

/**
 * 智能体管理中心
 */
class AgentManagerImpl {
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            Logger.d("niki914_zafiro_AgentManagerImpl", "uncaught coroutine exception: $throwable")
        }
    )

    private val agentsById = ConcurrentHashMap<String, AgentImpl>()
    /**
     * Ids that already have a collector job; the return value of add decides whether a job is
     * launched.
     */
    private val activeAgentIds = ConcurrentHashMap.newKeySet<String>()
    private val agentJobs = ConcurrentHashMap<String, Job>()
    /**
     * Millisecond timestamps used only to order eviction; an id missing here sorts as 0L and is
     * evicted first.
     */
    private val lastUsedTimes = ConcurrentHashMap<String, Long>()
    /**
     * Job of the registration coroutine for the current persistent agent, which
     * rotatePersistentAgent may cancel.
     */
    private var persistentJob: Job?
    private var persistentAgent: AgentImpl
    private val persistentAgentState: MutableStateFlow<AgentImpl>
    val persistentAgentFlow: StateFlow<AgentImpl>
    private val agentMapState: MutableStateFlow<Map<String, AgentImpl>>
    val agentMapFlow: StateFlow<Map<String, AgentImpl>>
    val coordinatedControl: CoordinatedAgentControl
    private val switchMutex = Mutex()

    init {
        val initialAgent = AgentImpl(ChatEngine(), true)
        persistentJob = scope.launch {
            awaitConversationAndRegister(initialAgent)
        }
        persistentAgent = initialAgent
        persistentAgentState = MutableStateFlow(initialAgent)
        persistentAgentFlow = persistentAgentState.asStateFlow()
        agentMapState = MutableStateFlow(emptyMap())
        agentMapFlow = agentMapState.asStateFlow()
        // Must come after persistentAgentFlow is assigned, because CoordinatedAgentControl reads
        // its value at construction.
        coordinatedControl = CoordinatedAgentControl(persistentAgentFlow, scope)
    }

    private fun createPersistentAgent(): AgentImpl {
        // The launched registration job is not stored in persistentJob.
        val agent = AgentImpl(ChatEngine(), true)
        scope.launch {
            awaitConversationAndRegister(agent)
        }
        return agent
    }

    private fun rotatePersistentAgent(): AgentImpl {
        val previous = persistentAgent
        // The outgoing agent is torn down only if it never got a conversation id; one that has an
        // id is left running.
        if (previous.conversationOut.value.conversationId == null) {
            persistentJob?.cancel()
            previous.stop()
            previous.release()
        }

        val replacement = AgentImpl(ChatEngine(), true)
        persistentJob = scope.launch {
            awaitConversationAndRegister(replacement)
        }
        persistentAgent = replacement
        // Publishing the replacement makes CoordinatedAgentControl move its listeners onto it.
        persistentAgentState.value = replacement
        return replacement
    }

    suspend fun switchTo(agentId: String): AgentImpl {
        // Switches run one at a time, so a second switch to an id still loading reuses its agent.
        val targetAgent = switchMutex.withLock {
            var targetAgent = agentsById[agentId]
            if (targetAgent != null) {
                Logger.d("niki914_zafiro_AgentManagerImpl", "reusing active agent id=$agentId")
            } else {
                Logger.d("niki914_zafiro_AgentManagerImpl", "loading new agent into container id=$agentId")
                targetAgent = createPersistentAgent()
                // 加载失败时释放新建的 Agent
                try {
                    // If load throws, the new agent is released and the error propagates, so
                    // nothing is registered for agentId.
                    targetAgent.load(agentId)
                } catch (e: Throwable) {
                    targetAgent.release()
                    throw e
                }
                registerActiveAgent(agentId, targetAgent)
            }
            targetAgent
        }
        // Done outside the lock so the trim call below can take switchMutex; Mutex is not
        // reentrant, so calling trim inside withLock would suspend forever.
        lastUsedTimes[agentId] = System.currentTimeMillis()
        persistentAgentState.value = targetAgent
        trimIdleBackgroundAgents()
        return targetAgent
    }

    fun destroyAgent(id: String) {
        Logger.d("niki914_zafiro_AgentManagerImpl", "destroy conversation agent id=$id")
        val removedAgent = agentsById.remove(id)
        val removedJob = agentJobs.remove(id)
        removedJob?.cancel()
        activeAgentIds.remove(id)
        lastUsedTimes.remove(id)
        agentMapState.update { current ->
            current - id
        }

        if (removedAgent != null) {
            removedAgent.stop()
            removedAgent.release()
        }

        // Identity check; for an unknown id removedAgent is null and this never matches, so no
        // rotation happens.
        if (persistentAgentState.value === removedAgent) {
            rotatePersistentAgent()
        }
    }

    /**
     * 登记活跃 Agent；首次登记的 id 会启动对应的后台任务
     */
    fun registerActiveAgent(id: String, agent: AgentImpl) {
        agentsById[id] = agent
        lastUsedTimes[id] = System.currentTimeMillis()

        // A repeated id only replaces the stored agent and timestamp; the job launched first keeps
        // the agent it was given.
        if (activeAgentIds.add(id)) {
            val job = scope.launch { collectAgentStatus(agent, id) }
            agentJobs[id] = job
        }
    }

    fun onAgentStatusChanged(id: String, status: ScreenState) {
        // Ids not registered are ignored, and the status argument is not used.
        val agent = agentsById[id] ?: return
        // Putting back an entry already present yields an equal map, so the StateFlow does not
        // re-emit.
        agentMapState.update { current -> current + (id to agent) }
    }

    /**
     * 自动后台回收机制：
     * 防止长时间驻留内存的 Agent 消耗系统资源。
     * 空闲的后台 Agent 超过 3 个时，按最近最少使用的顺序将多余的彻底销毁。
     */
    suspend fun trimIdleBackgroundAgents() {
        switchMutex.withLock {
            // The current agent's conversation id is compared against registry keys to exclude it
            // from eviction.
            val activeId = persistentAgentState.value.conversationOut.value.conversationId

            // 筛选出：不是当前会话的，且当前处于 Idle 状态的后台 Agent
            val inactiveAgents = agentsById.entries.filter { entry ->
                val id = entry.key
                val agent = entry.value
                // Only agents whose status is FinishedState count as idle; running ones are never
                // evicted here.
                id != activeId && agent.status.value is FinishedState
            }

            // 按照最后使用时间排序（最近最少使用的排在前面）
            val sortedInactiveAgents = inactiveAgents.sortedBy { lastUsedTimes[it.key] ?: 0L }

            // 最多保留 3 个空闲的后台 Agent
            val agentsToEvictCount = sortedInactiveAgents.size - 3
            if (agentsToEvictCount > 0) {
                val agentsToEvict = sortedInactiveAgents.take(agentsToEvictCount)
                for ((id, agent) in agentsToEvict) {
                    Logger.d("niki914_zafiro_AgentManagerImpl", "evicting idle background agent id=$id")
                    agentsById.remove(id)
                    agentJobs.remove(id)?.cancel()
                    activeAgentIds.remove(id)
                    lastUsedTimes.remove(id)
                    agentMapState.update { current -> current - id }

                    // Idle 状态只需清理资源，不需要 stop
                    agent.release()
                }
            }
        }
    }
}
