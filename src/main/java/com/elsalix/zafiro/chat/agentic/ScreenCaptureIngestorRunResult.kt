/*
 * Keeps PNG bytes and, when invoked, decodes them through the given image codec as "image/png".
 */
package com.elsalix.zafiro.chat.agentic

import com.elsalix.zafiro.chat.agentic.image.ImageCodec

internal class ScreenCaptureIngestorRunResult(
    private val holder: ImageCodec,
    private val pngBytes: ByteArray,
) {
    suspend fun invokeSuspend() = holder.decodeImage(pngBytes, "image/png")
}
