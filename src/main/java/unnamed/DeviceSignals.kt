package unnamed

import java.util.Locale
import java.util.TimeZone

/** Raw device facts the sender buckets before they leave the device. */
data class DeviceSignals(
    val apiLevel: Int,
    val locale: Locale?,
    val timeZone: TimeZone,
    val abi: String,
    val ramBytes: Long,
    val screenWidthDp: Int,
    val densityDpi: Int,
)

/** The bucketed device block of a usage batch. */
data class DeviceSummary(
    val apiLevel: Int,
    val lang: String?,
    val brand: String,
    val model: String,
    val abi: String,
    val ramGb: Int,
    val screenClass: String,
    val localeRegion: String?,
    val tzId: String,
    val tzOffsetMin: Int,
)
