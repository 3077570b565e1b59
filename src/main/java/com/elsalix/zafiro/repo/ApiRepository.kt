/*
 * Reads and edits app settings through a SettingsRepository backend, with apiKind choosing which
 * store a call touches: the agent registry, execution, masking or takeover rules, MCP servers,
 * main memory or text actions. Reads fetch a store's JSON text and parse it with the shared
 * codecs. Writes hand the backend the store name and an edit object describing the change. Skill
 * methods instead build a SkillRepository under the app's files directory on each call and work on
 * skill files and an enabled-state map there. The companion locates storage folders for clearing
 * and sizing, encodes rule lists and finds text matches, while readJson and writeJsonFromOwner go
 * through DomainStore with the backend as a RuntimeClient.
 */
package com.elsalix.zafiro.repo

import android.content.Context
import com.elsalix.logging.Logger
import com.elsalix.store.DomainStore
import com.elsalix.zafiro.runtime.client.RuntimeClient
import com.elsalix.zafiro.settings.model.RuntimeAgentMemoryMode
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import unnamed.AgentIds
import unnamed.AgentRecord
import unnamed.DefaultRules
import unnamed.ExecutionRule
import unnamed.ExecutionRuleSaveEdit
import unnamed.IndexedEdit
import unnamed.IndexedEnabledEdit
import unnamed.IndexedTextEdit
import unnamed.KeyedEdit
import unnamed.KeyedEnabledEdit
import unnamed.KeyedValueEdit
import unnamed.MaskingRule
import unnamed.MaskingRuleSaveEdit
import unnamed.McpServerRecord
import unnamed.McpServerCodec
import unnamed.McpServerEdit
import unnamed.McpServerSaveEdit
import unnamed.MemoryCodec
import unnamed.MemoryRemoveEdit
import unnamed.MemoryReplaceEdit
import unnamed.NoChange
import unnamed.RuleCodecs
import unnamed.RuleEnabledEdit
import unnamed.RuleKeyEdit
import unnamed.RuleModeEdit
import unnamed.SkillDetail
import unnamed.SkillError
import unnamed.SkillFile
import unnamed.SkillRepository
import unnamed.SkillSummary
import unnamed.StoreReadFailure
import unnamed.StoreReadMissing
import unnamed.StoreReadValue
import unnamed.JsonStoreRegistry
import unnamed.StoreWriteSuccess
import unnamed.TakeoverKeyEdit
import unnamed.TakeoverRule
import unnamed.TakeoverTargetEdit
import unnamed.TextAction
import unnamed.jsonArray
import unnamed.jsonBoolean
import unnamed.jsonObjects
import unnamed.jsonString
import unnamed.parseJsonObject
import unnamed.toJsonStringArray

/**
 * Serves several settings APIs; [apiKind] selects which one:
 * 0 agents, 1 execution rules, 2 masking rules, 3 MCP servers, 4 main memory.
 * Other kinds serve takeover rules or text actions.
 */
class ApiRepository(
    val apiKind: Int,
    val backend: Any
) {
    /**
     * Builds the list for the current kind: agent records for 0, MCP servers for 3, main memory
     * for 4, and text actions for every other kind, including 1 and 2, whose rules come from
     * listRules instead.
     */
    suspend fun list(): List<Any?> {
        when (apiKind) {
            0 -> {
                val text = (backend as SettingsRepository).read("agents.registry")
                val now = System.currentTimeMillis()
                // Entries whose id or alias does not normalize are dropped, and the alias is only
                // looked at once the id has normalized.
                val records = jsonObjects(jsonArray(parseJsonObject(text), "agents")).mapNotNull { item ->
                    val id = AgentIds.normalize(jsonString(item, "id"))
                    val alias = if (id != null) AgentIds.normalize(jsonString(item, "alias")) else null
                    if (id != null && alias != null) {
                        val name = jsonString(item, "name").trim()
                        // A blank or whitespace-only name falls back to the id, so every record
                        // has a visible label.
                        val displayName = if (name.isBlank()) id else name
                        val enabled = jsonBoolean(item, "enabled", true)
                        // A missing or non-numeric order reads as 0, and missing timestamps below
                        // read as 0 the same way.
                        val order = (item["order"] as? JsonPrimitive)?.intOrNull ?: 0
                        // Only the text "disabled", after trimming and lowercasing, turns memory
                        // off: " Disabled " gives Disabled, while "off" or a missing field gives
                        // SharedMain.
                        val memoryMode =
                            if (jsonString(item, "memory_mode").trim().lowercase(Locale.ROOT) == "disabled") {
                                RuntimeAgentMemoryMode.Disabled
                            } else {
                                RuntimeAgentMemoryMode.SharedMain
                            }
                        val createdAt = (item["created_at"] as? JsonPrimitive)?.longOrNull ?: 0L
                        val updatedAt = (item["updated_at"] as? JsonPrimitive)?.longOrNull ?: 0L
                        AgentRecord(id, displayName, alias, enabled, order, memoryMode, createdAt, updatedAt)
                    } else {
                        null
                    }
                }.toMutableList()
                // The main agent always exists, even when the registry does not list it.
                if (records.none { it.id == "main" }) {
                    records.add(
                        AgentRecord(
                            "main", "Main", "main", true, 0, RuntimeAgentMemoryMode.SharedMain,
                            now, now
                        )
                    )
                }
                return records
            }

            3 -> {
                val text = (backend as SettingsRepository).read("tools.mcp.servers")
                return McpServerCodec.parse(text)
            }

            4 -> {
                val text = (backend as SettingsRepository).read("agent.main.memory")
                return MemoryCodec.parse(text)
            }

            else -> {
                val text = (backend as SettingsRepository).read("tools.text_actions")
                return RuleCodecs.parseTextActions(text)
            }
        }
    }

    /**
     * Returns execution rules for kind 1, masking rules for kind 2 and takeover rules for every
     * other kind, each freshly parsed from the store text.
     */
    suspend fun listRules(): List<Any?> {
        when (apiKind) {
            1 -> {
                // The comparison is against the whole text, so only that literal empty form falls
                // back to defaults. toRulesJson writes a cleared list as
                // {"rules":[],"_explicit":true}, which fails the match and parses to an empty
                // list, so a deliberately cleared list stays empty.
                val text = (backend as SettingsRepository).read("rules.execution")
                // An empty list without the "_explicit" marker means the defaults apply.
                return if (text == "{\"rules\":[]}") DefaultRules.execution else RuleCodecs.parseExecutionRules(text)
            }

            // Masking rules use the same literal check, paired with the explicit empty marker that
            // toMaskingRulesJson writes.
            2 -> {
                val text = (backend as SettingsRepository).read("rules.masking")
                return if (text == "{\"rules\":[]}") DefaultRules.masking else RuleCodecs.parseMaskingRules(text)
            }

            else -> {
                // The timing covers only the read and parse, and the rule count and elapsed
                // milliseconds go to the debug log.
                val startedAt = System.currentTimeMillis()
                val text = (backend as SettingsRepository).read("rules.takeover")
                val rules = RuleCodecs.parseTakeoverRules(text).rules
                Logger.d(
                    "appdev_zafiro_TakeoverRules",
                    "list count=${rules.size} elapsedMs=${System.currentTimeMillis() - startedAt}"
                )
                return rules
            }
        }
    }

    /**
     * For agents the key is normalized first, and a key that cannot be normalized returns null
     * without reading the store; other kinds match the rule id exactly against listRules.
     */
    suspend fun get(key: String): Any? {
        when (apiKind) {
            0 -> {
                val id = AgentIds.normalize(key) ?: return null
                // Searching list() means "main" is found even when the registry omits it.
                return list().firstOrNull { (it as AgentRecord).id == id }
            }

            else -> {
                return listRules().firstOrNull { (it as ExecutionRule).id == key }
            }
        }
    }

    /**
     * A null target is passed on as-is in the takeover store edit.
     */
    suspend fun setDefaultTakeoverTarget(target: RuntimeTakeoverTarget?) {
        (backend as SettingsRepository).edit("rules.takeover", TakeoverTargetEdit(13, target))
    }

    /**
     * Reads and parses the whole takeover store on each call, then logs the resulting target with
     * the elapsed time.
     */
    suspend fun getDefaultTarget(): RuntimeTakeoverTarget? {
        val startedAt = System.currentTimeMillis()
        val text = (backend as SettingsRepository).read("rules.takeover")
        val target = RuleCodecs.parseTakeoverRules(text).defaultTarget
        Logger.d(
            "appdev_zafiro_TakeoverRules",
            "default target=$target elapsedMs=${System.currentTimeMillis() - startedAt}"
        )
        return target
    }

    /**
     * Deletes everything inside the kind's directory but keeps the directory itself; when the
     * directory is missing or unreadable, listFiles returns null and nothing is deleted.
     */
    suspend fun clear(kind: StorageKind) {
        withContext(Dispatchers.IO) {
            val context = (backend as SettingsRepository).context()
            storageDirectory(this@ApiRepository, context, kind).listFiles()?.forEach { it.deleteRecursively() }
            Unit
        }
    }

    /**
     * Totals the byte length of every regular file beneath each kind's directory, recursing into
     * subfolders, so files of 100 and 250 bytes under tool_output give 350 for that kind.
     * Directories add nothing, so a missing directory yields 0.
     */
    suspend fun usage(): Map<StorageKind, Long> = withContext(Dispatchers.IO) {
        val context = (backend as SettingsRepository).context()
        StorageKind.values().associateWith { kind ->
            storageDirectory(this@ApiRepository, context, kind).walkBottomUp()
                .filter { it.isFile }
                .sumOf { it.length() }
        }
    }

    /**
     * Kind 4 removes a main-memory entry by position, and every other kind removes the text action
     * at that position.
     */
    suspend fun deleteEntry(index: Int) {
        when (apiKind) {
            4 -> {
                (backend as SettingsRepository).edit("agent.main.memory", IndexedEdit(index, 3))
            }

            else -> {
                (backend as SettingsRepository).edit("tools.text_actions", IndexedEdit(index, 4))
            }
        }
    }

    suspend fun setTextActionState(index: Int, enabled: Boolean) {
        (backend as SettingsRepository).edit("tools.text_actions", IndexedEnabledEdit(index, enabled))
    }

    suspend fun saveTextAction(id: String, action: TextAction) {
        (backend as SettingsRepository).edit("tools.text_actions", KeyedValueEdit(id, 19, action))
    }

    /**
     * Kinds 1 and 2 pass this repository into the edit along with the key, kind 3 removes an MCP
     * server, and other kinds remove a takeover rule.
     */
    suspend fun deleteByKey(key: String) {
        when (apiKind) {
            1 -> {
                (backend as SettingsRepository).edit("rules.execution", RuleKeyEdit(17, this, key))
            }

            2 -> {
                (backend as SettingsRepository).edit("rules.masking", RuleKeyEdit(25, this, key))
            }

            3 -> {
                (backend as SettingsRepository).edit("tools.mcp.servers", KeyedEdit(key, 26))
            }

            else -> {
                (backend as SettingsRepository).edit("rules.takeover", TakeoverKeyEdit(key, 1))
            }
        }
    }

    /**
     * Returns the repository's not-found result for an unknown id, a SkillError when the file
     * cannot be removed, and null on success.
     */
    suspend fun delete(id: String): Any? {
        val repository = repository()
        val skill = repository.findFile(id) ?: return repository.notFound(id)
        val file = skill.file
        // A failed delete counts as an error only if the file still exists, so a file that is
        // already gone counts as removed.
        if (!file.delete() && file.exists()) {
            return SkillError("Failed to delete skill.")
        }
        val stateStore = repository.stateStore
        // The skill's entry is taken out of the enabled-state map after the file is gone, so
        // getDetail no longer finds a stored flag for that id.
        stateStore.write(stateStore.read() - skill.id)
        // Remove directories left empty, walking up but never leaving the skills root.
        val root = repository.root.canonicalFile
        var current: File? = skill.directory.canonicalFile
        while (current != null && current.path != root.path) {
            // The trailing separator keeps a sibling such as skills2 from passing as inside
            // skills. With root /files/skills and a skill in /files/skills/a/b, b is removed if
            // empty, then a, and the loop stops on reaching the root.
            if (!current.path.startsWith(root.path + File.separator, false)) {
                break
            }
            val files = current.listFiles()
            // The walk stops at the first folder that cannot be listed, still holds entries, or
            // refuses deletion.
            if (files == null || files.isNotEmpty() || !current.delete()) {
                break
            }
            // Parents are canonicalized so the path comparison with the canonical root stays
            // consistent.
            current = current.parentFile?.canonicalFile
        }
        return null
    }

    /**
     * Input is trimmed, and blank input returns without touching the store.
     */
    suspend fun addMemory(value: String) {
        val normalizedValue = value.trim()
        if (normalizedValue.isBlank()) return
        (backend as SettingsRepository).edit("agent.main.memory", KeyedEdit(normalizedValue, 28))
    }

    /**
     * A blank replacement returns NoChange before any edit is sent. Otherwise the method returns
     * whatever MemoryReplaceEdit placed in the shared reference during the edit, or NoChange if it
     * set nothing.
     */
    suspend fun replaceByText(oldValue: String, newValue: String): Any {
        val normalizedValue = newValue.trim()
        if (normalizedValue.isBlank()) return NoChange
        // ObjectRef gives the edit object a place to report its outcome back to this method,
        // because the value of edit is not used here.
        val result = ObjectRef<Any>()
        result.element = NoChange
        (backend as SettingsRepository).edit(
            "agent.main.memory",
            MemoryReplaceEdit(this, oldValue, result, normalizedValue)
        )
        return result.element
    }

    /**
     * Uses the same shared-reference pattern as replaceByText, starting from NoChange.
     */
    suspend fun removeByText(value: String): Any {
        val result = ObjectRef<Any>()
        result.element = NoChange
        (backend as SettingsRepository).edit("agent.main.memory", MemoryRemoveEdit(this, value, result))
        return result.element
    }

    /**
     * The value is trimmed before saving, and this method has no blank check.
     */
    suspend fun updateMemory(index: Int, value: String) {
        val normalizedValue = value.trim()
        (backend as SettingsRepository).edit("agent.main.memory", IndexedTextEdit(index, 1, normalizedValue))
    }

    /**
     * Returns null both when the agent is unknown and when it is disabled.
     */
    suspend fun enabledProfile(runtimeId: String): AgentRecord? {
        return (get(runtimeId) as AgentRecord?)?.takeIf { it.enabled }
    }

    /**
     * Ids that do not normalize give no memories, while "main" always reads the main memory list
     * directly, whether or not its record is enabled.
     */
    suspend fun memoriesFor(agentId: String): List<Any?> {
        val id = AgentIds.normalize(agentId) ?: return emptyList()
        if (id == "main") {
            return SettingsRepository.memoryApi.list()
        }
        val agent = enabledProfile(id)
        // Other agents see main memory only when they are enabled and use SharedMain; a disabled
        // or unknown agent gets an empty list.
        return when (agent?.memoryMode) {
            RuntimeAgentMemoryMode.SharedMain -> SettingsRepository.memoryApi.list()
            RuntimeAgentMemoryMode.Disabled -> emptyList()
            null -> emptyList()
        }
    }

    /**
     * Returns null when the id is not in the index, when the path is not a regular file, or when
     * reading or parsing throws.
     */
    suspend fun getDetail(id: String): SkillDetail? {
        val repository = repository()
        var detail: SkillDetail? = null
        try {
            val skill = repository.index.find(id) as? SkillFile
            if (skill != null) {
                val skillId = skill.id
                val file = skill.file
                if (file.isFile) {
                    val content = file.readText(Charsets.UTF_8)
                    val header = repository.headerParser.parse(skillId, content)
                    val filePath = file.canonicalPath
                    val directoryPath = skill.directory.canonicalPath
                    var enabled = true
                    // The enabled flag defaults to true and is overridden only by a stored value
                    // for this id.
                    try {
                        val stored = repository.stateStore.read()[skillId]
                        if (stored != null) {
                            enabled = stored
                        }
                    } catch (e: CancellationException) {
                        // Cancellation and interruption are rethrown, the latter after restoring
                        // the thread's interrupt flag, so only ordinary failures fall through to
                        // the default.
                        throw e
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        throw e
                    } catch (e: Throwable) {
                        // Unreadable state: the skill counts as enabled.
                    }
                    detail = SkillDetail(
                        skillId, header.name, header.description, skill.relativePath,
                        filePath, directoryPath, content, enabled
                    )
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw e
        } catch (e: Throwable) {
            // An unreadable skill has no detail.
        }
        return detail
    }

    /**
     * Kind 2 toggles a masking rule with this repository passed to the edit, kind 3 toggles an MCP
     * server, and other kinds toggle a takeover rule.
     */
    suspend fun setEnabledForKind(key: String, newState: Boolean) {
        when (apiKind) {
            2 -> {
                (backend as SettingsRepository).edit("rules.masking", RuleEnabledEdit(this, key, newState))
            }

            3 -> {
                (backend as SettingsRepository).edit("tools.mcp.servers", KeyedEnabledEdit(3, key, newState))
            }

            else -> {
                (backend as SettingsRepository).edit("rules.takeover", KeyedEnabledEdit(4, key, newState))
            }
        }
    }

    /**
     * Execution rules take an enabled mode rather than a plain boolean.
     */
    suspend fun setEnabledMode(key: String, mode: RuntimeExecutionRuleEnabledMode) {
        (backend as SettingsRepository).edit("rules.execution", RuleModeEdit(this, key, mode, 23))
    }

    /**
     * Writes the whole state map back with this id's entry added or replaced; an unknown id
     * returns the not-found result.
     */
    suspend fun setEnabled(id: String, enabled: Boolean): Any? {
        val repository = repository()
        val skill = repository.findFile(id) ?: return repository.notFound(id)
        val stateStore = repository.stateStore
        stateStore.write(stateStore.read() + (skill.id to enabled))
        return null
    }

    /**
     * Runs the import on the IO dispatcher and returns whatever the repository's import yields.
     */
    suspend fun importSkill(
        file: File,
        overwrite: Boolean
    ): Any? = withContext(Dispatchers.IO) {
        repository().importSkill(file, overwrite)
    }

    suspend fun seedDefaults() {
        withContext(Dispatchers.IO) {
            repository().seedDefaults()
        }
    }

    /**
     * Overwrites the whole file content as UTF-8; an unknown id returns the not-found result, and
     * success returns null.
     */
    suspend fun saveContent(id: String, content: String): Any? {
        val repository = repository()
        val skill = repository.findFile(id) ?: return repository.notFound(id)
        skill.file.writeText(content, Charsets.UTF_8)
        return null
    }

    /**
     * Each call builds a new SkillRepository rooted at filesDir/skills, so no repository object is
     * kept between calls.
     */
    suspend fun repository(): SkillRepository {
        val context = (backend as SettingsRepository).context()
        return SkillRepository(File(context.filesDir, "skills"))
    }

    suspend fun listAll(): List<SkillSummary> {
        return repository().listAll()
    }

    /**
     * Filters the full summary list in memory by each summary's enabled flag.
     */
    suspend fun listEnabled(): List<SkillSummary> {
        return repository().listAll().filter { it.enabled }
    }

    suspend fun saveExecutionRule(key: String, rule: ExecutionRule) {
        (backend as SettingsRepository).edit("rules.execution", ExecutionRuleSaveEdit(key, rule, this))
    }

    suspend fun saveMaskingRule(key: String, rule: MaskingRule) {
        (backend as SettingsRepository).edit("rules.masking", MaskingRuleSaveEdit(key, rule, this, 19))
    }

    suspend fun addMcpServer(server: McpServerRecord) {
        (backend as SettingsRepository).edit("tools.mcp.servers", McpServerEdit(6, server))
    }

    suspend fun saveMcpServer(key: String, server: McpServerRecord) {
        (backend as SettingsRepository).edit("tools.mcp.servers", McpServerSaveEdit(key, 20, server))
    }

    suspend fun saveTakeoverRule(key: String, rule: TakeoverRule) {
        (backend as SettingsRepository).edit("rules.takeover", KeyedValueEdit(key, 18, rule))
    }

    /**
     * Starts from the registry's default JSON for the store, or "{}" when the store is not
     * registered, and keeps that value when the read reports missing or failure; an unregistered
     * storeId with no stored data returns "{}".
     */
    suspend fun readJson(context: Context, storeId: String): String {
        val startedAt = System.currentTimeMillis()
        var json = JsonStoreRegistry.find(storeId)?.defaultJson ?: "{}"
        // Any result type other than the three handled here throws.
        when (val result = DomainStore.read(context, storeId, backend as RuntimeClient)) {
            is StoreReadValue -> json = result.json
            StoreReadMissing, StoreReadFailure -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        // The log records only the JSON length and elapsed time, not the content.
        Logger.d(
            "appdev_zafiro_XIpcDomainSettingsStore",
            "readJson storeId=$storeId jsonLength=${json.length} elapsedMs=${System.currentTimeMillis() - startedAt}"
        )
        return json
    }

    /**
     * Returns true only for StoreWriteSuccess and false for any other result; the outcome is
     * logged at info level.
     */
    suspend fun writeJsonFromOwner(context: Context, storeId: String, json: String): Boolean {
        val startedAt = System.currentTimeMillis()
        val result = DomainStore.write(context, storeId, json, backend as RuntimeClient)
        val written = result is StoreWriteSuccess
        Logger.i(
            "appdev_zafiro_XIpcDomainSettingsStore",
            "writeJsonFromOwner storeId=$storeId result=$written jsonLength=${json.length} elapsedMs=" +
                (System.currentTimeMillis() - startedAt)
        )
        return written
    }

    companion object {
        /**
         * Maps a storage kind to its folder by ordinal: the first three are subfolders of filesDir
         * and the fourth is the whole cacheDir, so clearing that kind empties the app cache. Any
         * other ordinal throws.
         */
        @JvmStatic
        fun storageDirectory(repository: ApiRepository, context: Context, kind: StorageKind): File =
            when (kind.ordinal) {
                0 -> File(context.filesDir, "tool_output")
                1 -> File(context.filesDir, "image_cache")
                2 -> File(context.filesDir, "downloads")
                3 -> context.cacheDir
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * An empty list is written with an "_explicit" flag, so listRules does not mistake it for
         * the unset store and substitute defaults.
         */
        @JvmStatic
        fun toRulesJson(rules: ArrayList<ExecutionRule>): String {
            return if (rules.isEmpty()) {
                """{"rules":[],"_explicit":true}"""
            } else {
                RuleCodecs.encodeExecutionRules(rules)
            }
        }

        /**
         * Uses the same empty-list marker as toRulesJson; otherwise each rule becomes an object
         * with id, name, enabled, kind and patterns, all under "rules".
         */
        @JvmStatic
        fun toMaskingRulesJson(rules: ArrayList<MaskingRule>): String {
            if (rules.isEmpty()) {
                return """{"rules":[],"_explicit":true}"""
            }
            val items = rules.map { rule ->
                JsonObject(
                    mapOf(
                        "id" to JsonPrimitive(rule.id),
                        "name" to JsonPrimitive(rule.name),
                        "enabled" to JsonPrimitive(rule.enabled),
                        "kind" to JsonPrimitive(rule.kind),
                        "patterns" to toJsonStringArray(rule.patterns)
                    )
                )
            }
            return JsonObject(mapOf("rules" to JsonArray(items))).toString()
        }

        /**
         * Runs a case-sensitive substring search and keeps each item's original position. The
         * query "tea" over ["tea", "green tea", "Tea"] gives (0, "tea") and (1, "green tea"),
         * which hasConflictingMatches reports as true because the two texts differ.
         */
        @JvmStatic
        fun findMatches(query: String, items: List<String>): ArrayList<IndexedValue<String>> =
            items.mapIndexedNotNullTo(ArrayList()) { index, item ->
                if (item.contains(query, false)) IndexedValue(index, item) else null
            }

        /** True when more than one match was found and they differ in text. */
        @JvmStatic
        fun hasConflictingMatches(matches: ArrayList<IndexedValue<String>>): Boolean =
            matches.size > 1 && matches.map { it.value }.distinct().size > 1
    }
}
