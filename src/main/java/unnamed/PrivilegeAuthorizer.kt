package unnamed

import com.elsalix.libterm.TerminalIdentity

/** Asks for the privilege a terminal identity needs before a session opens as it. */
interface PrivilegeAuthorizer {
    suspend fun authorize(identity: TerminalIdentity): PrivilegeResult
}

sealed interface PrivilegeResult

data object PrivilegeGranted : PrivilegeResult

data class PrivilegeFailed(val failure: TerminalFailure) : PrivilegeResult

data class PrivilegeDenied(val value: TerminalFailure) : PrivilegeResult

/** libsu's side of the request: root for [TerminalIdentity.Su], nothing for the app user. */
interface LibsuAuthorizationRequester {
    suspend fun requestAuthorization(identity: TerminalIdentity): LibsuAuthorizationResult
}

sealed interface LibsuAuthorizationResult

data object LibsuAuthorizationGranted : LibsuAuthorizationResult

data class LibsuAuthorizationFailed(val failure: TerminalFailure) : LibsuAuthorizationResult

data class LibsuAuthorizationDenied(val value: TerminalFailure) : LibsuAuthorizationResult

/** Settings a [com.elsalix.libterm.runtime.LibTermRuntime] is made with. */
class RuntimeConfig {
    @JvmField
    var authorizationMode: com.elsalix.libterm.AuthorizationMode? = null
}
