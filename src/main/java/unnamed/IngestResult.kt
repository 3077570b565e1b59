package unnamed

/**
 * The outcome of ImageCodec's ingestion: the cached JPEG, or why there is none.
 */
sealed interface IngestResult

class IngestSuccess(@JvmField val image: CachedImage) : IngestResult

class IngestFailure(@JvmField val error: ImageLoadError) : IngestResult

/**
 * A JPEG in filesDir/image_cache: its pixel size, absolute path and byte count.
 */
class CachedImage(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val path: String,
    @JvmField val sizeBytes: Int,
)

/**
 * Bytes read from a source under the 12 MiB cap; tooLarge when the cap was passed (bytes null).
 */
class ReadResult(kind: Int, @JvmField val bytes: ByteArray?, @JvmField val tooLarge: Boolean)
