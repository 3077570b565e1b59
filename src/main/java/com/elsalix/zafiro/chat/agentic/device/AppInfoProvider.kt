package com.elsalix.zafiro.chat.agentic.device

import unnamed.ContextProvider
import unnamed.EffectSource

class AppInfoProvider private constructor(id: Int) : EffectSource<AppInfoCache>(id) {
    suspend fun cache(): AppInfoCache? {
        // The flag lives in the companion, so it is shared. OR-ing keeps a true value set by
        // another caller from being reset.
        if (!cacheInitialized) {
            val context = ContextProvider.instance.get().applicationContext
            val appCache = AppInfoCache(context)
            cacheInitialized = registry.complete(appCache) || cacheInitialized
        }
        return get()
    }

    companion object {
        val instance = AppInfoProvider(8)

        // 单例应注入相同缓存，而非反复创建
        @Volatile
        private var cacheInitialized: Boolean = false
    }
}
