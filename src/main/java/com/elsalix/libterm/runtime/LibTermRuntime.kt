package com.elsalix.libterm.runtime

import com.elsalix.libterm.TerminalBackendManager
import com.elsalix.libterm.TerminalIdentity
import unnamed.RuntimeConfig
import unnamed.TerminalOpenOptions

/** libterm's entry: opens [LibTermSession]s as an identity, made by [RuntimeManagerFactory]. */
public class LibTermRuntime(
    private val backendManager: TerminalBackendManager,
    private val config: RuntimeConfig,
) {
    public suspend fun openSession(
        sessionName: String,
        identity: TerminalIdentity,
        options: TerminalOpenOptions,
    ): LibTermResult<LibTermSession> = backendManager.open(sessionName, identity, options, config.authorizationMode)
}
