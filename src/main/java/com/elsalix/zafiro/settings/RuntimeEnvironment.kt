package com.elsalix.zafiro.settings

import unnamed.AwaitableValue
import unnamed.RuntimeBridge
import unnamed.createAwaitableValue

object RuntimeEnvironment {
    @Volatile
    private var gatewayDeferred: AwaitableValue<RuntimeBridge> = createAwaitableValue()

    /**
     * awaitSettingsGateway checks this first, so once it is set, no call suspends on
     * gatewayDeferred.
     */
    @Volatile
    var gateway: RuntimeBridge? = null

    // Uses the gateway if already set, otherwise suspends until it becomes available.
    suspend fun awaitSettingsGateway() = (gateway ?: gatewayDeferred.awaitResult()).settings
}
