package com.elsalix.zafiro.chat.agentic.image

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.eltevo.coilresvg.SvgException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.IngestFailure
import unnamed.IngestSuccess
import unnamed.SvgRenderError
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCodecSvgTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun svgWithoutSizeBecomes1600PxJpegInImageCache() {
        val svg = """<svg xmlns="http://www.w3.org/2000/svg"><circle r="4" fill="#0a0"/></svg>""".toByteArray()
        val result = ImageCodec(context).decodeImage(svg, "image/svg+xml") as IngestSuccess
        assertEquals(1600, result.image.width)
        assertEquals(1600, result.image.height)
        val file = File(result.image.path)
        assertEquals(File(context.filesDir, "image_cache"), file.parentFile)
        assertTrue(file.name.matches(Regex("[0-9a-f]{8}\\.jpg")))
        assertEquals(result.image.sizeBytes.toLong(), file.length())
        // A JPEG of the rendered pixels: the stand-in fills the SVG's first fill colour.
        val jpeg = ImageIO.read(file)
        assertEquals(1600, jpeg.width)
        val rgb = jpeg.getRGB(800, 800)
        assertEquals(0x00.toDouble(), (rgb shr 16 and 0xff).toDouble(), 8.0)
        assertEquals(0xaa.toDouble(), (rgb shr 8 and 0xff).toDouble(), 8.0)
        assertEquals(0x00.toDouble(), (rgb and 0xff).toDouble(), 8.0)
    }

    @Test
    fun badSvgFailsWithTheParseError() {
        val result = ImageCodec(context).decodeImage("<html></html>".toByteArray(), "image/svg+xml") as IngestFailure
        assertTrue((result.error as SvgRenderError).cause is SvgException.ParseException)
    }
}
