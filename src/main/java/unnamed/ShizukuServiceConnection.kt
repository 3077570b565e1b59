package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.elsalix.libterm.SessionFailure
import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.shizuku.ILibTermShizukuShellService
import com.elsalix.libterm.backend.shizuku.internal.InvalidShizukuCwdException
import com.elsalix.libterm.backend.shizuku.internal.ShellStreamEvent
import com.elsalix.libterm.backend.shizuku.internal.ShizukuUserServiceClient
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import rikka.shizuku.Shizuku
import kotlin.coroutines.resume

/** A shell reached through Shizuku: its output, its stdin, its end. */
internal interface ShellClient {
    val serviceFlow: Flow<ShellStreamEvent>

    suspend fun write(request: TerminalBytes): StreamResult

    suspend fun close()
}

/**
 * The client's connection to its Shizuku user service: once bound it opens the shell in the
 * client's directory, resumes the client's connect, and pumps the shell's output into the client
 * until the shell ends.
 */
internal class ShizukuServiceConnection(private val client: ShizukuUserServiceClient) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = ILibTermShizukuShellService.Stub.asInterface(binder)
        val id = try {
            service!!.open(client.token)
        } catch (e: IllegalArgumentException) {
            client.failPendingBind(InvalidShizukuCwdException(e.message))
            return
        } catch (t: Throwable) {
            client.failPendingBind(t)
            return
        }
        synchronized(client.lock) {
            client.service = service
            client.sessionId = id
        }
        client.connecting.set(false)
        Thread({ pump(service, id) }, "shizuku-shell-$id").apply { isDaemon = true }.start()
        client.pendingBind?.let { continuation ->
            client.pendingBind = null
            if (continuation.isActive) continuation.resume(Unit)
        }
    }

    private fun pump(service: ILibTermShizukuShellService, id: Long) {
        val failure = try {
            while (true) {
                val chunk = service.read(id) ?: break
                runBlocking { client.bufferFlow.emit(ShellStreamEvent(chunk)) }
            }
            null
        } catch (t: Throwable) {
            SessionFailure(TerminalIdentity.Shizuku, t.message, t)
        }
        client.exitSignal.complete(failure)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.failPendingBind(IllegalStateException("Shizuku user service disconnected"))
        client.exitSignal.complete(SessionFailure(TerminalIdentity.Shizuku, "Shizuku user service disconnected", null))
    }
}

/** Ends the client's shell when the Shizuku binder dies. */
internal class ShizukuBinderListener(private val client: ShizukuUserServiceClient) : Shizuku.OnBinderDeadListener {
    override fun onBinderDead() {
        client.exitSignal.complete(SessionFailure(TerminalIdentity.Shizuku, "Shizuku binder died", null))
    }
}
