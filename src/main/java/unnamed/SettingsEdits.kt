package unnamed

import com.elsalix.zafiro.repo.ApiRepository
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget
import kotlin.jvm.internal.Ref

// The edits ApiRepository runs on its stores: each takes the stored JSON text and gives the new
// text, or null to leave the store as it is. The Int each takes is the case number it had in the
// shared lambda classes.

/** Outcome of a memory edit by text that changed nothing. */
object NoChange

/** Outcome of a memory edit by text: the entries at [indices] were changed. */
data class MemoryEdited(val indices: List<Int>)

/** Outcome of a memory edit by text that matched entries of different text, so nothing changed. */
data class MemoryConflict(val matches: List<IndexedValue<String>>)

/** The execution rules in effect: the defaults while the store was never written. */
private fun executionRules(raw: String): List<ExecutionRule> =
    if (raw == "{\"rules\":[]}") DefaultRules.execution else RuleCodecs.parseExecutionRules(raw)

private fun maskingRules(raw: String): List<MaskingRule> =
    if (raw == "{\"rules\":[]}") DefaultRules.masking else RuleCodecs.parseMaskingRules(raw)

/** [items] with the entry keyed [previousKey] dropped when the key changed, then [item] replacing its key's entry or appended. */
private fun <T> upsert(items: List<T>, previousKey: String?, item: T, key: (T) -> String): List<T> {
    val newKey = key(item)
    val rest = if (previousKey != null && previousKey != newKey) items.filter { key(it) != previousKey } else items
    return if (rest.any { key(it) == newKey }) rest.map { if (key(it) == newKey) item else it } else rest + item
}

private fun <T> removeAt(items: List<T>, index: Int): List<T>? =
    if (index in items.indices) items.filterIndexed { i, _ -> i != index } else null

class TakeoverTargetEdit(private val kind: Int, private val target: RuntimeTakeoverTarget?) : (String) -> String? {
    override fun invoke(raw: String): String =
        RuleCodecs.encodeTakeoverRules(RuleCodecs.parseTakeoverRules(raw).copy(defaultTarget = target))
}

/** Removes the entry at [index]: 3 of the memory, else of the text actions. */
class IndexedEdit(private val index: Int, private val kind: Int) : (String) -> String? {
    override fun invoke(raw: String): String? = if (kind == 3) {
        removeAt(MemoryCodec.parse(raw), index)?.let(MemoryCodec::encode)
    } else {
        removeAt(RuleCodecs.parseTextActions(raw), index)?.let(RuleCodecs::encodeTextActions)
    }
}

class IndexedEnabledEdit(private val index: Int, private val enabled: Boolean) : (String) -> String? {
    override fun invoke(raw: String): String? {
        val actions = RuleCodecs.parseTextActions(raw)
        if (index !in actions.indices) return null
        return RuleCodecs.encodeTextActions(actions.mapIndexed { i, a -> if (i == index) a.copy(enabled = enabled) else a })
    }
}

/** Replaces the memory entry at [index] with [text]. */
class IndexedTextEdit(private val index: Int, private val kind: Int, private val text: String) : (String) -> String? {
    override fun invoke(raw: String): String? {
        val memories = MemoryCodec.parse(raw)
        if (index !in memories.indices) return null
        return MemoryCodec.encode(memories.mapIndexed { i, m -> if (i == index) text else m })
    }
}

/** Saves [value] under its key, replacing the entry stored as [key]: 19 a text action, else a takeover rule. */
class KeyedValueEdit(private val key: String, private val kind: Int, private val value: Any) : (String) -> String? {
    override fun invoke(raw: String): String = if (kind == 19) {
        RuleCodecs.encodeTextActions(upsert(RuleCodecs.parseTextActions(raw), key, value as TextAction) { it.name })
    } else {
        val stored = RuleCodecs.parseTakeoverRules(raw)
        RuleCodecs.encodeTakeoverRules(stored.copy(rules = upsert(stored.rules, key, value as TakeoverRule) { it.id }))
    }
}

/** Removes the rule with id [key]: 17 an execution rule, else a masking rule. */
class RuleKeyEdit(private val kind: Int, private val repository: ApiRepository, private val key: String) : (String) -> String? {
    override fun invoke(raw: String): String = if (kind == 17) {
        ApiRepository.toRulesJson(ArrayList(executionRules(raw).filter { it.id != key }))
    } else {
        ApiRepository.toMaskingRulesJson(ArrayList(maskingRules(raw).filter { it.id != key }))
    }
}

/** 26 removes the MCP server named [key]; else adds [key] to the memory. */
class KeyedEdit(private val key: String, private val kind: Int) : (String) -> String? {
    override fun invoke(raw: String): String = if (kind == 26) {
        McpServerCodec.encode(McpServerCodec.parse(raw).filter { it.name != key })
    } else {
        MemoryCodec.encode(MemoryCodec.parse(raw) + key)
    }
}

/** Switches the entry keyed [key]: 3 an MCP server, else a takeover rule. */
class KeyedEnabledEdit(private val kind: Int, private val key: String, private val enabled: Boolean) : (String) -> String? {
    override fun invoke(raw: String): String = if (kind == 3) {
        McpServerCodec.encode(McpServerCodec.parse(raw).map { if (it.name == key) it.copy(enabled = enabled) else it })
    } else {
        val stored = RuleCodecs.parseTakeoverRules(raw)
        RuleCodecs.encodeTakeoverRules(stored.copy(rules = stored.rules.map { if (it.id == key) it.copy(enabled = enabled) else it }))
    }
}

class TakeoverKeyEdit(private val key: String, private val kind: Int) : (String) -> String? {
    override fun invoke(raw: String): String {
        val stored = RuleCodecs.parseTakeoverRules(raw)
        return RuleCodecs.encodeTakeoverRules(stored.copy(rules = stored.rules.filter { it.id != key }))
    }
}

class ExecutionRuleSaveEdit(private val key: String?, private val rule: ExecutionRule, private val repository: ApiRepository) :
    (String) -> String? {
    override fun invoke(raw: String): String = ApiRepository.toRulesJson(ArrayList(upsert(executionRules(raw), key, rule) { it.id }))
}

class MaskingRuleSaveEdit(
    private val key: String?,
    private val rule: MaskingRule,
    private val repository: ApiRepository,
    private val kind: Int
) : (String) -> String? {
    override fun invoke(raw: String): String =
        ApiRepository.toMaskingRulesJson(ArrayList(upsert(maskingRules(raw), key, rule) { it.id }))
}

class RuleEnabledEdit(private val repository: ApiRepository, private val key: String, private val enabled: Boolean) :
    (String) -> String? {
    override fun invoke(raw: String): String =
        ApiRepository.toMaskingRulesJson(ArrayList(maskingRules(raw).map { if (it.id == key) it.copy(enabled = enabled) else it }))
}

class RuleModeEdit(
    private val repository: ApiRepository,
    private val key: String,
    private val mode: RuntimeExecutionRuleEnabledMode,
    private val kind: Int
) : (String) -> String? {
    override fun invoke(raw: String): String =
        ApiRepository.toRulesJson(ArrayList(executionRules(raw).map { if (it.id == key) it.copy(mode = mode) else it }))
}

/** Adds [server], replacing a server of the same name. */
class McpServerEdit(private val kind: Int, private val server: McpServerRecord) : (String) -> String? {
    override fun invoke(raw: String): String = McpServerCodec.encode(upsert(McpServerCodec.parse(raw), null, server) { it.name })
}

/** Saves [server] in place of the one named [key]. */
class McpServerSaveEdit(private val key: String, private val kind: Int, private val server: McpServerRecord) : (String) -> String? {
    override fun invoke(raw: String): String = McpServerCodec.encode(upsert(McpServerCodec.parse(raw), key, server) { it.name })
}

/**
 * Replaces the memory entries containing [oldValue] with [newValue]. Entries that match but differ
 * in text are a [MemoryConflict] and change nothing; no match leaves [NoChange].
 */
class MemoryReplaceEdit(
    private val repository: ApiRepository,
    private val oldValue: String,
    private val result: Ref.ObjectRef<Any>,
    private val newValue: String
) : (String) -> String? {
    override fun invoke(raw: String): String? {
        val memories = MemoryCodec.parse(raw)
        val matches = ApiRepository.findMatches(oldValue, memories)
        if (matches.isEmpty()) return null
        if (ApiRepository.hasConflictingMatches(matches)) {
            result.element = MemoryConflict(matches)
            return null
        }
        val indices = matches.map { it.index }
        result.element = MemoryEdited(indices)
        return MemoryCodec.encode(memories.mapIndexed { i, m -> if (i in indices) newValue else m })
    }
}

/** Removes the memory entries containing [value], by the same matching as [MemoryReplaceEdit]. */
class MemoryRemoveEdit(
    private val repository: ApiRepository,
    private val value: String,
    private val result: Ref.ObjectRef<Any>
) : (String) -> String? {
    override fun invoke(raw: String): String? {
        val memories = MemoryCodec.parse(raw)
        val matches = ApiRepository.findMatches(value, memories)
        if (matches.isEmpty()) return null
        if (ApiRepository.hasConflictingMatches(matches)) {
            result.element = MemoryConflict(matches)
            return null
        }
        val indices = matches.map { it.index }
        result.element = MemoryEdited(indices)
        return MemoryCodec.encode(memories.filterIndexed { i, _ -> i !in indices })
    }
}
