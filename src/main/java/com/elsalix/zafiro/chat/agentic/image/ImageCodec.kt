/*
 * Turns an image given as base64 text or a data URI, a file path, or a content Uri into an
 * ImageResult. Each source is read on the IO dispatcher, and its bytes go with a MIME type to
 * decodeImage. Missing, empty, oversized or unreadable input becomes a specific ImageError before
 * any decoding. The MIME type comes from the data URI header, the file extension or the
 * ContentResolver, is filtered by normalizeImageMime, and falls back to image/jpeg.
 */
package com.elsalix.zafiro.chat.agentic.image

import android.content.Context
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * 图片规范化入口。base64 / 文件 / [Uri] 各来源读取后交由 [decodeImage] 处理。
 */
class ImageCodec(private val context: Context) {

    /** 解码 base64 或 data URI 形式的图片。 */
    suspend fun ingestBase64(input: String): ImageResult = withContext(Dispatchers.IO) {
        val trimmed = input.trim()
        // Only a data URI whose header ends in ";base64" loses its header; for example
        // "data:image/png;base64,iVBO" yields "iVBO". Any other input is passed whole and
        // untrimmed.
        val payload = if (
            trimmed.startsWith("data:", ignoreCase = true) &&
            trimmed.indexOf(',') > 0 &&
            trimmed.substring(0, trimmed.indexOf(',')).endsWith(";base64", ignoreCase = true)
        ) {
            trimmed.substring(trimmed.indexOf(',') + 1)
        } else {
            input
        }
        val declaredMime = if (trimmed.startsWith("data:", ignoreCase = true)) {
            val comma = trimmed.indexOf(',')
            val header = if (comma > 0) trimmed.substring(0, comma) else trimmed
            // A header such as "data:image/PNG;base64" gives "image/png", while a non-image type
            // like "text/plain" gives null.
            header.substring("data:".length).substringBefore(';')
                .takeIf { it.startsWith("image/", ignoreCase = true) }
                ?.lowercase(Locale.ROOT)
        } else {
            null
        }
        val mime = normalizeImageMime(declaredMime) ?: "image/jpeg"

        val bytes = try {
            Base64.decode(payload, Base64.DEFAULT)
        } catch (e: Exception) {
            // A malformed payload makes Base64.decode throw, and that is reported as a Decode
            // failure instead of being propagated.
            return@withContext ImageResult.Failure(ImageError.Decode(e))
        }
        if (bytes.isEmpty()) return@withContext ImageResult.Failure(ImageError.Empty)

        decodeImage(bytes, mime)
    }

    /** 解码应用文件系统内的图片文件。 */
    suspend fun ingestFile(path: String): ImageResult = withContext(Dispatchers.IO) {
        val file = File(path)
        if (!file.exists() || !file.isFile) return@withContext ImageResult.Failure(ImageError.NotFound)
        if (file.length() == 0L) return@withContext ImageResult.Failure(ImageError.Empty)
        if (file.length() > MAX_IMAGE_SOURCE_BYTES) {
            // The reported size is clamped to Int range because File.length is a Long.
            return@withContext ImageResult.Failure(ImageError.TooLarge(file.length().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()))
        }
        try {
            // A name with no dot gives an empty extension.
            val ext = file.name.substringAfterLast('.', "")
            val mime = normalizeImageMime(extensionToMimeType(ext)) ?: "image/jpeg"
            decodeImage(file.readBytes(), mime)
        } catch (e: Exception) {
            ImageResult.Failure(ImageError.Read(e))
        }
    }

    /** 经 ContentResolver 读取并解码 [uri] 指向的图片。 */
    suspend fun ingestUri(uri: Uri): ImageResult = withContext(Dispatchers.IO) {
        try {
            val mime = normalizeImageMime(context.contentResolver.getType(uri)) ?: "image/jpeg"
            val read = readUri(uri)
            when {
                // The tooLarge flag is checked first, and the failure reports the cap rather than
                // the actual size.
                read.tooLarge -> ImageResult.Failure(ImageError.TooLarge(MAX_IMAGE_SOURCE_BYTES))
                read.bytes == null -> ImageResult.Failure(ImageError.NotFound)
                read.bytes.isEmpty() -> ImageResult.Failure(ImageError.Empty)
                else -> decodeImage(read.bytes, mime)
            }
        } catch (e: Exception) {
            ImageResult.Failure(ImageError.Read(e))
        }
    }
}

/** 去掉参数并转小写；只接受具体的 `image/` 子类型，否则返回 null。 */
private fun normalizeImageMime(mime: String?): String? {
    if (mime == null) return null
    val normalized = mime.substringBefore(';').trim().lowercase(Locale.ROOT)
    return normalized.takeIf { it.isNotEmpty() && it != "image/*" && it.startsWith("image/") }
}
