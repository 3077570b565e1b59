/*
 * Stand-in for libsu (com.github.topjohnwu.libsu: root and non-root shells), which the registry does
 * not serve. It holds only the members libterm calls, under the names libterm calls them, written
 * from those calls, and does the real work over real processes: `su` for a root shell, `bash` for
 * the app user's (Android's `sh` is mksh, which has `builtin`; Debian's dash has not).
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Queue
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** A shell process that runs queued tasks one at a time over its standard streams. */
abstract class LibsuShell : Closeable {
    /** 1 for a root shell, 0 for a non-root one, -1 once it is closed. */
    abstract val status: Int

    /** Runs [job]'s commands and hands their result to its callback. */
    @Throws(IOException::class)
    abstract fun execute(job: LibsuCommandJob)

    companion object {
        /** Whether `su` gives uid 0; null when that cannot be told in time. */
        @JvmStatic
        fun queryRootGranted(): Boolean? {
            val process = try {
                ProcessBuilder("su", "-c", "id -u").redirectErrorStream(true).start()
            } catch (e: IOException) {
                return false
            }
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroyForcibly()
                return null
            }
            return process.exitValue() == 0 && process.inputStream.bufferedReader().readText().trim() == "0"
        }
    }
}

/** Builds a shell: [flags] bit 1 asks for a non-root shell, otherwise `su` is tried first. */
class LibsuShellBuilder {
    var flags: Int = 0

    fun build(): LibsuShell {
        if (flags and 1 == 0) {
            val root = try {
                RootShell(listOf("su"), 1)
            } catch (e: IOException) {
                null
            }
            if (root != null) {
                val lines = ArrayList<String>()
                try {
                    root.execute(LibsuCommandJob(root).apply {
                        sources.add(LibsuCommandSource(arrayOf("id -u")))
                        collectedLines = lines
                    })
                } catch (e: IOException) {
                    // su refused (no root, or it wants a terminal): a non-root shell, as libsu falls back to.
                    root.close()
                    return RootShell(listOf("bash"), 0)
                }
                root.status = if (lines.firstOrNull()?.trim() == "0") 1 else 0
                return root
            }
        }
        return RootShell(listOf("bash"), 0)
    }
}

/** Work queued on a shell: it owns the shell's streams until it returns. */
fun interface ShellTask {
    fun run(stdin: OutputStream, stdout: InputStream, stderr: InputStream)
}

/** The shell process and its task queue. */
class RootShell(command: List<String>, status: Int) : LibsuShell() {
    private val process: Process = ProcessBuilder(command).start()

    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val tasks: Queue<ShellTask> = ArrayDeque()

    @JvmField
    var isRunningTask = false

    @Volatile
    override var status: Int = status

    val stdin: OutputStream get() = process.outputStream
    val stdout: InputStream get() = process.inputStream
    val stderr: InputStream get() = process.errorStream

    override fun execute(job: LibsuCommandJob) {
        if (!process.isAlive) throw IOException("shell is closed")
        val done = CountDownLatch(1)
        var failure: IOException? = null
        val marker = "__LIBSU_" + UUID.randomUUID().toString().replace("-", "")
        offer { stdin, stdout, _ ->
            try {
                val script = job.sources.joinToString("\n") { it.commands.joinToString("\n") }
                // stderr of the job is dropped, so that it never reaches a session queued later.
                stdin.write("{ $script\n} 2>/dev/null\necho $marker \$?\n".toByteArray())
                stdin.flush()
                var code = -1
                val out = ArrayList<String>()
                while (true) {
                    val line = readLine(stdout) ?: throw IOException("shell ended")
                    if (line.startsWith(marker)) {
                        code = line.substringAfter(' ').trim().toIntOrNull() ?: -1
                        break
                    }
                    out.add(line)
                }
                job.collectedLines?.addAll(out)
                job.callback?.onResult(LibsuShellResult(out, code))
            } catch (e: IOException) {
                failure = e
            } finally {
                done.countDown()
            }
        }
        done.await()
        failure?.let { throw it }
    }

    private fun offer(task: ShellTask) {
        lock.withLock {
            tasks.offer(task)
            if (!isRunningTask) {
                isRunningTask = true
                EXECUTOR.execute(ShellTaskRunner(this, 1))
            }
        }
    }

    /** Reads one line byte by byte, so nothing after it is taken from the stream. */
    private fun readLine(input: InputStream): String? {
        val bytes = java.io.ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b < 0) return if (bytes.size() == 0) null else bytes.toString(Charsets.UTF_8)
            if (b == '\n'.code) return bytes.toString(Charsets.UTF_8)
            bytes.write(b)
        }
    }

    override fun close() {
        status = -1
        runCatching { process.outputStream.close() }
        process.destroy()
    }

    companion object {
        @JvmField
        val EXECUTOR: ExecutorService = Executors.newCachedThreadPool { r ->
            Thread(r, "libsu-shell").apply { isDaemon = true }
        }
    }
}

/** Runs the tasks queued on [shell] until the queue is empty. */
class ShellTaskRunner(private val shell: RootShell, @Suppress("UNUSED_PARAMETER") flags: Int) : Runnable {
    override fun run() {
        while (true) {
            val task = shell.lock.withLock {
                shell.tasks.poll() ?: run {
                    shell.isRunningTask = false
                    null
                }
            } ?: return
            try {
                task.run(shell.stdin, shell.stdout, shell.stderr)
            } catch (t: Throwable) {
                // One failed task does not stop the ones queued after it.
            }
        }
    }
}

/** Commands run by one job. */
class LibsuCommandSource(val commands: Array<String>)

/** A batch of commands for [shell]; stdout lines land in [collectedLines]. */
class LibsuCommandJob(val shell: Any) {
    val sources: MutableList<LibsuCommandSource> = ArrayList()
    var internalLines: MutableList<String>? = null
    var collectedLines: MutableList<String>? = null
    var callback: LibsuResultCallback? = null
}

/** Keeps the result of a job. */
class LibsuResultCallback {
    var result: Any? = null

    fun onResult(result: LibsuShellResult) {
        this.result = result
    }
}

/** stdout lines and the exit code of a job; the empty result is a failure. */
class LibsuShellResult(val out: List<String> = emptyList(), val code: Int = -1) {
    val isSuccess: Boolean get() = code == 0
}

/** libsu's shared main shell: a root shell when `su` grants one, else the app user's. */
object ShellResult {
    @Volatile
    private var main: LibsuShell? = null

    @JvmStatic
    @Synchronized
    fun getShell(): LibsuShell = main?.takeIf { it.status >= 0 } ?: LibsuShellBuilder().build().also { main = it }

    /** Whether the main shell is root, without opening one: null before it exists. */
    @JvmStatic
    fun cachedRootState(): Boolean? = main?.takeIf { it.status >= 0 }?.let { it.status >= 1 }

    @JvmStatic
    fun cmd(vararg commands: String): LibsuCommandJob =
        LibsuCommandJob(getShell()).apply { sources.add(LibsuCommandSource(arrayOf(*commands))) }
}

/** Runs the job on its shell; an I/O failure gives the empty (failed) result. */
fun LibsuCommandJob.exec(): LibsuShellResult {
    val callback = LibsuResultCallback()
    this.callback = callback
    try {
        (shell as LibsuShell).execute(this)
    } catch (e: IOException) {
        return LibsuShellResult()
    }
    return callback.result as? LibsuShellResult ?: LibsuShellResult()
}
