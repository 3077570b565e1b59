/*
 * Wraps the codec's base64 ingest and reduces its outcome to the saved image's path.
 */
package com.elsalix.zafiro.chat

import com.elsalix.zafiro.chat.agentic.image.ImageCodec
import unnamed.IngestFailure
import unnamed.IngestSuccess

class ImageSaveHelper(private val imageSaver: ImageCodec) {

    /**
     * Ingest failures become null, and their failure details are dropped.
     */
    suspend fun save(source: String): String? = when (val result = imageSaver.ingestBase64(source)) {
        is IngestSuccess -> result.image.path
        is IngestFailure -> null
    }
}
