package com.elsalix.zafiro.chat.agentic

import android.accessibilityservice.AccessibilityService
import android.graphics.Bitmap
import com.elsalix.zafiro.chat.agentic.image.ImageCodec
import com.elsalix.zafiro.mod.feat.ZafiroAccessibilityService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.IngestResult
import unnamed.SystemUiHelper

/**
 * The screen as an image: the accessibility service's screenshot of the default display, encoded as PNG
 * ([ScreenCaptureIngestorEncodePng]), then cached by [holder] ([ScreenCaptureIngestorRunResult]).
 */
class ScreenCaptureIngestor(private val holder: ImageCodec) {
    /** Captures the screen and caches it; a screenshot the system refuses, or that can't be read, throws. */
    suspend fun capture(service: ZafiroAccessibilityService): IngestResult {
        val screenshot = suspendCancellableCoroutine { cont ->
            SystemUiHelper.captureScreenshot(service, Runnable::run, object : AccessibilityService.TakeScreenshotCallback {
                override fun onSuccess(result: AccessibilityService.ScreenshotResult) = cont.resume(result)

                override fun onFailure(errorCode: Int) =
                    cont.resumeWithException(IllegalStateException("The screenshot failed (error $errorCode)."))
            })
        }
        val buffer = screenshot.hardwareBuffer
        val png = try {
            val bitmap = Bitmap.wrapHardwareBuffer(buffer, screenshot.colorSpace)
                ?: throw IllegalStateException("The screenshot could not be read.")
            try {
                withContext(Dispatchers.Default) { ScreenCaptureIngestorEncodePng(bitmap).invokeSuspend() }
            } finally {
                bitmap.recycle()
            }
        } finally {
            buffer.close()
        }
        png ?: throw IllegalStateException("The screenshot could not be encoded.")
        return withContext(Dispatchers.IO) { ScreenCaptureIngestorRunResult(holder, png).invokeSuspend() }
    }
}
