package unnamed

/** The ledger's send state: the last accepted send, the earliest next attempt and the failures since. */
data class SendConfig(@JvmField val lastOkMs: Long?, @JvmField val nextRetryMs: Long, @JvmField val failures: Int)
