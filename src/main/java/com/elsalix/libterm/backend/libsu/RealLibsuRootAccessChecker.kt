/*
 * Maps the libsu root-grant query to RootAvailable or RootDenied, and turns any throwable from the
 * query into RootCheckFailed with its message.
 */
package com.elsalix.libterm.backend.libsu

import unnamed.LibsuShell
import unnamed.RootAvailable
import unnamed.RootCheckFailed
import unnamed.RootDenied

internal fun checkRootAccess(): Any =
    try {
        when (LibsuShell.queryRootGranted()) {
            true -> RootAvailable
            false -> RootDenied()
            // An undetermined answer is treated like a grant.
            null -> RootAvailable
        }
    } catch (t: Throwable) {
        RootCheckFailed(t.message)
    }
