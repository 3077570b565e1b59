/*
 * Hands out a single shared AppInfoCache, built lazily from the application context once the
 * holder supplies it.
 */
package com.elsalix.zafiro.chat.agentic.device

import kotlinx.coroutines.CompletableDeferred
import unnamed.AppContextHolder

class AppInfoProvider private constructor(id: Int) {
    /** The one cache, completed by the first caller. */
    private val registry = CompletableDeferred<AppInfoCache>()

    /**
     * Concurrent first callers may each build a cache, but complete accepts only the first one,
     * and every caller awaits that accepted cache.
     */
    suspend fun cache(): AppInfoCache? {
        if (!cacheInitialized) {
            val context = AppContextHolder.holder.value.await().applicationContext
            val appCache = AppInfoCache(context)
            cacheInitialized = registry.complete(appCache) || cacheInitialized
        }
        return registry.await()
    }

    companion object {
        val instance = AppInfoProvider(8)

        // 单例应注入相同缓存，而非反复创建
        @Volatile
        private var cacheInitialized: Boolean = false
    }
}
