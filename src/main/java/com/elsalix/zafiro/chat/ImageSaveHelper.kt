package com.elsalix.zafiro.chat

import com.elsalix.zafiro.chat.agentic.image.ImageCodec
import unnamed.SaveResult

class ImageSaveHelper(private val imageSaver: ImageCodec) {

    /**
     * Returns the stored image's token; any failure becomes null, details discarded.
     */
    suspend fun save(source: String): String? = when (val result = imageSaver.ingestBase64(source)) {
        is SaveResult.Success -> result.ref.token
        is SaveResult.Failure -> null
    }
}
