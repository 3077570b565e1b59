package unnamed

/** A skill as the skills list shows it. */
data class SkillEntry(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val enabled: Boolean,
)
