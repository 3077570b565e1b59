package unnamed

import com.elsalix.zafiro.api.model.ApprovalDecision
import com.elsalix.zafiro.business.agent.ActiveApprovalAttacher
import com.elsalix.zafiro.api.model.TurnFailureCode
import com.elsalix.zafiro.api.model.TurnOutcome
import com.elsalix.zafiro.chat.LlmErrorCode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * What the app holds of an agent: its screen status, stop, and the approval listeners (the
 * floating ball, the chat page) that [decideApproval] asks.
 */
interface AgentControl {
    val status: StateFlow<ScreenState>
    fun addListener(listener: SuspendHandler)
    fun removeListener(listener: SuspendHandler)
    suspend fun decideApproval(request: ApprovalData): ApprovalDecision
    fun stop()
}

/** An approval listener: shown a request, it answers Allow, Deny, or Abstain. */
fun interface SuspendHandler {
    suspend fun handle(request: ApprovalData): ApprovalDecision
}

/** A tool call that an execution rule marks "confirm". */
data class ApprovalData(val callId: String, val toolName: String, val arguments: String, val ruleName: String?)

/** One pending approval: each listener is attached once; the first non-abstaining answer decides. */
class ApprovalSession(val request: ApprovalData, @JvmField val scope: CoroutineScope) {
    val decision = CompletableDeferred<ApprovalDecision>()
    val pending = ConcurrentHashMap<SuspendHandler, Job>()
    val attached: MutableSet<SuspendHandler> = ConcurrentHashMap.newKeySet()

    init {
        // Once decided, the other listeners' questions are withdrawn.
        decision.invokeOnCompletion { pending.values.forEach { it.cancel() } }
    }

    fun attach(listener: SuspendHandler): Job = ActiveApprovalAttacher(this).invoke(listener) as Job
}

/** What the chat engine reports during a turn, and what waits for the user's answer (ToolExecution, ConsentEvent). */
interface AgentEvent

/** The agent asks to control the screen. */
data object ConsentEvent : AgentEvent

data object TurnStartedEvent : AgentEvent
data class TextDeltaEvent(val text: String, val label: String? = null, val flush: Boolean = false) : AgentEvent
data class ThinkingDeltaEvent(val text: String, val label: String? = null) : AgentEvent
data class ThinkingDoneEvent(val text: String, val label: String? = null) : AgentEvent
data class ToolStartedEvent(val call: ToolCallView) : AgentEvent
data class ToolProgressEvent(val call: ToolCallView) : AgentEvent
data class ToolSucceededEvent(val call: ToolCallView, val output: String, val images: List<ImageData> = emptyList()) : AgentEvent
data class ToolFailedEvent(val call: ToolCallView, val message: String, val detail: String?) : AgentEvent
data class TurnFailedEvent(val message: String?, val code: LlmErrorCode?, val statusCode: Int?) : AgentEvent
data class RetryScheduledEvent(val attempt: Int, val maxAttempts: Int, val delayMillis: Long, val reason: String?) : AgentEvent
data object TurnCompletedEvent : AgentEvent

/** A tool call as the conversation shows it. */
data class ToolCallView(val id: String, val name: String, val title: String?, val detail: String?)

/** The agent's screen status. */
sealed interface ScreenState
data class FinishedState(val outcome: TurnOutcome?, val label: String?) : ScreenState
data class StreamingState(val label: String?) : ScreenState
data class ThinkingState(val label: String?) : ScreenState
data class ToolRunningState(val name: String, val title: String?, val detail: String?) : ScreenState
data object StoppingState : ScreenState

data class TurnState(val screen: ScreenState, val label: String?)

fun initialTurnState() = TurnState(FinishedState(null, null), null)

/** A blank label shows as none. */
fun displayLabel(label: String?): String? = label?.trim()?.ifEmpty { null }

/** The conversation an agent shows. */
data class AgentState(
    val conversationId: String? = null,
    val turns: List<ChatTurn> = emptyList(),
    val contextTokens: Long? = null,
)

/** The agent's state: the conversation and its open tool calls and reasoning. */
data class ConversationTurn(val current: AgentState, val toolCalls: Map<String, ToolCallView>, val notices: List<String>)

data class ChatTurn(
    val id: String,
    val text: String,
    val images: List<ImageData> = emptyList(),
    val files: List<FileHandle> = emptyList(),
    val items: List<TurnPart> = emptyList(),
    val isCompaction: Boolean = false,
)

sealed interface TurnPart {
    val id: String
}

data class TextPart(override val id: String, val text: String) : TurnPart
data class ThinkingPart(override val id: String, val text: String, val label: String?, val done: Boolean) : TurnPart
data class ToolPart(override val id: String, val call: ToolCallView, val result: ToolResultView?) : TurnPart
data class ErrorPart(override val id: String, val message: String?, val code: TurnFailureCode?, val statusCode: Int?) : TurnPart
data class RetryPart(override val id: String, val attempt: Int, val maxAttempts: Int, val delayMillis: Long, val reason: String?) : TurnPart

sealed interface ToolResultView
data class ToolOutput(val output: String, val images: List<ImageData>) : ToolResultView
data class ToolError(val message: String, val detail: String?) : ToolResultView

data class ImageData(val data: String, val mimeType: String?)

/** An image handed to the engine: the cached file's path and its type. */
data class ImageRef(val data: String, val mimeType: String)

/** A path the user attached. */
data class FileHandle(val path: String)

/** The draft: text, images (loading or ready) and attached paths. */
data class ImageState(
    val text: String = "",
    val images: List<DraftImage> = emptyList(),
    val files: List<FileHandle> = emptyList(),
) {
    /** The pending image becomes ready, or leaves the draft when it did not load. */
    fun resolve(pending: PendingImage, loaded: ImageSource?): ImageState = copy(images = images.mapNotNull {
        if (it != pending) it else loaded?.let { source -> ReadyImage(ImageData(source.data, "image/jpeg")) }
    })
}

sealed interface DraftImage
data class PendingImage(val uri: String) : DraftImage
data class ReadyImage(val image: ImageData) : DraftImage

fun turnId(index: Int) = "turn-$index"

fun partId(turnIndex: Int, partIndex: Int) = "$turnIndex-$partIndex"

/** The turn a reply streams into; a retry notice goes once the reply goes on. */
fun openReply(turn: ChatTurn): ChatTurn = turn.copy(items = turn.items.filter { it !is RetryPart })

fun replaceTurn(state: ConversationTurn, index: Int, turn: ChatTurn): ConversationTurn {
    val turns = state.current.turns.toMutableList()
    turns[index] = turn
    return state.copy(current = state.current.copy(turns = turns))
}

/** Reasoning text goes into the trailing open ThinkingPart, or starts one; [done] closes it. */
fun applyReasoning(state: ConversationTurn, index: Int, text: String, label: String?, done: Boolean): ConversationTurn {
    val turn = openReply(state.current.turns[index])
    val last = turn.items.lastOrNull()
    val items = if (last is ThinkingPart && !last.done) {
        turn.items.dropLast(1) + last.copy(text = last.text + text, done = done)
    } else {
        turn.items + ThinkingPart(partId(index, turn.items.size), text, label, done)
    }
    return replaceTurn(state, index, turn.copy(items = items))
}

/** The call's ToolPart is updated (a result, once there is one) or added; [started] records it as open. */
fun applyToolCall(
    state: ConversationTurn, index: Int, turn: ChatTurn, call: ToolCallView, result: ToolResultView?, started: Boolean,
): ConversationTurn {
    val at = turn.items.indexOfFirst { it is ToolPart && it.call.id == call.id }
    val items = if (at < 0) {
        turn.items + ToolPart(partId(index, turn.items.size), call, result)
    } else {
        turn.items.toMutableList().also { it[at] = (it[at] as ToolPart).copy(call = call, result = result ?: (it[at] as ToolPart).result) }
    }
    val open = if (result == null) state.toolCalls + (call.id to call) else state.toolCalls - call.id
    return replaceTurn(state.copy(toolCalls = if (started || result != null) open else state.toolCalls), index, turn.copy(items = items))
}

fun totalTokens(usage: TokenUsage): Long = usage.inputTokens + usage.outputTokens + usage.cacheReadTokens + usage.cacheWriteTokens

/** Token usage as the session records it. */
data class UsageInfo(val tokens: TokenUsage)

/** What an assistant message of the session carries besides its content. */
data class AssistantMeta(val usage: UsageInfo?)

/** Where LlmStreamPipeline hands the stream's events. */
fun interface StreamEmitter {
    suspend fun emit(event: StreamEvent)
}

/** The turn failed: okia's failure, a thrown error, or a stream that ended without finishing. */
data class ErrorEvent(val message: String?, val throwable: Throwable? = null, val code: LlmErrorCode?) : StreamEvent

fun Throwable.toErrorCode(): LlmErrorCode? = when (this) {
    is com.elsalix.zafiro.chat.LlmConfigRequiredException -> LlmErrorCode.ConfigRequired
    is java.io.IOException -> LlmErrorCode.Transport
    else -> null
}

fun Throwable.getExceptionName(): String = javaClass.simpleName

fun StreamTerminationReason.toLlmErrorCode(): LlmErrorCode = LlmErrorCode.valueOf(code.name)

/** A compaction summary: how many of the last turns stay beside it, and the summary text. */
data class KeepTurnsPayload(val keepTurns: Int, val summary: String)

/** A user message's text split into its compaction summary (if any) and the text around it. */
data class KeepTurnsSummary(val payload: KeepTurnsPayload?, val text: String)

fun parseKeepTurnsSummary(text: String): KeepTurnsSummary {
    val start = text.indexOf("<zfr-summary>\n")
    val end = text.indexOf("\n</zfr-summary>", start + 1)
    if (start < 0 || end < 0) return KeepTurnsSummary(null, text)
    val body = text.substring(start + "<zfr-summary>\n".length, end)
    val keep = Regex("^keep-turns: (\\d+)").find(body)?.groupValues?.get(1)?.toInt() ?: 0
    val summary = body.substringAfter("<summary>\n", body).substringBeforeLast("\n</summary>")
    return KeepTurnsSummary(KeepTurnsPayload(keep, summary), text.removeRange(start, end + "\n</zfr-summary>".length))
}
