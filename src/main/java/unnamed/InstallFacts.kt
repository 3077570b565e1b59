package unnamed

/** What the app knows about its installation (install_facts.json, schema v1); cleared on reinstall. */
data class InstallFacts(
    val version: Int,
    val installStampMs: Long,
    val firstChannel: String,
    val firstVersionCode: Int?,
    val installDay: String,
)

/** Result of reading the install facts file. */
sealed interface InstallFactsRead

data object NoFile : InstallFactsRead

data object Unparseable : InstallFactsRead

data class Parsed(val facts: InstallFacts) : InstallFactsRead
