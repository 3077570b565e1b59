package com.elsalix.zafiro.repo

import android.content.Context
import com.elsalix.store.XIpcStoreRepository
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * The settings, kept in the JSON stores of [XIpcStoreRepository] under filesDir. Each app-state
 * setting is a [ConfigReader] field of the "app.state" store: `get()` reads it, `set(v)` writes it,
 * `flow` holds the latest value.
 */
object SettingsRepository {
    /** Set once by App before anything reads a store. */
    @Volatile
    var context: Context? = null

    /** Reload actions of the app-state fields; [sync] runs them all. */
    val reactiveFields = CopyOnWriteArrayList<suspend () -> Any?>()

    private val editLock = Mutex()

    fun context(): Context = context ?: error("SettingsRepository.context is not set")

    /** The store's JSON text; its default when the file is missing or unreadable. */
    suspend fun read(storeId: String): String = XIpcStoreRepository.readJson(context(), storeId)

    /**
     * Runs [transform] on the store's JSON text and saves what it returns, one edit at a time. A
     * null result saves nothing and gives false.
     */
    suspend fun edit(storeId: String, transform: (String) -> Any?): Boolean = editLock.withLock {
        val updated = transform(read(storeId)) as String? ?: return@withLock false
        XIpcStoreRepository.writeJson(context(), storeId, updated)
        true
    }

    suspend fun <T> loadState(parse: (String) -> T): T = parse(read("app.state"))

    /** Loads every app-state field into its flow. */
    suspend fun sync() {
        for (reload in reactiveFields) reload()
    }

    /** A random id made on first use and kept in the app state. */
    suspend fun installationId(): String {
        installationIdField.get().takeIf { it.isNotBlank() }?.let { return it }
        val id = UUID.randomUUID().toString()
        installationIdField.set(id)
        return id
    }

    @JvmField val onboardingCompleted = field("onboardingCompleted", false)
    @JvmField val phoneUseConsentGranted = field("phoneUseConsentGranted", false)
    @JvmField val lastOpenedConversationId = field("lastOpenedConversationId", "")
    @JvmField val languageTag = field("languageTag", "")
    @JvmField val loadLastConversationOnStartup = field("loadLastConversationOnStartup", true)
    @JvmField val themeMode = field("themeMode", "light")
    @JvmField val themeSeedColor = field("themeSeedColor", "FFFABD00")
    @JvmField val themeStyle = field("themeStyle", "")
    @JvmField val markdownScale = field("markdownScale", 1.0f)
    @JvmField val llmIdleTimeoutSeconds = field("llmIdleTimeoutSeconds", 60L)
    @JvmField val llmRetryMaxAttempts = field("llmRetryMaxAttempts", 3)
    @JvmField val repetitionSensitivity = field("repetitionSensitivity", "loose")
    @JvmField val contextCompactionThresholdPercent = field("contextCompactionThresholdPercent", 70)
    @JvmField val keepScreenOn = field("keepScreenOn", true)
    @JvmField val alwaysShowMessageActions = field("alwaysShowMessageActions", true)
    @JvmField val alwaysShowDetailedToolOutput = field("alwaysShowDetailedToolOutput", false)
    @JvmField val floatingBallEnabled = field("floatingBallEnabled", false)
    @JvmField val telemetryEnabled = field("telemetryEnabled", true)
    @JvmField val residentNotificationEnabled = field("residentNotificationEnabled", false)
    @JvmField val turnNotificationEnabled = field("turnNotificationEnabled", false)
    @JvmField val floatingBallAutoExpand = field("floatingBallAutoExpand", true)
    @JvmField val floatingBallOpacityPercent = field("floatingBallOpacityPercent", 60)
    @JvmField val floatingBallSubmergedOffsetDp = field("floatingBallSubmergedOffsetDp", 8)
    @JvmField val lastNotifiedUpdateVersion = field("lastNotifiedUpdateVersion", "")
    @JvmField val voiceAssistantIsolatedSession = field("voiceAssistantIsolatedSession", true)
    @JvmField val pinnedConversations = field("pinnedConversations", emptyList<String>())
    @JvmField val draftText = field("draftText", "")
    @JvmField val llmConfigured = field("llmConfigured", false)
    /** Token budget of a turn; 0: none. */
    @JvmField val tokenBudget = field("tokenBudget", 0L)
    /** Base URL of the update endpoint; blank: no update check. */
    @JvmField val updateCheckUrl = field("updateCheckUrl", "")
    /** Base URL of the public model catalog behind the facts cache; blank: none. */
    @JvmField val modelCatalogUrl = field("modelCatalogUrl", "")
    private val installationIdField = field("installationId", "")
    /** The app's start times (epoch ms), oldest first; App records one at each start. */
    @JvmField val launchTimes = field("launchTimes", emptyList<String>())

    /** Saved LLM configs and the default prompt (store llm.saved_configs). */
    @JvmField val configReader = ConfigReader<Long>(this)

    /** Model token limits: per provider (llm.model_facts) and the public catalog cache. */
    @JvmField val cloudFactsApi = CloudFactsApi(this)

    /** The app's own MCP server settings (store tools.mcp.service). */
    @JvmField val mcpConfig = Task(this)

    // The settings lists, one ApiRepository per kind (see ApiRepository).
    @JvmField val agents = ApiRepository(0, this)
    @JvmField val executionRules = ApiRepository(1, this)
    @JvmField val maskingRules = ApiRepository(2, this)
    @JvmField val mcpServers = ApiRepository(3, this)
    @JvmField val memoryApi = ApiRepository(4, this)

    /** Takeover rules, text actions, skills (filesDir/skills) and storage usage. */
    @Volatile
    @JvmField
    var defaults = ApiRepository(9, this)

    /** Creates the skills folder. */
    suspend fun initialize() = defaults.seedDefaults()

    private fun <T> field(key: String, initial: T): ConfigReader<T> = ConfigReader(
        initial,
        { raw -> decode(JSONObject(raw), key, initial) },
        { raw, value -> JSONObject(raw as String).put(key, JSONObject.wrap(value)).toString() }
    )

    @Suppress("UNCHECKED_CAST")
    private fun <T> decode(json: JSONObject, key: String, initial: T): T {
        if (json.isNull(key)) return initial
        return when (initial) {
            is Boolean -> json.getBoolean(key)
            is Int -> json.getInt(key)
            is Long -> json.getLong(key)
            is Float -> json.getDouble(key).toFloat()
            is List<*> -> json.getJSONArray(key).let { items: JSONArray -> List(items.length()) { items.getString(it) } }
            else -> json.getString(key)
        } as T
    }
}

/** Adds a start time (epoch ms) to [SettingsRepository.launchTimes]. */
suspend fun ConfigReader<List<String>>.record(timeMillis: Long) = set(get() + timeMillis.toString())
