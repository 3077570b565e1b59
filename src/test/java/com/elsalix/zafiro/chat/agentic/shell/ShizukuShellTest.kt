package com.elsalix.zafiro.chat.agentic.shell

import android.app.Application
import android.os.Looper
import com.elsalix.zafiro.chat.agentic.buildin.impl.ShellBuiltin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rikka.shizuku.standin.ShizukuServiceStandIn

/** The shell tool's Shizuku identity: libterm's Shizuku backend over its user service, bound through the Shizuku API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShizukuShellTest {
    private val tool = ShellBuiltin()

    /** Runs the call off the main thread while the main looper delivers Shizuku's callbacks. */
    private fun call(json: String): JsonObject {
        val answer: Deferred<String> = CoroutineScope(Dispatchers.IO).async { tool.call(json) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!answer.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("OPT_IN_USAGE")
        return Json.parseToJsonElement(answer.getCompleted()).jsonObject
    }

    @Test
    fun shizukuSessionRunsCommandsThroughUserService() {
        ShizukuServiceStandIn(RuntimeEnvironment.getApplication()).install()
        val ran = call("""{"identity":"shizuku","alias":"sz","command":"echo via-${'$'}((6*7))"}""")
        assertEquals(ran.toString(), "completed", ran["status"]!!.jsonPrimitive.content)
        assertEquals("via-42", ran["output"]!!.jsonPrimitive.content)
        val listed = call("""{"action":"list"}""").toString()
        assertTrue(listed, listed.contains("\"identity\":\"shizuku\""))
        assertEquals("closed", call("""{"alias":"sz","action":"close"}""")["status"]!!.jsonPrimitive.content)
    }
}
