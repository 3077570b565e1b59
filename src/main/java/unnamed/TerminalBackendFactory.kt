package unnamed

import android.content.Context
import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.libsu.LibsuTerminalBackend
import com.elsalix.libterm.backend.shizuku.ShizukuTerminalBackend
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the backend of a local identity: libsu for the app user and root, Shizuku's user service
 * (which needs a [context]) for Shizuku. SSH sessions are made with their connection options.
 */
class TerminalBackendFactory(private val context: Context?, private val scope: CoroutineScope) {
    fun create(identity: TerminalIdentity, options: TerminalOpenOptions): TerminalBackend =
        when (identity) {
            TerminalIdentity.App, TerminalIdentity.Su -> LibsuTerminalBackend(identity, scope)
            TerminalIdentity.Shizuku ->
                ShizukuTerminalBackend(requireNotNull(context) { "Shizuku sessions need a context" }, scope)
            TerminalIdentity.Ssh -> throw IllegalArgumentException("SSH sessions need SSH connection options")
        }
}
