package unnamed

/** What the ledger hands the sender: the pending days by date, the dropped-day count and the envelope fields. */
data class Summary(
    val days: List<LedgerPage>,
    val droppedDays: Int,
    val custom: Map<String, CustomValue>,
)
