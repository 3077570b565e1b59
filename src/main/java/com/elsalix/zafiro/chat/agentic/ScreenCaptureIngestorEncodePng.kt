/*
 * Encodes a bitmap as PNG bytes by compressing an ARGB_8888 copy and recycling that copy
 * afterwards; any thrown failure is logged as a warning and yields null.
 */
package com.elsalix.zafiro.chat.agentic

import android.graphics.Bitmap
import com.elsalix.logging.Level
import java.io.ByteArrayOutputStream
import com.elsalix.logging.Logger

internal class ScreenCaptureIngestorEncodePng(
    private val bitmap: Bitmap,
) {
    fun invokeSuspend(): ByteArray? = try {
            // Compressing and recycling this copy leaves the caller's bitmap usable; a null copy
            // means no bytes.
            val recycled = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            if (recycled == null) return null
            try {
                ByteArrayOutputStream().use { out ->
                    val ok = recycled.compress(Bitmap.CompressFormat.PNG, 100, out)
                    if (!ok) return null
                    out.toByteArray()
                }
            } finally {
                // Runs on every path out of the inner try, including the early null return, so the
                // copy is always freed.
                recycled.recycle()
            }
        } catch (t: Throwable) {
            Logger.log(
                level = Level.WARN,
                tag = "acme42_zafiro_ScreenCaptureIngestor",
                message = "encodePng error",
                throwable = t,
            )
            null
        }
}
