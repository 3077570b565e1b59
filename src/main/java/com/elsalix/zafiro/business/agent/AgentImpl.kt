/*
 * Runs chat turns through a ChatEngine and folds the engine's streamed events into observable
 * conversation and screen state. `send` and `retry` go through `start`, which checks the draft,
 * claims `busyFlow`, appends a ChatTurn and launches `streamJob` to stream it. The engine calls
 * back into `applyEvent` for each event; that rewrites the last turn, derives a throttled screen
 * state and reports the outcome once per turn. Engine approval requests go through
 * `decideApproval`, one at a time, and are fanned out to registered listeners. `turnCounter` ties
 * each launched job to its turn: `interrupt` increments it and `stop` captures it, so a superseded
 * job's cleanup never frees a newer turn.
 */
package com.elsalix.zafiro.business.agent

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import com.elsalix.zafiro.api.TurnStart
import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.api.model.TurnFailureCode
import com.elsalix.zafiro.api.model.TurnOutcome
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.business.remote.TelemetryImpl
import com.elsalix.zafiro.chat.ChatEngine
import com.elsalix.zafiro.chat.LlmErrorCode
import com.elsalix.zafiro.repo.SettingsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AgentControl
import unnamed.AgentEvent
import unnamed.AgentState
import unnamed.ApprovalData
import unnamed.ApprovalSession
import unnamed.AssistantMeta
import unnamed.ChatTurn
import unnamed.ConversationTurn
import unnamed.ErrorPart
import unnamed.FinishedState
import unnamed.ImageData
import unnamed.ImageRef
import unnamed.ImageState
import unnamed.PendingImage
import unnamed.ReadyImage
import unnamed.RetryPart
import unnamed.RetryScheduledEvent
import unnamed.ScreenState
import unnamed.ServiceRegistry
import unnamed.StoppingState
import unnamed.StreamingState
import unnamed.SuspendHandler
import unnamed.TextDeltaEvent
import unnamed.TextPart
import unnamed.ThinkingDeltaEvent
import unnamed.ThinkingDoneEvent
import unnamed.ThinkingState
import unnamed.ToolError
import unnamed.ToolFailedEvent
import unnamed.ToolOutput
import unnamed.ToolPart
import unnamed.ToolProgressEvent
import unnamed.ToolRunningState
import unnamed.ToolStartedEvent
import unnamed.ToolSucceededEvent
import unnamed.TurnCompletedEvent
import unnamed.TelemetryEvent.TurnDoneEvent
import unnamed.TurnFailedEvent
import unnamed.TelemetryEvent.TurnOutcomeEvent
import unnamed.TelemetryEvent.TurnSentEvent
import unnamed.TurnStartedEvent
import unnamed.TurnState
import unnamed.applyReasoning
import unnamed.applyToolCall
import unnamed.displayLabel
import unnamed.initialTurnState
import unnamed.openReply
import unnamed.partId
import unnamed.replaceTurn
import unnamed.totalTokens
import unnamed.turnId

/**
 * 对话 Agent:持有 [ChatEngine],驱动一趟趟对话并把引擎事件折叠进 [AgentState]。
 *
 * 审批走 [decideApproval];[addListener] / [removeListener] 管理征求决定的监听者;
 * [conversationOut] / [status] / [draftOut] 为输出流。
 */
class AgentImpl(
    private val chatEngine: ChatEngine,
    private val persistent: Boolean,
) : AgentControl {
    /**
     * Private scope for every coroutine this agent launches. SupervisorJob keeps one failed child
     * from cancelling the others, and the handler logs uncaught failures. `release` cancels this
     * scope, so nothing launched here runs after that.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, throwable ->
            Logger.log(Level.WARN, "example_zafiro_AgentImpl", "uncaught coroutine failure", throwable)
        }
    )

    /**
     * `draftFlow` holds the composer draft, and `conversationFlow` republishes `state.current`.
     * `screenFlow` carries the derived screen state. `pendingSignal`, whenever it is non-null,
     * overrides `screenFlow` in `status`. `busyFlow` is true while a turn holds the agent.
     */
    private val draftFlow = MutableStateFlow(ImageState())
    private val conversationFlow = MutableStateFlow(AgentState())
    private val screenFlow = MutableStateFlow<ScreenState>(FinishedState(null, null))
    private val pendingSignal = MutableStateFlow<ScreenState?>(null)
    private val busyFlow = MutableStateFlow(false)

    /**
     * Source of truth for the conversation. Write it through `setState` so `conversationFlow`
     * stays in step; `ensureConversation` and `load` instead set both fields by hand.
     */
    private var state: ConversationTurn = ConversationTurn(AgentState(), emptyMap(), emptyList())
    /**
     * Pairs the screen state with the current reply's label. `applyEvent` reuses that label when a
     * later event carries none.
     */
    private var turnState: TurnState = initialTurnState()

    val conversationOut: StateFlow<AgentState> = conversationFlow.asStateFlow()
    val draftOut: StateFlow<ImageState> = draftFlow.asStateFlow()
    /**
     * Pairs the latest `contextTokens` with the engine's context window. The value stays null
     * until both flows have emitted.
     */
    val contextUsage = combine(conversationFlow, chatEngine.contextWindow) { conversation, window ->
        conversation.contextTokens to window
    }.stateIn(scope, SharingStarted.Eagerly, null)
    /**
     * Eager sharing means `status.value` is readable at once, starting at FinishedState(null,
     * null).
     */
    override val status: StateFlow<ScreenState> = combine(screenFlow, pendingSignal) { screen, signal ->
        signal ?: screen
    }.stateIn(scope, SharingStarted.Eagerly, FinishedState(null, null))

    /**
     * Serializes approval requests, so at most one ApprovalSession exists at a time.
     */
    private val approvalMutex = Mutex()

    /**
     * The engine callbacks are wired before `prepare` is launched, so events raised while
     * preparing reach `applyEvent`. Sync starts only when the agent is persistent and a
     * ConversationService is registered. Its id lambda reads `conversationFlow` on each call,
     * because the id may be assigned later by `ensureConversation`.
     */
    init {
        chatEngine.onEvent = { event -> applyEvent(event) }
        chatEngine.approver = { request -> decideApproval(request) }
        scope.launch { chatEngine.prepare() }
        // Images the user picks enter the draft pending and are ingested from there.
        scope.launch { draftFlow.collect(AgentFilterCollector(this@AgentImpl)) }
        if (persistent) {
            val service = ServiceRegistry.services[ConversationService::class] as? ConversationService
            service?.startSync(scope, chatEngine.session.info, status) { conversationFlow.value.conversationId }
        }
    }

    private val listeners = CopyOnWriteArrayList<SuspendHandler>()

    /**
     * `turnCounter` goes up on each `start` and each `interrupt`, and jobs compare it against the
     * value they captured. `reportedTurn` is the last counter whose outcome was reported.
     * `lastEmitMillis` feeds the 250 ms throttle.
     */
    private var streamJob: Job? = null
    private var turnCounter = 0
    private var reportedTurn = 0
    private var lastEmitMillis = 0L

    /**
     * Volatile because `decideApproval` sets this field while `addListener`, `removeListener`,
     * `stop` and `interrupt` read it from other threads.
     */
    @Volatile
    private var approvalSession: ApprovalSession? = null

    /** 语义层：取当前会话 id,没有则新建/接续并落持久化。 */
    private suspend fun ensureConversation(query: String): String {
        // An existing id short-circuits everything. Otherwise the engine mints an id, which in
        // persistent mode is reused if the store already has it, or else created with the query
        // and the engine's title, then recorded as last opened. Writing the id into state makes
        // later calls return early.
        conversationFlow.value.conversationId?.let { return it }
        val id = chatEngine.newConversationId()
        if (persistent) {
            // 会话服务未安装时抛错
            conversationService()
            if (ConversationStore.exists(id)) {
                Logger.d("example_zafiro_AgentImpl", "conversation reused id=$id")
            } else {
                conversationService()
                ConversationStore.create(id, query, title = chatEngine.title)
                Logger.d("example_zafiro_AgentImpl", "conversation created id=$id")
            }
            conversationService()
            SettingsRepository.lastOpenedConversationId.set(id)
        }
        val current = state
        state = current.copy(current = current.current.copy(conversationId = id))
        conversationFlow.value = state.current
        return id
    }

    /**
     * Works in two halves. First it folds the event into the last turn, which is skipped when
     * there are no turns. Then it derives the screen state, throttles its emission and reports
     * telemetry.
     */
    private fun applyEvent(event: AgentEvent) {
        val screenFlow = screenFlow
        var next = state
        val conversation = next.current
        val index = conversation.turns.lastIndex
        if (index >= 0) {
            val turn = conversation.turns[index]
            when (event) {
                TurnStartedEvent -> Unit
                is TextDeltaEvent -> {
                    // Text deltas merge into a trailing TextPart; otherwise they start a new one.
                    // Example: with items [ToolPart], the delta "Hi" adds a TextPart with id
                    // partId(index, 1), and a following " there" makes that part "Hi there". An
                    // empty delta leaves the parts unchanged.
                    var reply = openReply(turn)
                    val parts = reply.items
                    val delta = event.text
                    if (delta.isNotEmpty()) {
                        val last = parts.lastOrNull()
                        reply = if (last is TextPart) {
                            reply.copy(items = parts.dropLast(1) + TextPart(last.id, last.text + delta))
                        } else {
                            reply.copy(items = parts + TextPart(partId(index, parts.size), delta))
                        }
                    }
                    next = replaceTurn(next, index, reply)
                }
                is ThinkingDeltaEvent -> next = applyReasoning(next, index, event.text, event.label, false)
                is ThinkingDoneEvent -> next = applyReasoning(next, index, event.text, event.label, true)
                is ToolStartedEvent -> next = applyToolCall(next, index, openReply(turn), event.call, null, true)
                is ToolProgressEvent -> next = applyToolCall(next, index, openReply(turn), event.call, null, false)
                is ToolSucceededEvent -> {
                    // The results of finished tool calls are applied to `turn` as it stands, not
                    // to `openReply(turn)` as with started or progressing calls.
                    val images = event.images.map { ImageData(it.data, it.mimeType) }
                    next = applyToolCall(next, index, turn, event.call, ToolOutput(event.output, images), false)
                }
                is ToolFailedEvent -> {
                    next = applyToolCall(next, index, turn, event.call, ToolError(event.message, event.detail), false)
                }
                is TurnFailedEvent -> {
                    val reply = openReply(turn)
                    val parts = reply.items
                    val id = partId(index, parts.size)
                    // Maps engine error codes onto API failure codes. Both a null code and any
                    // unlisted code become null.
                    val code = when (event.code) {
                        null -> null
                        LlmErrorCode.ConfigRequired -> TurnFailureCode.ConfigRequired
                        LlmErrorCode.Auth -> TurnFailureCode.Auth
                        LlmErrorCode.Quota -> TurnFailureCode.Quota
                        LlmErrorCode.RateLimit -> TurnFailureCode.RateLimit
                        LlmErrorCode.Overloaded -> TurnFailureCode.Overloaded
                        LlmErrorCode.Transport -> TurnFailureCode.Transport
                        LlmErrorCode.Parse -> TurnFailureCode.Parse
                        LlmErrorCode.RetryExhausted -> TurnFailureCode.RetryExhausted
                        LlmErrorCode.HookFailed -> TurnFailureCode.HookFailed
                        LlmErrorCode.ToolExecutionFailed -> TurnFailureCode.ToolExecutionFailed
                        LlmErrorCode.IdleTimeout -> TurnFailureCode.IdleTimeout
                        LlmErrorCode.OutputTruncated -> TurnFailureCode.OutputTruncated
                        LlmErrorCode.Repetition -> TurnFailureCode.Repetition
                        else -> null
                    }
                    next = replaceTurn(next, index, reply.copy(items = parts + ErrorPart(id, event.message, code, event.statusCode)))
                    // A failed compaction is no divider: it stays as the "/compact" sent, with its error (and retry).
                    if (turn.isCompaction) next = replaceTurn(next, index, next.current.turns[index].copy(text = "/compact", isCompaction = false))
                }
                is RetryScheduledEvent -> {
                    // Keeps only the newest retry notice: earlier RetryParts are dropped and the
                    // new one is appended. Example: items [Text, Retry(1)] become [Text,
                    // Retry(2)], with id partId(index, 1).
                    val kept = turn.items.filter { it !is RetryPart }
                    val id = partId(index, kept.size)
                    val retry = RetryPart(id, event.attempt, event.maxAttempts, event.delayMillis, event.reason)
                    next = replaceTurn(next, index, turn.copy(items = kept + retry))
                }
                TurnCompletedEvent -> Unit
            }
        }

        // On success or failure, refreshes `contextTokens`. It prefers the session's last usage,
        // then the usage of the most recent assistant message that has one, and otherwise keeps
        // the old value.
        val finished = event is TurnCompletedEvent
        if (finished || event is TurnFailedEvent) {
            val current = next.current
            val info = chatEngine.session.info.value
            val tokens = info?.lastUsage?.tokens?.let { totalTokens(it) }
                ?: info?.messages?.asReversed()?.firstNotNullOfOrNull { message ->
                    (message.meta as? AssistantMeta)?.usage?.tokens?.let { totalTokens(it) }
                }
            next = next.copy(current = current.copy(contextTokens = tokens ?: next.current.contextTokens))
        }
        setState(next)

        // While stopping, only terminal events move the screen, to FinishedState with the kept
        // label. Any other event leaves StoppingState in place.
        var turn = turnState
        val label = turn.label
        if (turn.screen is StoppingState) {
            if (event == TurnCompletedEvent) {
                turn = turn.copy(screen = FinishedState(TurnOutcome.Completed, label))
            } else if (event is TurnFailedEvent) {
                turn = turn.copy(screen = FinishedState(TurnOutcome.Failed, label))
            }
        } else {
            turn = when (event) {
                // TurnStartedEvent clears the label. A text delta sets both the streaming text and
                // the label from its own label.
                TurnStartedEvent -> TurnState(StreamingState(null), null)
                is TextDeltaEvent -> {
                    val text = displayLabel(event.label)
                    TurnState(StreamingState(text), text)
                }
                is ThinkingDeltaEvent -> turn.copy(screen = ThinkingState(displayLabel(event.label)))
                is ThinkingDoneEvent, is RetryScheduledEvent -> turn.copy(screen = StreamingState(label))
                is ToolStartedEvent -> turn.copy(screen = ToolRunningState(event.call.name, event.call.title, event.call.detail))
                is ToolProgressEvent -> turn.copy(screen = ToolRunningState(event.call.name, event.call.title, event.call.detail))
                is ToolSucceededEvent, is ToolFailedEvent -> turn
                TurnCompletedEvent -> turn.copy(screen = FinishedState(TurnOutcome.Completed, label))
                is TurnFailedEvent -> turn.copy(screen = FinishedState(TurnOutcome.Failed, label))
                // What waits for the user's answer (ToolExecution, ConsentEvent) leaves the turn as it is.
                else -> turn
            }
        }
        turnState = turn

        // 同类的流式/思考状态最多每 250ms 发一次,其余变化立即发出
        val screen = turn.screen
        // A change of state class, a terminal event or a flushing delta emits at once.
        // Non-streaming, non-thinking states always emit. Same-class streaming or thinking updates
        // emit at most every 250 ms, and skipped ones are dropped. Example: emitting at 0 ms,
        // deltas at 100 and 200 ms are skipped and one at 260 ms emits.
        if (screen::class != screenFlow.value::class || finished || event is TurnFailedEvent ||
            (event is TextDeltaEvent && event.flush)
        ) {
            screenFlow.value = screen
            lastEmitMillis = System.currentTimeMillis()
        } else if (screen !is StreamingState && screen !is ThinkingState) {
            screenFlow.value = screen
            lastEmitMillis = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - lastEmitMillis >= 250L) {
            screenFlow.value = screen
            lastEmitMillis = System.currentTimeMillis()
        }

        // Outcomes are bucketed: Auth and Quota as auth/quota, RateLimit, Overloaded and Transport
        // as network, and every other code, null included, as model. `reportOutcome` drops a
        // second report for the same counter.
        if (event == TurnCompletedEvent) {
            if (screenFlow.value !is StoppingState) {
                reportOutcome(turnCounter, "success")
            }
        } else if (event is TurnFailedEvent && screenFlow.value !is StoppingState) {
            val outcome = when (event.code) {
                LlmErrorCode.Auth, LlmErrorCode.Quota -> "error_auth_quota"
                LlmErrorCode.RateLimit, LlmErrorCode.Overloaded, LlmErrorCode.Transport -> "error_network"
                else -> "error_model"
            }
            reportOutcome(turnCounter, outcome)
        }
    }

    /** 载入待处理图片,结果交给草稿;失败时按无结果处理。 */
    internal suspend fun ingest(pending: PendingImage) {
        // Any exception from ingestion becomes a null result, and `resolve` receives that null.
        val loaded = runCatching { chatEngine.images.ingestUserImage(pending.uri) }.getOrNull()
        updateDraft { draft -> draft.resolve(pending, loaded) }
    }

    /**
     * Throws IllegalStateException when no ConversationService is registered. The bare calls
     * elsewhere rely on this as a guard.
     */
    private fun conversationService(): ConversationService =
        ServiceRegistry.services[ConversationService::class] as? ConversationService
            ?: error("Service ${ConversationService::class.simpleName} is not installed")

    /**
     * A listener is stored at most once. During an approval it is attached to the session once,
     * keyed by listener, so listeners that arrive late still see the pending request.
     */
    override fun addListener(listener: SuspendHandler) {
        if (!listeners.contains(listener)) listeners.add(listener)
        val session = approvalSession
        if (session != null) {
            session.pending.computeIfAbsent(listener) { session.attach(it) }
        }
    }

    /**
     * Concurrent requests wait on the mutex. The session is given this coroutineScope, which
     * returns only after its children finish. `approvalSession` is cleared in `finally`, even on
     * cancellation. `interrupt` and `stop` end a wait by completing the decision with Deny.
     */
    override suspend fun decideApproval(request: ApprovalData): ApprovalDecision =
        approvalMutex.withLock {
            coroutineScope {
                val session = ApprovalSession(request, this)
                approvalSession = session
                try {
                    listeners.forEach { addListener(it) }
                    session.decision.await()
                } finally {
                    approvalSession = null
                }
            }
        }

    /**
     * During an approval, also cancels whatever was pending for this listener and detaches it from
     * the session.
     */
    override fun removeListener(listener: SuspendHandler) {
        listeners.remove(listener)
        val session = approvalSession
        if (session != null) {
            session.pending.remove(listener)?.cancel()
            session.attached.remove(listener)
        }
    }

    /** 更新屏幕状态并记下发出时间。 */
    fun updateTurnState(next: ScreenState) {
        screenFlow.value = next
        lastEmitMillis = System.currentTimeMillis()
    }

    fun setState(next: ConversationTurn) {
        state = next
        conversationFlow.value = next.current
    }

    /** 按 [id] 载入会话。 */
    suspend fun load(id: String) {
        interrupt()
        turnState = initialTurnState()
        updateTurnState(turnState.screen)
        chatEngine.reset()
        if (!persistent) return
        val stored = conversationService().load(id)
        if (stored == null) {
            Logger.log(Level.WARN, "example_zafiro_AgentImpl", "load skipped notFound id=$id", null)
            return
        }
        chatEngine.title = stored.title
        chatEngine.restore(stored.snapshot)
        conversationService()
        SettingsRepository.lastOpenedConversationId.set(id)
        state = ConversationTurn(stored.state.copy(conversationId = id), emptyMap(), emptyList())
        conversationFlow.value = stored.state.copy(conversationId = id)
        Logger.d("example_zafiro_AgentImpl", "loaded id=$id turns=${stored.state.turns.size}")
    }

    /** 同 turn 结局只上报一次;成功时再补一发 done 事件。 */
    fun reportOutcome(turn: Int, outcome: String) {
        if (reportedTurn != turn) {
            reportedTurn = turn
            val telemetry = ServiceRegistry.services[TelemetryImpl::class] as? TelemetryImpl
            telemetry?.track(TurnOutcomeEvent, outcome)
            if (outcome == "success") {
                val doneTelemetry = ServiceRegistry.services[TelemetryImpl::class] as? TelemetryImpl
                doneTelemetry?.track(TurnDoneEvent)
            }
        }
    }

    /** 销毁 Agent:取消在跑 turn。 */
    fun release() {
        interrupt()
        chatEngine.title = ""
        state = ConversationTurn(AgentState(), emptyMap(), emptyList())
        conversationFlow.value = AgentState()
        draftFlow.value = ImageState()
        turnState = initialTurnState()
        updateTurnState(turnState.screen)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { chatEngine.release() }
        scope.cancel()
    }

    /** 中断在跑 turn(丢弃流)。 */
    fun interrupt() {
        if (busyFlow.value) reportOutcome(turnCounter, "stopped")
        turnCounter++
        busyFlow.value = false
        approvalSession?.decision?.complete(ApprovalDecision.Deny)
        streamJob?.cancel()
        streamJob = null
    }

    /**
     * 起一轮:拍板 + 一趟请求。同步完成语义层接入，再起协程起流式；防重复提交先占 [busyFlow]。
     */
    fun send(): TurnStart = start(draftFlow.value, false)

    /** Runs the failed last turn again in its place (its question once, its reply anew); the draft stays as it is. */
    fun retry(): TurnStart {
        val failed = conversationFlow.value.turns.lastOrNull() ?: return TurnStart.DraftEmpty
        return start(ImageState(failed.text, failed.images.map(::ReadyImage), failed.files), true)
    }

    /**
     * Checks run in this order: empty draft, then an atomic busy claim, so a double send gets
     * Busy. Only after both does a retry drop the last turn.
     */
    private fun start(draft: ImageState, retry: Boolean): TurnStart {
        val text = draft.text
        val files = draft.files
        val images = draft.images
        if (text.isBlank() && images.isEmpty() && files.isEmpty()) return TurnStart.DraftEmpty
        if (!busyFlow.compareAndSet(false, true)) return TurnStart.Busy
        // A retried turn runs in the place of the failed one.
        if (retry) setState(state.copy(current = state.current.copy(turns = state.current.turns.dropLast(1))))

        val scope = scope
        // 纯文本 "/compact" 触发上下文压缩
        if (images.isEmpty() && files.isEmpty() && text.trim().equals("/compact", ignoreCase = true)) {
            if (!retry) draftFlow.value = ImageState()
            val turn = ++turnCounter
            turnState = TurnState(StreamingState(null), null)
            updateTurnState(turnState.screen)
            val before = conversationFlow.value
            // Error and retry parts are stripped from every earlier turn before the new turn is
            // appended.
            val cleaned = before.copy(turns = before.turns.map { item ->
                item.copy(items = item.items.filter { it !is ErrorPart && it !is RetryPart })
            })
            setState(
                ConversationTurn(
                    cleaned.copy(turns = cleaned.turns + ChatTurn(turnId(cleaned.turns.size), "", isCompaction = true)),
                    emptyMap(),
                    emptyList(),
                )
            )
            streamJob = scope.launch {
                try {
                    chatEngine.stream(turn, text, emptyList(), emptyList())
                } finally {
                    // The turn's end frees the agent unless a newer turn has claimed it.
                    if (turnCounter == turn) busyFlow.value = false
                }
            }
            return TurnStart.Started
        }

        // Images still loading are left out of the turn. Ready images without a MIME type are sent
        // as image/jpeg.
        val resolved = images.mapNotNull { image ->
            when (image) {
                is PendingImage -> null
                is ReadyImage -> image.image
            }
        }
        val refs = resolved.map { ImageRef(it.data, it.mimeType ?: "image/jpeg") }
        // Only a fresh send clears the draft; a retry leaves it untouched.
        if (!retry) draftFlow.value = ImageState()
        turnState = TurnState(StreamingState(null), null)
        updateTurnState(turnState.screen)
        val before = conversationFlow.value
        val cleaned = before.copy(turns = before.turns.map { item ->
            item.copy(items = item.items.filter { it !is ErrorPart && it !is RetryPart })
        })
        setState(
            ConversationTurn(
                cleaned.copy(turns = cleaned.turns + ChatTurn(turnId(cleaned.turns.size), text, resolved, files)),
                emptyMap(),
                emptyList(),
            )
        )

        val action = if (resolved.isEmpty() && files.isEmpty()) "text" else "attachment"
        val telemetry = ServiceRegistry.services[TelemetryImpl::class] as? TelemetryImpl
        telemetry?.track(TurnSentEvent, action)

        // The job captures its own counter. Inside it, the conversation id is resolved first; on
        // retry the engine then drops its last turn, and only then does streaming begin.
        val turnIndex = ++turnCounter
        streamJob = scope.launch {
            try {
                ensureConversation(text)
                if (retry) chatEngine.dropLastTurn()
                chatEngine.stream(turnIndex, text, refs, files)
            } finally {
                if (turnCounter == turnIndex) busyFlow.value = false
            }
        }
        return TurnStart.Started
    }

    /** 草稿变换函数。 */
    fun updateDraft(mutate: (ImageState) -> ImageState) {
        draftFlow.update(mutate)
    }

    /** 后台预热。 */
    fun warmup() {
        // After a running turn: a changed config's new client would leave the rest of the turn out of its history.
        scope.launch { awaitStopped(); chatEngine.warmup() }
    }

    /** Returns once no turn runs: at once when idle, else when the running turn has ended. */
    suspend fun awaitStopped() {
        // Suspends until `busyFlow` holds false, returning at once if it already does.
        busyFlow.first { !it }
    }

    /**
     * Acts only when busy and not already stopping, so a second stop does nothing. Unfinished tool
     * calls get an "Interrupted by user" error. The counter is not bumped, so a later terminal
     * event moves StoppingState to FinishedState. The job is then cancelled and awaited
     * off-thread.
     */
    override fun stop() {
        if (busyFlow.value && screenFlow.value !is StoppingState) {
            reportOutcome(turnCounter, "stopped")
            approvalSession?.decision?.complete(ApprovalDecision.Deny)

            val currentState = state
            var conversation = currentState.current
            val turns = conversation.turns
            val lastIndex = turns.lastIndex
            if (lastIndex >= 0) {
                val lastTurn = turns[lastIndex]
                val hasPendingItems = lastTurn.items.any { it is ToolPart && it.result == null }

                if (hasPendingItems) {
                    val updatedItems = lastTurn.items.map { item ->
                        if (item is ToolPart && item.result == null) {
                            item.copy(result = ToolError("Interrupted by user", null))
                        } else {
                            item
                        }
                    }
                    val updatedTurns = conversation.turns.toMutableList()
                    updatedTurns[lastIndex] = lastTurn.copy(items = updatedItems)
                    conversation = conversation.copy(turns = updatedTurns)
                }
            }
            setState(currentState.copy(current = conversation))

            turnState = turnState.copy(screen = StoppingState)
            updateTurnState(turnState.screen)
            val job = streamJob
            val turn = turnCounter
            scope.launch {
                // Busy is freed only if no newer turn has claimed the agent meanwhile. This also
                // covers the case where `streamJob` was null.
                job?.cancelAndJoin()
                if (turnCounter == turn) busyFlow.value = false
                // A turn cancelled before the engine could end it (before its stream began) ends here.
                if (turnCounter == turn && turnState.screen is StoppingState) applyEvent(TurnCompletedEvent)
            }
        }
    }
}
