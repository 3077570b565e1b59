package com.elsalix.zafiro.mod

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.elsalix.zafiro.mod.feat.hyper.subhooks.RenderTextStreamCardHook
import com.elsalix.zafiro.repo.SettingsRepository
import com.elsalix.zafiro.runtime.service.AgentRuntimeService
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import de.robv.android.xposed.XposedBridge
import de.robv.android.xposed.XposedHelpers
import de.robv.android.xposed.XposedHost
import de.robv.android.xposed.callbacks.XC_LoadPackage
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.assistant.AssistantCard
import standin.assistant.Header
import standin.assistant.Instruction
import com.elsalix.zafiro.app.conversation.ConversationService
import com.elsalix.zafiro.app.conversation.ConversationStore
import com.elsalix.zafiro.app.conversation.StoredAgentConversation
import com.elsalix.zafiro.business.agent.AgentManagerImpl
import com.elsalix.zafiro.chat.SessionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import stubs.llm.LlmStubServer
import unnamed.BusinessKind
import unnamed.ConfigSnapshot
import unnamed.ConfigSnapshotParser
import unnamed.SavedLlmConfig
import unnamed.ScreenState
import unnamed.ServiceRegistry
import unnamed.openConversationStorage
import unnamed.CurrentRef
import unnamed.CurrentValue
import unnamed.FloatScreenResetDetector
import unnamed.HookConfigs
import unnamed.TakeoverKind
import unnamed.TakeoverRule

/**
 * The module loaded by the Xposed stand-in into a stand-in assistant: it reads its hook config from the app's
 * local settings through the app's runtime service, then its hooks run around the assistant's calls.
 */
@RunWith(RobolectricTestRunner::class)
class XposedEntryTest {
    private val card = AssistantCard::class.java.name
    private val config = """
        {"actions": {
          "render_text_stream_card": {"target": "dispatch", "business": {
            "instruction_class": "${Instruction::class.java.name}", "instruction_constructor_param_types": [],
            "instruction_header_class": "${Header::class.java.name}",
            "instruction_header_constructor_param_types": ["java.lang.String", "java.lang.String"],
            "instruction_namespace": "Template", "instruction_name": "StreamCard",
            "text_stream_payload_class": "standin.assistant.TextStreamPayload",
            "text_stream_payload_constructor_param_types": ["java.lang.String"],
            "instruction_id_prefix": "zafiro", "instruction_header_id_setter": "setId",
            "instruction_header_dialog_id_setter": "setDialogId", "instruction_header_setter": "setHeader",
            "instruction_payload_setter": "setPayload", "injected_flag_key": "zafiro_injected", "final_chunk_text": ""}},
          "block_native_instruction_whitelist": {
            "target": {"class": "$card", "method": "dispatch", "params": ["${Instruction::class.java.name}"], "timing": "after"},
            "business": {"instruction_full_name_getter": "getFullName", "allowed_instruction_full_names": ["System.Ping"]}},
          "float_screen_reset": {
            "detach_target": {"class": "$card", "method": "onDetachedFromWindow", "params": [], "timing": "after"},
            "resume_target": {"class": "$card", "method": "onResume", "params": [], "timing": "after"}},
          "xiaoai_chat": {
            "target": {"class": "$card", "method": "ask", "params": ["java.lang.String", "java.lang.String"], "timing": "after"}},
          "block_native_tts_playback": {
            "target": {"class": "$card", "method": "playTts", "params": ["java.lang.String"], "timing": "after"}}
        }}
    """

    @Before
    fun load() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        SettingsRepository.context = app
        SettingsRepository.edit("local_settings") { Json.parseToJsonElement(config).jsonObject.toString() }
        val runtime = Robolectric.buildService(AgentRuntimeService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app.packageName, AgentRuntimeService::class.java.name), runtime)
        XposedHost.loadPackage(XposedEntry::class.java.name, "standin.assistant", javaClass.classLoader)
        // The entry attaches its hooks once the app has answered with the config.
        val dispatch = AssistantCard::class.java.getMethod("dispatch", Instruction::class.java)
        withTimeout(10_000) {
            while (XposedBridge.hooksOf(dispatch).isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
        assertEquals("StreamCard", HookConfigs.getString("actions.render_text_stream_card.business.instruction_name"))
    }

    @After
    fun clear() = CurrentRef.current.set(null)

    private fun dispatch(target: AssistantCard, instruction: Instruction) =
        XposedHost.invoke(AssistantCard::class.java.getMethod("dispatch", Instruction::class.java), target, instruction)

    private fun instruction(namespace: String, name: String) = Instruction().apply { setHeader(Header(namespace, name)) }

    @Test
    fun businessTurnBlocksNativeInstructionsAndSpeechButKeepsWhitelisted() {
        val target = AssistantCard()
        CurrentRef.current.set(CurrentValue(BusinessKind))
        assertNull(dispatch(target, instruction("Native", "Answer")))
        val ping = instruction("System", "Ping")
        assertSame(ping, dispatch(target, ping))
        assertEquals(true, XposedHost.invoke(AssistantCard::class.java.getMethod("playTts", String::class.java), target, "hi"))

        CurrentRef.current.set(CurrentValue(TakeoverKind))
        val native = instruction("Native", "Answer")
        assertSame(native, dispatch(target, native))
        assertEquals(false, XposedHost.invoke(AssistantCard::class.java.getMethod("playTts", String::class.java), target, "hi"))
    }

    @Test
    fun aQueryToTheAssistantStreamsTheAppsTurnIntoItsCardUnlessATakeoverRuleLeavesItToTheAssistant() = runBlocking {
        val llm = LlmStubServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val saved = SavedLlmConfig(
                "c1", "stub", "custom", llm.baseUrl + "/chat/completions", "k", "stub-echo", "openai-chat-completions",
                false, "", "", "", "", "", 0L, 0L,
            )
            SettingsRepository.edit("llm.saved_configs") { ConfigSnapshotParser.toJson(ConfigSnapshot("c1", "", listOf(saved))) }
            ConversationStore.storage = openConversationStorage(app)
            ServiceRegistry.register(ConversationService::class, object : ConversationService {
                override fun startSync(scope: CoroutineScope, info: StateFlow<SessionInfo?>, status: StateFlow<ScreenState>, conversationId: () -> String?) {}
                override suspend fun load(id: String): StoredAgentConversation? = null
            })
            ServiceRegistry.register(AgentManagerImpl::class, AgentManagerImpl())
            SettingsRepository.defaults.saveTakeoverRule("t1", TakeoverRule("t1", "Weather", RuntimeTakeoverTarget.NATIVE_ASSISTANT, true, listOf("weather")))

            // a query the rule leaves to the assistant starts no turn, and the assistant's own answer passes
            val ask = AssistantCard::class.java.getMethod("ask", String::class.java, String::class.java)
            val native = instruction("Native", "Answer")
            XposedHost.invoke(ask, AssistantCard(), "weather today", "dialog-8")
            assertSame(native, dispatch(AssistantCard(), native))

            val target = AssistantCard()
            XposedHost.invoke(ask, target, "hello host", "dialog-9")
            withTimeout(20_000) {
                while (target.received.lastOrNull()?.payload?.text != "") {
                    shadowOf(Looper.getMainLooper()).idle()
                    delay(20)
                }
            }
            assertEquals("You said: hello host", target.received.joinToString("") { it.payload.text })
            assertEquals(setOf("dialog-9"), target.received.map { it.header.dialogId }.toSet())
            assertEquals(listOf(false), llm.requests.map { "weather" in it.toString() })
            // the turn over, the hooks no longer hold it as the app's
            withTimeout(5_000) { while (CurrentRef.current() != null) delay(10) }
        } finally {
            llm.close()
        }
    }

    @Test
    fun aFloatScreenDetachedWithoutAResumeWithinTheGraceTimeResets() {
        var resets = 0
        val detector = FloatScreenResetDetector { resets++ }
        detector.onHook(XC_LoadPackage.LoadPackageParam().apply { classLoader = javaClass.classLoader })
        val target = AssistantCard()
        val detach = AssistantCard::class.java.getMethod("onDetachedFromWindow")
        val resume = AssistantCard::class.java.getMethod("onResume")
        val looper = shadowOf(Looper.getMainLooper())

        // a detach followed by a resume within the grace time is no close
        XposedHost.invoke(detach, target)
        looper.idleFor(java.time.Duration.ofMillis(300))
        XposedHost.invoke(resume, target)
        looper.idleFor(java.time.Duration.ofMillis(2000))
        assertEquals(0, resets)

        XposedHost.invoke(detach, target)
        looper.idleFor(java.time.Duration.ofMillis(2000))
        assertEquals(1, resets)
    }

    @Test
    fun renderStreamsTheTurnsNewTextIntoTheCardPastTheBlock() = runBlocking {
        val target = AssistantCard()
        CurrentRef.current.set(CurrentValue(BusinessKind))
        val hook = RenderTextStreamCardHook()
        hook.render(7, "dialog-1", target, "Hel", true, false)
        hook.render(7, "dialog-1", target, "Hello", false, true)

        assertEquals(listOf("Hel", "lo", ""), target.received.map { it.payload.text })
        assertEquals(listOf("zafiro_1", "zafiro_2", "zafiro_3"), target.received.map { it.header.id })
        assertEquals("dialog-1", target.received.first().header.dialogId)
        assertEquals(listOf(true, true, true), target.received.map { XposedHelpers.getAdditionalInstanceField(it, "zafiro_injected") })
    }
}
