package unnamed

/** Results of [com.elsalix.store.DomainStore] reads and writes. */
sealed interface StoreReadResult

data class StoreReadValue(val json: String) : StoreReadResult

object StoreReadMissing : StoreReadResult

object StoreReadFailure : StoreReadResult

object StoreWriteSuccess

object StoreWriteFailure
