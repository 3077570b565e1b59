package com.elsalix.zafiro.chat.agentic.buildin.impl

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import unnamed.LibsuShell

class ShellBuiltinTest {
    private val tool = ShellBuiltin()

    private fun call(json: String): JsonObject = runBlocking { Json.parseToJsonElement(tool.call(json)).jsonObject }

    private fun JsonObject.str(key: String) = get(key)?.jsonPrimitive?.content

    @Test
    fun commandRunsInPersistentDefaultSession() {
        val first = call("""{"command":"cd /tmp && export ZF_X=7; echo set"}""")
        assertEquals(first.toString(), "completed", first.str("status"))
        assertEquals("set", first.str("output"))
        val second = call("""{"command":"echo \"${'$'}ZF_X ${'$'}(pwd)\"; false"}""")
        assertEquals(first.str("session_id"), second.str("session_id"))
        assertEquals("7 /tmp", second.str("output"))
        assertEquals("1", second.str("exit_code"))
    }

    @Test
    fun timedOutCommandGoesOnInBackground() = runBlocking<Unit> {
        // The command waits on a pipe only the test opens, so it outlives its limit however slow the run.
        val gate = java.io.File.createTempFile("gate", "").apply { delete() }
        assertEquals(0, ProcessBuilder("mkfifo", gate.path).start().waitFor())
        val started = call("""{"alias":"bg","command":"cat ${gate.path}; echo late","timeout":1}""")
        assertEquals(started.toString(), "running", started.str("status"))
        assertEquals("true", started.str("timed_out"))
        val busy = call("""{"alias":"bg","command":"echo no"}""")
        assertEquals("SESSION_BUSY", busy["error"]!!.jsonObject.str("code"))
        gate.writeText("")
        gate.delete()
        // Reads are incremental: poll until the command is done, then take what is left.
        var read = call("""{"alias":"bg","action":"read"}""")
        var output = read.str("output").orEmpty()
        withTimeout(20_000) {
            while (read.str("status") == "running") {
                delay(50)
                read = call("""{"alias":"bg","action":"read"}""")
                output += read.str("output").orEmpty()
            }
        }
        output += call("""{"alias":"bg","action":"read"}""").str("output").orEmpty()
        assertEquals(read.toString(), "completed", read.str("status"))
        assertEquals("late", output.trim())
        assertEquals("0", read.str("exit_code"))
    }

    @Test
    fun identityIsFixedPerSession() {
        assumeTrue("su grants no root here", LibsuShell.queryRootGranted() == true)
        val root = call("""{"alias":"adm","identity":"root","command":"id -u"}""")
        assertEquals(root.toString(), "0", root.str("output"))
        val other = call("""{"alias":"adm","identity":"user","command":"id -u"}""")
        assertEquals("INVALID_REQUEST", other["error"]!!.jsonObject.str("code"))
    }

    @Test
    fun listSubmitAndClose() {
        val opened = call("""{"alias":"io","command":"true"}""")
        val id = opened.str("session_id")!!
        assertTrue(call("""{"action":"list"}""")["sessions"]!!.jsonArray.any { it.jsonObject.str("session_id") == id })
        assertEquals("sent", call("""{"alias":"io","action":"submit","text":"echo typed"}""").str("status"))
        assertEquals("closed", call("""{"session":"$id","action":"close"}""").str("status"))
        val gone = call("""{"session":"$id","command":"true"}""")
        assertEquals("Session '$id' not found.", gone["error"]!!.jsonObject.str("message"))
    }
}
