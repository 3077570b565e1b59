package com.elsalix.libterm.backend.libsu

import com.elsalix.libterm.TerminalIdentity
import unnamed.BackendUnavailable
import unnamed.LibsuAuthorizationDenied
import unnamed.LibsuAuthorizationFailed
import unnamed.LibsuAuthorizationGranted
import unnamed.LibsuAuthorizationRequester
import unnamed.LibsuAuthorizationResult
import unnamed.RootAvailable
import unnamed.RootCheckFailed
import unnamed.RootDenied

/** libsu's privileges: the app user needs none; root is asked of su (libsu's root check). */
class LibsuBackend : LibsuAuthorizationRequester {
    override suspend fun requestAuthorization(identity: TerminalIdentity): LibsuAuthorizationResult {
        if (identity != TerminalIdentity.Su) return LibsuAuthorizationGranted
        return when (val check = checkRootAccess()) {
            RootAvailable -> LibsuAuthorizationGranted
            is RootCheckFailed -> LibsuAuthorizationFailed(BackendUnavailable(identity, check.message))
            else -> LibsuAuthorizationDenied(BackendUnavailable(identity, "Root access was denied"))
        }
    }
}
