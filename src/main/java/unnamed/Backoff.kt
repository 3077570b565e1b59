package unnamed

/** Delay before the next send after [failures] failed sends in a row: doubling from five minutes, capped at the report interval. */
object Backoff {
    fun delayMs(failures: Int, reportIntervalHours: Int): Long {
        val capMs = reportIntervalHours * 3600000L
        val delay = 300000L shl (failures - 1).coerceIn(0, 20)
        return minOf(delay, capMs)
    }
}
