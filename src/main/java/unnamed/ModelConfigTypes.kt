package unnamed

/** The saved configs list (ModelConfigViewModel): the configs, newest first, and the active one's id. */
data class ModelConfigState(
    @JvmField val configs: List<ConfigItem> = emptyList(),
    @JvmField val activeConfigId: String? = null,
)

sealed class ModelConfigIntent {
    data object Load : ModelConfigIntent()
    /** Sent by the delete dialog's confirm with the pending config's id. */
    data class Delete(val configId: String) : ModelConfigIntent()
}
