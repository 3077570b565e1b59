/*
 * Reads local settings through XService and passes the parsed settings to HookConfigs before
 * returning the same result.
 */
package com.elsalix.zafiro.mod

import android.content.Context
import com.elsalix.zafiro.runtime.client.AgentRuntimeClient
import unnamed.HookConfigs

internal object HookLocalSettings {
    suspend fun update(
        context: Context,
        client: AgentRuntimeClient,
    ): LocalSettingsResult = XService.getLocalSettings(context, client).also { HookConfigs.update(it.settings) }
}
