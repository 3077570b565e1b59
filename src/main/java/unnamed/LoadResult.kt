package unnamed

/** Result of reading ledger.json. */
sealed interface LoadResult

data class LedgerLoaded(val state: LedgerState) : LoadResult

data object LedgerMissing : LoadResult

data object LedgerCorrupt : LoadResult
