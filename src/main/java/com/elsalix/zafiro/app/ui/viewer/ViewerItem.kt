package com.elsalix.zafiro.app.ui.viewer

/** What the viewer opens: a text file, or one or several images starting at [ImageItem.initialIndex]. */
sealed class ViewerItem

data class TextItem(@JvmField val path: String) : ViewerItem()

data class ImageItem(@JvmField val path: String, @JvmField val paths: List<String> = emptyList(), @JvmField val initialIndex: Int = 0) : ViewerItem()

/** Reads a text file for the viewer; null when it can't be read. */
object TextFileReader {
    @JvmStatic
    fun readText(path: String): String? = runCatching { java.io.File(path).readText() }.getOrNull()
}
