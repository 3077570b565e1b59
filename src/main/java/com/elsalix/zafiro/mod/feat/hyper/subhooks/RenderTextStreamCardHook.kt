/*
 * Streams text into a host's card, chunk by chunk. It builds instruction, header and payload
 * objects through reflection and dispatches them on a host object. Each call to render takes the
 * full text so far, works out the part not yet sent, and holds one session per turn and dialog
 * behind a mutex. On the final call it also sends a configured closing chunk and drops the
 * session. Class names, setter names and the dispatch method all come from HookConfigs, so a wrong
 * key shows up only at run time, as a logged dispatch failure.
 */
package com.elsalix.zafiro.mod.feat.hyper.subhooks

import com.elsalix.logging.Level
import com.elsalix.logging.Logger
import de.robv.android.xposed.XposedHelpers
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import unnamed.BaseHook
import unnamed.HookConfigs
import unnamed.XiaoaiRenderSession

class RenderTextStreamCardHook : BaseHook() {

    /**
     * Class.forName cannot resolve keywords such as "int", so these names are mapped to their
     * primitive Class objects first.
     */
    companion object {
        private val PRIMITIVE_TYPES = mapOf(
            "boolean" to java.lang.Boolean.TYPE,
            "byte" to java.lang.Byte.TYPE,
            "char" to java.lang.Character.TYPE,
            "short" to java.lang.Short.TYPE,
            "int" to java.lang.Integer.TYPE,
            "long" to java.lang.Long.TYPE,
            "float" to java.lang.Float.TYPE,
            "double" to java.lang.Double.TYPE,
            "void" to java.lang.Void.TYPE,
        )
    }

    /**
     * Holds at most one live turn; every read and write in this class happens inside
     * mutex.withLock.
     */
    private var session: XiaoaiRenderSession? = null
    /**
     * Incremented before each use, so the first instruction gets suffix 1.
     */
    private val idCounter = AtomicLong()
    private val mutex = Mutex()
    /**
     * Read once, on first use; a missing or non-primitive config value yields null, and render
     * then returns at once.
     */
    private val hostName by lazy { (HookConfigs.find("actions.render_text_stream_card.target") as? JsonPrimitive)?.content }

    private fun createInstance(
        className: String,
        paramTypeNames: List<String>,
        loader: ClassLoader,
        vararg args: Any
    ): Any {
        // Classes load without static initialisation through the host's loader, and the
        // constructor must match the listed parameter types exactly; any failure here throws out
        // of sendInstruction to render.
        val clazz = PRIMITIVE_TYPES[className] ?: Class.forName(className, false, loader)
        val paramTypes = paramTypeNames.map { PRIMITIVE_TYPES[it] ?: Class.forName(it, false, loader) }.toTypedArray()
        return clazz.getDeclaredConstructor(*paramTypes).newInstance(*args)
    }

    // Swallows any failure of the block but lets coroutine cancellation propagate.
    private inline fun runCatchingFinally(block: () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
        }
    }

    /**
     * Clears only when the session still belongs to turnId, so a newer turn that has already
     * replaced it is kept.
     */
    suspend fun clearSession(turnId: Long) {
        mutex.withLock {
            if (session?.turnId == turnId) {
                session = null
            }
        }
    }

    /**
     * Builds the instruction, header and payload, wires them together, tags the instruction and
     * hands it to dispatchMethod on the target.
     */
    private fun sendInstruction(targetInstance: Any, dispatchMethod: String, dialogId: String, text: String) {
        val classLoader = targetInstance.javaClass.classLoader ?: RenderTextStreamCardHook::class.java.classLoader

        val instructionClassName = HookConfigs.getString("actions.render_text_stream_card.business.instruction_class")
        // JsonNull entries are skipped; an element that is not a JSON primitive makes
        // jsonPrimitive throw.
        val instructionParamTypes = HookConfigs.getList("actions.render_text_stream_card.business.instruction_constructor_param_types").mapNotNull { element ->
            val primitive = element.jsonPrimitive
            if (primitive is JsonNull) null else primitive.content
        }
        val instruction = createInstance(instructionClassName, instructionParamTypes, classLoader)

        val instructionHeaderClassName = HookConfigs.getString("actions.render_text_stream_card.business.instruction_header_class")
        val instructionHeaderParamTypes = HookConfigs.getList("actions.render_text_stream_card.business.instruction_header_constructor_param_types").mapNotNull { element ->
            val primitive = element.jsonPrimitive
            if (primitive is JsonNull) null else primitive.content
        }
        val header = createInstance(
            instructionHeaderClassName,
            instructionHeaderParamTypes,
            classLoader,
            HookConfigs.getString("actions.render_text_stream_card.business.instruction_namespace"),
            HookConfigs.getString("actions.render_text_stream_card.business.instruction_name")
        )

        val payloadClassName = HookConfigs.getString("actions.render_text_stream_card.business.text_stream_payload_class")
        val payloadParamTypes = HookConfigs.getList("actions.render_text_stream_card.business.text_stream_payload_constructor_param_types").mapNotNull { element ->
            val primitive = element.jsonPrimitive
            if (primitive is JsonNull) null else primitive.content
        }
        val payload = createInstance(payloadClassName, payloadParamTypes, classLoader, text)

        // With a configured prefix of "msg", successive calls give ids "msg_1", "msg_2" and so on,
        // shared across all turns.
        val messageIndex = idCounter.incrementAndGet()
        val messageId = "${HookConfigs.getString("actions.render_text_stream_card.business.instruction_id_prefix")}_$messageIndex"

        val idSetter = HookConfigs.getString("actions.render_text_stream_card.business.instruction_header_id_setter")
        // Each setter failure is swallowed, so a missing setter leaves that field unset instead of
        // stopping the send; only the dispatch call on the last line can fail the whole send.
        runCatchingFinally {
            XposedHelpers.callMethod(header, idSetter, messageId)
        }
        val dialogIdSetter = HookConfigs.getString("actions.render_text_stream_card.business.instruction_header_dialog_id_setter")
        runCatchingFinally {
            XposedHelpers.callMethod(header, dialogIdSetter, dialogId)
        }
        val headerSetter = HookConfigs.getString("actions.render_text_stream_card.business.instruction_header_setter")
        runCatchingFinally {
            XposedHelpers.callMethod(instruction, headerSetter, header)
        }
        val payloadSetter = HookConfigs.getString("actions.render_text_stream_card.business.instruction_payload_setter")
        runCatchingFinally {
            XposedHelpers.callMethod(instruction, payloadSetter, payload)
        }
        val injectedFlagKey = HookConfigs.getString("actions.render_text_stream_card.business.injected_flag_key")
        // Stores a true value under injectedFlagKey that can be read back with
        // XposedHelpers.getAdditionalInstanceField.
        runCatchingFinally {
            XposedHelpers.setAdditionalInstanceField(
                instruction,
                injectedFlagKey,
                true
            )
        }
        // This call is not wrapped, so its exceptions reach render's catch blocks.
        XposedHelpers.callMethod(targetInstance, dispatchMethod, instruction)
    }

    /**
     * Returns true only the first time for the current session, and false when there is no
     * session, it belongs to another turn or dialog, or it was already marked. This way the log
     * line fires once per turn.
     */
    private suspend fun markFinalizedReported(turnId: Long, dialogId: String) = mutex.withLock {
        val state = session ?: return@withLock false
        if (state.turnId != turnId || state.dialogId != dialogId || state.finalizedReported) {
            return@withLock false
        }
        state.finalizedReported = true
        true
    }

    private suspend fun markFirstChunkReported(turnId: Long, dialogId: String) = mutex.withLock {
        val state = session ?: return@withLock false
        if (state.turnId != turnId || state.dialogId != dialogId || state.firstChunkReported) {
            return@withLock false
        }
        state.firstChunkReported = true
        true
    }

    /**
     * Callers pass cumulative text for a turn, with isFinal set on the last call; a different
     * turnId or dialogId replaces the session.
     */
    suspend fun render(turnId: Long, dialogId: String, target: Any?, text: String, newTurn: Boolean, isFinal: Boolean) {
        val dispatchMethod = hostName as String? ?: return
        // Only the part of the text that was not rendered before is sent on.
        var previousText = ""
        val delta = mutex.withLock {
            val activeSession = session?.takeIf {
                it.turnId == turnId && it.dialogId == dialogId
            } ?: XiaoaiRenderSession(turnId, dialogId).also { 
                session = it 
            }
            // If "Hel" was already rendered and text is "Hello", delta is "lo". If text is "Hi",
            // which does not extend "Hel", the whole "Hi" is sent again. Empty text sends nothing,
            // but it resets renderedText to "", so the next chunk goes out in full.
            val deltaText = when {
                text.isEmpty() -> ""
                text.startsWith(activeSession.renderedText) -> text.removePrefix(activeSession.renderedText)
                else -> text
            }
            previousText = activeSession.renderedText
            activeSession.renderedText = text
            deltaText
        }

        // The text stays recorded as rendered even though nothing was dispatched.
        if (target == null) {
            Logger.log(Level.WARN, "sampledev_zafiro_RenderTextStreamCard", "render target missing host=xiaoai source=$name", null)
            if (isFinal) {
                clearSession(turnId)
            }
            return
        }

        if (delta.isNotEmpty()) {
            try {
                sendInstruction(target, dispatchMethod, dialogId, delta)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Rolling back to previousText makes the next call resend this delta; this is
                // skipped if another turn took over meanwhile.
                mutex.withLock {
                    session?.takeIf { it.turnId == turnId && it.dialogId == dialogId }?.renderedText = previousText
                }
                Logger.log(Level.WARN, "sampledev_zafiro_RenderTextStreamCard", "render chunk dispatch failed host=xiaoai source=$name", e)
                return
            }
            if (markFirstChunkReported(turnId, dialogId)) {
                Logger.i("sampledev_zafiro_RenderTextStreamCard", "first chunk injected host=xiaoai textLength=${delta.length}")
            }
        }

        // A non-final call leaves the session open for the next chunk.
        if (!isFinal) {
            return
        }

        // The closing chunk is sent even when delta was empty; if it fails, the session is kept
        // rather than cleared.
        val finalChunk = HookConfigs.getString("actions.render_text_stream_card.business.final_chunk_text")
        try {
            sendInstruction(target, dispatchMethod, dialogId, finalChunk)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Level.WARN, "sampledev_zafiro_RenderTextStreamCard", "render final dispatch failed host=xiaoai source=$name", e)
            return
        }
        if (markFinalizedReported(turnId, dialogId)) {
            Logger.i("sampledev_zafiro_RenderTextStreamCard", "render finalized host=xiaoai source=$name")
        }
        // Cleared after the finalised mark, so that mark can still find the session.
        clearSession(turnId)
    }

    /**
     * Drops the session whatever its turn, unlike clearSession.
     */
    suspend fun reset() {
        mutex.withLock {
            session = null
        }
        Logger.i("sampledev_zafiro_RenderTextStreamCard", "render session reset")
    }
}
