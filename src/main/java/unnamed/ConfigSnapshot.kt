package unnamed

/** The saved LLM configs (store llm.saved_configs): the list, the active config's id and the default prompt. */
class ConfigSnapshot(
    @JvmField val activeId: String?,
    @JvmField val defaultPrompt: String,
    @JvmField val configs: List<SavedLlmConfig>
) {
    fun activeConfig(): SavedLlmConfig? = configs.firstOrNull { it.id == activeId }

    companion object {
        /** A set bit in [mask] keeps the snapshot's value: 1 activeId, 2 defaultPrompt, 4 configs. */
        @JvmStatic
        fun copy(
            snapshot: ConfigSnapshot,
            activeId: String?,
            defaultPrompt: String?,
            configs: List<SavedLlmConfig>?,
            mask: Int
        ): ConfigSnapshot = ConfigSnapshot(
            if (mask and 1 != 0) snapshot.activeId else activeId,
            if (mask and 2 != 0) snapshot.defaultPrompt else defaultPrompt!!,
            if (mask and 4 != 0) snapshot.configs else configs!!
        )
    }
}
