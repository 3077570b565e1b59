package unnamed

/** Results of [com.elsalix.store.DomainStore] reads and writes. */
data class StoreReadValue(val json: String)

object StoreReadMissing

object StoreReadFailure

object StoreWriteSuccess

object StoreWriteFailure
