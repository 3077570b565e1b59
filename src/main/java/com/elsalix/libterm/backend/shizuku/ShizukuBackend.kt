package com.elsalix.libterm.backend.shizuku

import android.content.pm.PackageManager
import com.elsalix.libterm.TerminalIdentity
import rikka.shizuku.Shizuku
import unnamed.BackendUnavailable
import unnamed.PrivilegeAuthorizer
import unnamed.PrivilegeDenied
import unnamed.PrivilegeFailed
import unnamed.PrivilegeGranted
import unnamed.PrivilegeResult

/** Shizuku's privilege: its service must run and have granted this app its permission. */
class ShizukuBackend : PrivilegeAuthorizer {
    override suspend fun authorize(identity: TerminalIdentity): PrivilegeResult =
        try {
            when {
                !Shizuku.pingBinder() -> PrivilegeFailed(BackendUnavailable(identity, "Shizuku is not running"))
                Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED -> PrivilegeGranted
                else -> PrivilegeDenied(BackendUnavailable(identity, "Shizuku permission was not granted"))
            }
        } catch (t: Throwable) {
            PrivilegeFailed(BackendUnavailable(identity, t.message))
        }
}
