package com.elsalix.zafiro.mod.feat.hyper

import com.elsalix.logging.Logger
import com.elsalix.zafiro.mod.feat.hyper.subhooks.RenderTextStreamCardHook
import com.elsalix.zafiro.runtime.client.AgentRuntimeClient
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import de.robv.android.xposed.XC_MethodHook
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.BaseHook
import unnamed.BusinessKind
import unnamed.CurrentRef
import unnamed.CurrentValue
import unnamed.HookConfigs
import unnamed.HookTarget
import unnamed.RuleCodecs
import unnamed.TakeoverKind

/**
 * HyperOS's assistant: a query the assistant receives (the method at
 * `actions.xiaoai_chat.target`, arguments query and dialog id) becomes a turn of the app's agent
 * through the runtime service; the turn's frames stream into the assistant's card through
 * [RenderTextStreamCardHook], and while it runs the hooks treat the turn as the app's (business).
 * The app's takeover rules (store rules.takeover) pick who answers: the first enabled rule with a
 * pattern in the query, else the default target; a query for the native assistant starts no turn
 * and the hooks let the assistant's own answer through (takeover).
 */
class XiaoaiChatHook(
    private val client: AgentRuntimeClient,
    private val card: RenderTextStreamCardHook,
    private val scope: CoroutineScope,
) : BaseHook() {
    /** Completed once the assistant's card is known, so frames have somewhere to go. */
    val channel = CompletableDeferred<Unit>()
    private val turnIds = AtomicLong()
    private val targets = ConcurrentHashMap<Long, Any>()

    override fun getHookTarget(): HookTarget? = HookConfigs.parseHookTarget("actions.xiaoai_chat.target")

    override fun afterHook(param: XC_MethodHook.MethodHookParam) {
        val query = param.args.getOrNull(0) as? String ?: return
        val dialogId = param.args.getOrNull(1) as? String ?: ""
        if (target(query) == RuntimeTakeoverTarget.NATIVE_ASSISTANT) {
            CurrentRef.current.set(CurrentValue(TakeoverKind))
            Logger.i(TAG, "takeover native queryLength=${query.length}")
            return
        }
        val turnId = turnIds.incrementAndGet()
        targets[turnId] = param.thisObject
        channel.complete(Unit)
        val current = CurrentValue(BusinessKind)
        CurrentRef.current.set(current)
        val startedAt = System.currentTimeMillis()
        Logger.i(TAG, "dispatch turn turnId=$turnId queryLength=${query.length}")
        scope.launch {
            try {
                client.startTurn(query, null, false)
                    .map { if (it.isFinal) FinalFrame(it.content) else TextFrame(it.content) }
                    .collect(TurnFrameCollector(Ref.BooleanRef(), turnId, startedAt, this@XiaoaiChatHook, dialogId))
            } finally {
                targets.remove(turnId)
                if (CurrentRef.current.get() === current) CurrentRef.current.set(null)
            }
        }
    }

    private fun target(query: String): RuntimeTakeoverTarget {
        val rules = RuleCodecs.parseTakeoverRules(runBlocking { client.readStore("rules.takeover") } ?: return RuntimeTakeoverTarget.ZAFIRO)
        return rules.rules.firstOrNull { rule -> rule.enabled && rule.patterns.any { query.contains(it) } }?.target
            ?: rules.defaultTarget ?: RuntimeTakeoverTarget.ZAFIRO
    }

    /** Renders one frame of turn [turnId] into the card of the assistant that asked. */
    suspend fun forwardFrame(turnId: Long, sessionKey: String, frame: Frame) {
        val newTurn = turnId != lastRendered.getAndSet(turnId)
        card.render(turnId, sessionKey, targets[turnId], frame.text, newTurn, frame.isFinal())
    }

    private val lastRendered = AtomicLong()

    private companion object {
        const val TAG = "janedoe_zafiro_XiaoaiChatHook"
    }
}
