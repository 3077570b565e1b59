package unnamed

import com.elsalix.zafiro.settings.model.RuntimeAgentMemoryMode
import com.elsalix.zafiro.settings.model.RuntimeExecutionRuleEnabledMode
import com.elsalix.zafiro.settings.model.RuntimeTakeoverTarget

/** An agent of the registry (store agents.registry). */
data class AgentRecord(
    val id: String,
    val name: String,
    val alias: String,
    val enabled: Boolean,
    val order: Int,
    val memoryMode: RuntimeAgentMemoryMode,
    val createdAt: Long,
    val updatedAt: Long
)

/** A command rule (store rules.execution): commands matching [patterns] are handled by [mode]. */
data class ExecutionRule(
    val id: String,
    val name: String,
    val mode: RuntimeExecutionRuleEnabledMode,
    val patterns: List<String>
)

/** A masking rule (store rules.masking): text matching [patterns] is masked as [kind]. */
data class MaskingRule(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val kind: String,
    val patterns: List<String>
)

/** A voice assistant takeover rule (store rules.takeover). */
data class TakeoverRule(
    val id: String,
    val name: String,
    val target: RuntimeTakeoverTarget,
    val enabled: Boolean,
    val patterns: List<String>
)

/** The takeover store: its rules and the target used when none matches. */
data class TakeoverRules(val rules: List<TakeoverRule>, val defaultTarget: RuntimeTakeoverTarget?)

/** A text action (store tools.text_actions); [name] is its key. */
data class TextAction(
    val name: String,
    val prompt: String,
    val enabled: Boolean,
    val showInMenu: Boolean,
    val replaceSelection: Boolean
)

/** A remote MCP server (store tools.mcp.servers); [name] is its key. */
data class McpServerRecord(
    val name: String,
    val url: String,
    val enabled: Boolean,
    val headers: Map<String, String>
)

/** The rules that apply while a rule store was never written. */
object DefaultRules {
    @JvmField
    val execution: List<ExecutionRule> = listOf(
        ExecutionRule(
            "builtin-dangerous", "Dangerous commands", RuntimeExecutionRuleEnabledMode.DISABLED,
            listOf("rm -rf", "mkfs", "dd if=", "reboot", "shutdown")
        )
    )

    @JvmField
    val masking: List<MaskingRule> = emptyList()
}

/** Agent ids: trimmed and lower-cased; null when blank or holding anything but a-z, 0-9, '-' and '_'. */
object AgentIds {
    private val valid = Regex("[a-z0-9_-]+")

    fun normalize(id: String?): String? = id?.trim()?.lowercase()?.takeIf { valid.matches(it) }
}
