package unnamed

import com.elsalix.zafiro.R
import com.elsalix.zafiro.chat.agentic.buildin.impl.ToolJsonResponses
import com.elsalix.zafiro.repo.BuiltinToolGroupMode

/** The groups the built-in tools page shows; tools in no group are listed one by one. */
object BuiltinToolGroups {
    class Group(
        val id: String,
        val titleRes: Int,
        val descriptionRes: Int,
        val mode: BuiltinToolGroupMode,
        val toolIds: List<String>,
    ) {
        val count: Int get() = toolIds.size
    }

    val groups: List<Group> = listOf(
        Group("remote", R.string.builtin_group_remote, R.string.builtin_group_remote_summary, BuiltinToolGroupMode.DETAIL, listOf("ssh")),
    )

    fun find(id: String): Group? = groups.firstOrNull { it.id == id }

    /** The stored switches of [raw] with [name] set. */
    fun setEnabled(raw: String, name: String, enabled: Boolean): Map<String, Boolean> =
        ToolJsonResponses.parseEnabledMap(raw) + (name to enabled)

    /** The stored switches of [raw] with every tool of [group] set. */
    fun setGroupEnabled(raw: String, group: Group, enabled: Boolean): Map<String, Boolean> =
        ToolJsonResponses.parseEnabledMap(raw) + group.toolIds.associateWith { enabled }
}
