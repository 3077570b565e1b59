package com.elsalix.zafiro.repo

import java.io.Closeable
import java.util.concurrent.TimeUnit

/** Starts a stand-in from stubs/ on loopback and stops it on close. */
class StubServer(script: String, vararg args: String) : Closeable {
    private val process = ProcessBuilder(listOf("python3", script, "--port", "0") + args)
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()
    val port: Int = process.inputStream.bufferedReader().readLine()!!.removePrefix("PORT ").trim().toInt()
    val baseUrl = "http://127.0.0.1:$port"

    override fun close() {
        process.outputStream.close()
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly()
    }
}
