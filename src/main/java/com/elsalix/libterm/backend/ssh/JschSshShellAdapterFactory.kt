package com.elsalix.libterm.backend.ssh

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SshConnectionSpec

/** Opens the JSch shell of an SSH terminal; the blocking connect runs on the IO dispatcher. */
internal class JschSshShellAdapterFactory {
    suspend fun open(config: SshConnectionSpec): RealJschSshShellAdapter =
        withContext(Dispatchers.IO) { openJschShell(config) }
}
