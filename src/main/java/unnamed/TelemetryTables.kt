package unnamed

/** Buckets the sender rounds device facts into. */
object TelemetryTables {
    class DensityBucket(val dpi: Int, val label: String)

    val ramBucketsGb = listOf(1, 2, 3, 4, 6, 8, 12, 16, 24)
    val screenWidthBucketsDp = listOf(320, 360, 400, 480, 600, 720, 840)
    val densityBuckets = listOf(
        DensityBucket(120, "ldpi"),
        DensityBucket(160, "mdpi"),
        DensityBucket(240, "hdpi"),
        DensityBucket(320, "xhdpi"),
        DensityBucket(480, "xxhdpi"),
        DensityBucket(640, "xxxhdpi"),
    )
    val regionPattern = Regex("[A-Z]{2}")
}
