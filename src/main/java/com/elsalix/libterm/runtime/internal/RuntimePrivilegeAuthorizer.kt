package com.elsalix.libterm.runtime.internal

import com.elsalix.libterm.TerminalIdentity
import com.elsalix.libterm.backend.libsu.LibsuBackend
import com.elsalix.libterm.backend.shizuku.ShizukuBackend

import unnamed.LibsuAuthorizationDenied
import unnamed.LibsuAuthorizationFailed
import unnamed.LibsuAuthorizationGranted
import unnamed.LibsuAuthorizationRequester
import unnamed.PrivilegeAuthorizer
import unnamed.PrivilegeDenied
import unnamed.PrivilegeFailed
import unnamed.PrivilegeGranted

internal class RuntimePrivilegeAuthorizer(
    libsuBackend: LibsuBackend,
) : PrivilegeAuthorizer {
    private val libsuAuthorizer: LibsuAuthorizationRequester = libsuBackend
    private val shizukuAuthorizer: PrivilegeAuthorizer = ShizukuBackend()

    override suspend fun authorize(identity: TerminalIdentity) =
        when (identity) {
            // Root and the app user both go through libsu. This when has no else branch, so a new
            // identity will not compile until it is routed here.
            TerminalIdentity.Su,
            TerminalIdentity.App -> requestLibsuAuthorization(identity)
            TerminalIdentity.Shizuku -> shizukuAuthorizer.authorize(identity)
            // SSH is granted at once, with no request made.
            TerminalIdentity.Ssh -> PrivilegeGranted
        }

    /**
     * Maps libsu's own result types onto PrivilegeAuthorizer results, carrying over the failure
     * and denial payloads.
     */
    private suspend fun requestLibsuAuthorization(identity: TerminalIdentity) =
        when (val result = libsuAuthorizer.requestAuthorization(identity)) {
            LibsuAuthorizationGranted -> PrivilegeGranted
            is LibsuAuthorizationFailed -> PrivilegeFailed(result.failure)
            is LibsuAuthorizationDenied -> PrivilegeDenied(result.value)
        }
}
