package com.elsalix.zafiro.chat.agentic

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import com.elsalix.zafiro.chat.agentic.image.ImageCodec
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.IngestSuccess
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenCaptureIngestorTest {
    @Test
    fun screenCaptureIsCachedAsScaledJpeg() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val capture = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val png = ScreenCaptureIngestorEncodePng(capture).invokeSuspend()!!
        val result = ScreenCaptureIngestorRunResult(ImageCodec(context), png).invokeSuspend() as IngestSuccess
        assertEquals(720, result.image.width)
        assertEquals(1600, result.image.height)
        assertEquals(File(context.filesDir, "image_cache"), File(result.image.path).parentFile)
    }
}
