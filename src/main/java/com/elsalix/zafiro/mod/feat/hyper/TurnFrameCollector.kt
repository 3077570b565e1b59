/*
 * Logs when the first and final frames of one chat turn arrive, then forwards every frame to the
 * hook with its turn id and session key. The first-frame flag is a BooleanRef supplied by the
 * caller, so every collector sharing that flag logs the first frame only once.
 */
package com.elsalix.zafiro.mod.feat.hyper

import com.elsalix.logging.Logger as Logger3
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TurnFrameCollector(
    private val firstFrameLogged: Ref.BooleanRef,
    private val turnId: Long,
    private val startTimeMillis: Long,
    private val hook: XiaoaiChatHook,
    private val sessionKey: String,
) : FlowCollector<Frame> {
    override suspend fun emit(value: Frame) {
        if (!firstFrameLogged.element) {
            // Set before logging, so later frames skip this branch.
            firstFrameLogged.element = true
            val elapsed = System.currentTimeMillis() - startTimeMillis
            Logger3.log(
                "janedoe_zafiro_XiaoaiChatHook",
                "dispatch first frame turnId=$turnId elapsedMs=$elapsed",
            )
        }
        if (value.isFinal()) {
            // This when has no else branch, so TextFrame and FinalFrame must cover every kind of
            // Frame.
            val textLength = when (value) {
                is TextFrame -> value.text.length
                is FinalFrame -> value.text.length
            }
            // Timing starts from the same point as the first-frame log, so a start of 1000 ms and
            // a final frame at 1250 ms logs elapsedMs=250.
            val elapsed = System.currentTimeMillis() - startTimeMillis
            Logger3.log(
                "janedoe_zafiro_XiaoaiChatHook",
                "dispatch final frame turnId=$turnId elapsedMs=$elapsed textLength=$textLength",
            )
        }
        // Suspend until the hook is ready before forwarding the frame
        hook.channel.await()
        hook.forwardFrame(turnId, sessionKey, value)
    }
}
