package unnamed

import java.time.LocalDate

/**
 * One UTC day of the ledger: its key, its revision and the revision the collector acked, the
 * version code, the previous active day, the event counts, the first-time events and custom fields.
 */
data class LedgerPage(
    @JvmField val day: LocalDate,
    @JvmField val dayKey: String,
    @JvmField val rev: Int,
    @JvmField val ackedRev: Int,
    @JvmField val versionCode: Int,
    @JvmField val prevActiveDay: LocalDate?,
    @JvmField val prevVersionCode: Int?,
    @JvmField val counts: List<PageCountEvent>,
    @JvmField val countsTruncated: Int,
    @JvmField val firsts: List<String>,
    @JvmField val custom: Map<String, CustomValue>,
) {
    companion object {
        /** Copies [page]; each field whose bit is set in [mask] is kept from [page] (4 rev … 1024 custom). */
        @JvmStatic
        fun copy(
            page: LedgerPage, rev: Int, ackedRev: Int, versionCode: Int, counts: List<PageCountEvent>?,
            countsTruncated: Int, firsts: List<String>?, custom: Map<String, CustomValue>?, mask: Int,
        ): LedgerPage = page.copy(
            rev = if (mask and 4 != 0) page.rev else rev,
            ackedRev = if (mask and 8 != 0) page.ackedRev else ackedRev,
            versionCode = if (mask and 16 != 0) page.versionCode else versionCode,
            counts = if (mask and 128 != 0) page.counts else counts!!,
            countsTruncated = if (mask and 256 != 0) page.countsTruncated else countsTruncated,
            firsts = if (mask and 512 != 0) page.firsts else firsts!!,
            custom = if (mask and 1024 != 0) page.custom else custom!!,
        )
    }
}
