package com.elsalix.zafiro.settings

import kotlinx.coroutines.CompletableDeferred
import unnamed.RuntimeBridge

object RuntimeEnvironment {
    @Volatile
    var ready: CompletableDeferred<RuntimeBridge> = CompletableDeferred()

    /**
     * awaitSettingsGateway checks this first, so once it is set, no call suspends on
     * ready.
     */
    @Volatile
    var config: RuntimeBridge? = null

    // Uses the config if already set, otherwise suspends until it becomes available.
    suspend fun awaitSettingsGateway() = (config ?: ready.await()).settings
}
