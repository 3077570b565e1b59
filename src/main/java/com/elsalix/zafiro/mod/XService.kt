/*
 * Reads the "local_settings" entry from DomainStore and turns it into a LocalSettingsResult.
 * Stored text is parsed as a JSON object, with an empty object as the fallback. A missing entry or
 * a failed read returns the default result.
 */
package com.elsalix.zafiro.mod

import android.content.Context
import com.elsalix.store.DomainStore
import com.elsalix.zafiro.runtime.client.AgentRuntimeClient
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import unnamed.StoreReadFailure
import unnamed.StoreReadMissing
import unnamed.StoreReadValue

internal object XService {

    /**
     * 读取本地 settings json
     *
     * 文件为空或 JSON 坏了时，使用默认设置。
     */
    suspend fun getLocalSettings(
        context: Context,
        client: AgentRuntimeClient,
    ): LocalSettingsResult {
        return when (val result = DomainStore.read(
            context = context,
            storeId = "local_settings",
            client = client,
        )) {
            is StoreReadValue -> {
                val raw = result.json
                // Null or blank text skips parsing.
                val settings = if (raw != null && !raw.isBlank()) {
                    try {
                        Json.parseToJsonElement(raw).jsonObject
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag before rethrowing.
                        Thread.currentThread().interrupt()
                        throw e
                    } catch (e: Throwable) {
                        // Any other error, including valid JSON that is not an object such as
                        // "[1]", falls back to an empty object.
                        null
                    }
                } else {
                    null
                }
                LocalSettingsResult(
                    settings = settings ?: JsonObject(emptyMap()),
                )
            }

            StoreReadMissing -> LocalSettingsResult()

            StoreReadFailure -> LocalSettingsResult()
        }
    }
}
