package unnamed

/**
 * Why an image could not be ingested; CommonHelpersKt.imageErrorToPair turns each into a code and message.
 */
sealed interface ImageLoadError

object FileNotFoundError : ImageLoadError

object EmptyContentError : ImageLoadError

class TooLargeError(@JvmField val limitBytes: Int) : ImageLoadError

object UnsupportedFormatError : ImageLoadError

class DecodeError(@JvmField val cause: Throwable?) : ImageLoadError

class IoError(@JvmField val cause: Throwable) : ImageLoadError

class SvgRenderError(@JvmField val cause: Throwable) : ImageLoadError
