package com.elsalix.zafiro.chat.agentic.image

import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import unnamed.DecodeError
import unnamed.EmptyContentError
import unnamed.FileNotFoundError
import unnamed.IngestFailure
import unnamed.IngestResult
import unnamed.IoError
import unnamed.TooLargeError
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation

// The blocks ImageCodec.ingestUri/ingestFile/ingestBase64 run through withContext on the IO dispatcher
// (their bodies as ImageCodec.kt, the copy left out of the build, writes them).

private const val MAX_IMAGE_SOURCE_BYTES = 12582912

internal class `ImageCodec$ingestUri$2`(
    private val codec: ImageCodec,
    private val uri: Uri,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> IngestResult {
    override suspend fun invoke(scope: CoroutineScope): IngestResult = try {
        val mime = normalizeImageMime(codec.context.contentResolver.getType(uri)) ?: "image/jpeg"
        val read = ImageCodec.readUri(codec, uri)
        val bytes = read.bytes
        when {
            // Reports the limit itself, not the byte count read.
            read.tooLarge -> IngestFailure(TooLargeError(MAX_IMAGE_SOURCE_BYTES))
            bytes == null -> IngestFailure(FileNotFoundError)
            bytes.isEmpty() -> IngestFailure(EmptyContentError)
            else -> codec.decodeImage(bytes, mime)
        }
    } catch (e: Exception) {
        IngestFailure(IoError(e))
    }
}

internal class `ImageCodec$ingestFile$2`(
    private val path: String,
    private val codec: ImageCodec,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> IngestResult {
    override suspend fun invoke(scope: CoroutineScope): IngestResult {
        val file = File(path)
        if (!file.exists() || !file.isFile) return IngestFailure(FileNotFoundError)
        // Zero-length files fail here before the size limit and the read.
        if (file.length() == 0L) return IngestFailure(EmptyContentError)
        if (file.length() > MAX_IMAGE_SOURCE_BYTES) {
            return IngestFailure(TooLargeError(file.length().coerceAtMost(Int.MAX_VALUE.toLong()).toInt()))
        }
        return try {
            val ext = file.name.substringAfterLast('.', "")
            val mime = normalizeImageMime(ImageCodec.extensionToMimeType(codec, ext)) ?: "image/jpeg"
            codec.decodeImage(file.readBytes(), mime)
        } catch (e: Exception) {
            IngestFailure(IoError(e))
        }
    }
}

internal class `ImageCodec$ingestBase64$2`(
    private val input: String,
    private val codec: ImageCodec,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> IngestResult {
    override suspend fun invoke(scope: CoroutineScope): IngestResult {
        val trimmed = input.trim()
        // Only a data URI whose header ends in ";base64" is stripped; any other input is decoded whole.
        val comma = trimmed.indexOf(',')
        val isDataUri = trimmed.startsWith("data:", ignoreCase = true)
        val payload = if (isDataUri && comma > 0 && trimmed.substring(0, comma).endsWith(";base64", ignoreCase = true)) {
            trimmed.substring(comma + 1)
        } else {
            input
        }
        // "data:image/png;base64,AAAA" gives "image/png"; non-image types become null.
        val declaredMime = if (isDataUri) {
            val header = if (comma > 0) trimmed.substring(0, comma) else trimmed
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
            return IngestFailure(DecodeError(e))
        }
        if (bytes.isEmpty()) return IngestFailure(EmptyContentError)
        return codec.decodeImage(bytes, mime)
    }
}

/** Drops parameters and lowercases; only a concrete `image/` subtype is kept, else null. */
private fun normalizeImageMime(mime: String?): String? {
    if (mime == null) return null
    val normalized = mime.substringBefore(';').trim().lowercase(Locale.ROOT)
    return normalized.takeIf { it.isNotEmpty() && it != "image/*" && it.startsWith("image/") }
}
