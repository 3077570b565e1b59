package com.elsalix.zafiro.chat.agentic.buildin.impl

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.auth.password.PasswordAuthenticator
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.server.shell.ProcessShellFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.net.ServerSocket
import java.nio.file.Files

/** The SSH tool against a real SSH server on loopback (Apache MINA sshd, password login, bash as the shell). */
class SshBuiltinTest {
    companion object {
        private lateinit var server: SshServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                port = 0
                keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("sshd").resolve("host.key"))
                passwordAuthenticator = PasswordAuthenticator { user, password, _ -> user == "agent" && password == "s3cret" }
                shellFactory = ProcessShellFactory("bash", "bash")
                start()
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop(true)
    }

    private val tool = SshBuiltin()

    private fun call(json: String): JsonObject =
        runBlocking { withTimeout(40_000) { Json.parseToJsonElement(tool.call(json)).jsonObject } }

    private fun JsonObject.str(key: String) = get(key)?.jsonPrimitive?.content

    private fun connect(port: Int, password: String, alias: String) = call(
        """{"action":"connect","host":"127.0.0.1","port":$port,"username":"agent","password":"$password","alias":"$alias"}""",
    )

    @Test
    fun connectsWithPasswordAndRunsCommand() {
        val connected = connect(server.port, "s3cret", "box")
        assertEquals(connected.toString(), "connected", connected.str("status"))
        assertEquals("127.0.0.1", connected.str("host"))
        val ran = call("""{"alias":"box","command":"echo sum-${'$'}((40+2))"}""")
        assertEquals(ran.toString(), "completed", ran.str("status"))
        assertEquals("0", ran.str("exit_code"))
        assertTrue(ran.toString(), ran.str("output")!!.lines().contains("sum-42"))
        assertEquals("closed", call("""{"alias":"box","action":"close"}""").str("status"))
    }

    @Test
    fun badPasswordIsAnAuthenticationError() {
        val failed = connect(server.port, "wrong", "bad")
        assertEquals(failed.toString(), "SSH_AUTHENTICATION_FAILED", failed["error"]!!.jsonObject.str("code"))
    }

    @Test
    fun refusedConnectionIsAConnectionError() {
        val closedPort = ServerSocket(0).use { it.localPort }
        val failed = connect(closedPort, "s3cret", "none")
        assertEquals(failed.toString(), "SSH_CONNECTION_FAILED", failed["error"]!!.jsonObject.str("code"))
    }
}
