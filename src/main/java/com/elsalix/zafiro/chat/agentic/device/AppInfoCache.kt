/*
 * Keeps an in-memory index of installed launchable apps and resolves app names or search text
 * against it. The first call to findByAppName or search triggers ensureInitialized, which loads
 * the apps once, under a mutex and off the main thread. Later calls read the shared map without
 * reloading. Each app carries the labels gathered across several locales, and lookups compare the
 * lowercased query with any of those labels.
 */
package com.elsalix.zafiro.chat.agentic.device

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.AppCandidates
import unnamed.AppFound
import unnamed.AppInfo
import unnamed.AppLookupResult
import unnamed.AppNotFound
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AppInfoCache(context: Context) {
    private val appContext = context.applicationContext
    private val mutex = Mutex()
    private val cache = ConcurrentHashMap<String, AppInfo>()

    @Volatile
    private var initialized = false

    /**
     * The volatile flag gives a lock-free fast path, and the second check inside the lock lets
     * concurrent first callers load only once. The flag is set only after loading returns, so if
     * loading throws, the next call tries again.
     */
    suspend fun ensureInitialized() {
        if (initialized) return
        mutex.withLock {
            if (initialized) return

            loadInstalledApps()
            initialized = true
        }
    }

    /**
     * Tiers run in order: exact, then prefix, then substring, and the first tier with hits wins.
     * For example, "map" against apps labelled "Maps" and "Google Maps" has no exact hit, so the
     * prefix tier returns AppFound for "Maps". Substring hits always come back as AppCandidates,
     * even when there is only one.
     */
    suspend fun findByAppName(appName: String): AppLookupResult {
        ensureInitialized()

        // Takes a snapshot so that all three tiers filter the same set of apps.
        val apps = cache.values.toList()
        val query = appName.trim().lowercase()

        if (query.isBlank()) return AppNotFound

        // 优先完全匹配（任意 locale 名称）
        val exactMatches = apps.filter { app ->
            app.labels.any { it.lowercase() == query }
        }
        if (exactMatches.isNotEmpty()) {
            return if (exactMatches.size == 1) AppFound(exactMatches.first())
            else AppCandidates(exactMatches)
        }

        // 其次前缀匹配
        val prefixMatches = apps.filter { app ->
            app.labels.any { it.lowercase().startsWith(query) }
        }
        if (prefixMatches.isNotEmpty()) {
            return if (prefixMatches.size == 1) AppFound(prefixMatches.first())
            else AppCandidates(prefixMatches)
        }

        // 最后包含匹配
        val containsMatches = apps.filter { app ->
            app.labels.any { it.lowercase().contains(query) }
        }
        if (containsMatches.isNotEmpty()) {
            return AppCandidates(containsMatches)
        }

        return AppNotFound
    }

    suspend fun search(query: String, includeSystem: Boolean, limit: Int): List<AppInfo> {
        ensureInitialized()

        val trimmed = query.trim().lowercase()
        if (trimmed.isBlank()) return emptyList()

        // A limit of 0 becomes 1, and a limit of 50 becomes 20. Matches are sorted by appName
        // before taking, so the result is the alphabetical head, not the load order.
        val safeLimit = limit.coerceIn(1, 20)
        return cache.values.asSequence()
            .filter { app -> includeSystem || !app.isSystemApp }
            .filter { app ->
                app.labels.any { label -> label.contains(trimmed, ignoreCase = true) }
            }
            .sortedBy { it.appName }
            .take(safeLimit)
            .toList()
    }

    /**
     * Queries launcher activities only. A package with several launcher activities yields several
     * entries, but the map is keyed by package name, so the last one wins. An entry that throws
     * while its label loads is dropped.
     */
    private suspend fun loadInstalledApps() {
        val infos = withContext(Dispatchers.IO) {
            val pm = appContext.packageManager
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val resolveInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                pm.queryIntentActivities(intent, 0)
            }

            resolveInfos.mapNotNull { rInfo ->
                runCatching {
                    val info = rInfo.activityInfo?.applicationInfo ?: return@runCatching null
                    AppInfo(
                        info.packageName,
                        rInfo.loadLabel(pm).toString(),
                        (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0,
                        collectAppLabels(info)
                    )
                }.getOrNull()
            }
        }

        // Replaces the whole index, so apps that have been uninstalled do not linger.
        cache.clear()
        infos.forEach { cache[it.packageName] = it }
    }

    /**
     * Starts with the non-localized label, then resolves labelRes in each locale through the app's
     * own package context. The ordered set drops translations that repeat. With labelRes 0, or a
     * package context that can't be created, only the non-localized label (if any) is returned. A
     * locale that fails is skipped.
     */
    private fun collectAppLabels(info: ApplicationInfo): LinkedHashSet<String> {
        val labels = linkedSetOf<String>()
        info.nonLocalizedLabel?.toString()?.let(labels::add)

        if (info.labelRes == 0) return labels
        val targetContext = runCatching {
            appContext.createPackageContext(
                info.packageName,
                Context.CONTEXT_IGNORE_SECURITY
            )
        }.getOrNull() ?: return labels

        // The device default can equal a listed locale, so duplicates are removed before
        // resolving.
        SUPPORTED_LOCALES
            .distinctBy { it.toLanguageTag() }
            .forEach { locale ->
                runCatching {
                    val configuration = Configuration().apply { setLocale(locale) }
                    val localizedContext = targetContext.createConfigurationContext(configuration)
                    labels.add(localizedContext.getString(info.labelRes))
                }
            }

        return labels
    }

    companion object {
        private val SUPPORTED_LOCALES = listOf(
            Locale.getDefault(),
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE,
            Locale.ENGLISH,
            Locale.JAPAN,
            Locale("es"),
        )
    }
}
