package com.elsalix.zafiro.chat

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppContextHolder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageIngestionManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setContext() {
        AppContextHolder.holder.value.complete(context)
    }

    private fun png(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    private fun assertCachedJpeg(path: String?, width: Int, height: Int) {
        val file = File(path!!)
        assertEquals(File(context.filesDir, "image_cache"), file.parentFile)
        assertEquals("jpg", file.extension)
        val jpeg = ImageIO.read(file)
        assertEquals(width, jpeg.width)
        assertEquals(height, jpeg.height)
    }

    @Test
    fun pickedFileAndBase64AreCachedAsScaledJpeg() = runBlocking {
        val manager = ImageIngestionManager()
        val picked = File(context.cacheDir, "picked.png").apply { writeBytes(png(2000, 1000)) }
        assertCachedJpeg(manager.ingestUserImage(Uri.fromFile(picked).toString())?.data, 1600, 800)

        val saver = manager.ensureImageSaver()!!
        val base64 = Base64.getEncoder().encodeToString(png(30, 20))
        assertCachedJpeg(saver.save("data:image/png;base64,$base64"), 30, 20)
    }

    @Test
    fun unsupportedOrOversizedInputIsRefused() = runBlocking {
        val manager = ImageIngestionManager()
        val saver = manager.ensureImageSaver()!!
        assertNull(saver.save(Base64.getEncoder().encodeToString("plain text, not an image".toByteArray())))
        val big = File(context.cacheDir, "big.png").apply { writeBytes(ByteArray(12 * 1024 * 1024 + 1)) }
        assertNull(manager.ingestUserImage(Uri.fromFile(big).toString()))
    }
}
