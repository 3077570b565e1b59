package com.elsalix.libterm.backend.shizuku.internal

import com.elsalix.libterm.backend.shizuku.ILibTermShizukuShellService
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The user service Shizuku starts as the shell user: every session is an `sh` process whose
 * stderr goes with its stdout.
 */
internal class LibTermShizukuShellUserService : ILibTermShizukuShellService.Stub() {
    private val sessions = ConcurrentHashMap<Long, Process>()
    private val ids = AtomicLong()

    override fun open(cwd: String?): Long {
        val builder = ProcessBuilder("sh").redirectErrorStream(true)
        if (!cwd.isNullOrEmpty()) {
            val dir = File(cwd)
            require(dir.isDirectory) { "Working directory is not accessible: $cwd" }
            builder.directory(dir)
        }
        val id = ids.incrementAndGet()
        sessions[id] = builder.start()
        return id
    }

    override fun read(sessionId: Long): ByteArray? {
        val process = sessions[sessionId] ?: return null
        val buffer = ByteArray(8192)
        val read = try {
            process.inputStream.read(buffer)
        } catch (e: java.io.IOException) {
            -1
        }
        return if (read < 0) null else buffer.copyOf(read)
    }

    override fun write(sessionId: Long, data: ByteArray) {
        val process = checkNotNull(sessions[sessionId]) { "No Shizuku shell session $sessionId" }
        try {
            process.outputStream.write(data)
            process.outputStream.flush()
        } catch (e: java.io.IOException) {
            throw IllegalStateException("Shizuku shell session $sessionId has ended", e)
        }
    }

    override fun close(sessionId: Long) {
        sessions.remove(sessionId)?.destroy()
    }

    override fun onTransact(code: Int, data: android.os.Parcel, reply: android.os.Parcel?, flags: Int): Boolean {
        // Shizuku's destroy: end every shell.
        if (code == DESTROY_TRANSACTION) {
            sessions.keys.toList().forEach(::close)
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }

    private companion object {
        const val DESTROY_TRANSACTION = 16777115
    }
}
