package unnamed

/**
 * An image the user attached, by the path of its cached JPEG.
 */
class ImageSource(val data: String)
