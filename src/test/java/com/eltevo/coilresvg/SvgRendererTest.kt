package com.eltevo.coilresvg

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgRendererTest {

    private fun renderer(svg: String): SvgRenderer {
        val status = UniffiRustCallStatusStruct.ByReference()
        val pointer = UniffiLib.uniffi_resvg_core_fn_constructor_svgrenderer_from_data(
            ByteArrayConverter.INSTANCE.lower(svg.toByteArray()), status)
        UniffiHelper.checkCallStatus(SvgExceptionErrorHandler.INSTANCE, status)
        return SvgRenderer(pointer)
    }

    @Test
    fun svgBytesGiveSizeAndRgbaPixels() {
        val renderer = renderer("""<?xml version="1.0"?><svg xmlns="http://www.w3.org/2000/svg" width="40" height="30"><rect width="40" height="30" fill="#ff8000"/></svg>""")
        val size = renderer.getSize()
        assertEquals(40f, size.width)
        assertEquals(30f, size.height)
        val image = renderer.render(4, 3)
        assertEquals(4, image.width)
        assertEquals(3, image.height)
        val pixel = byteArrayOf(0xff.toByte(), 0x80.toByte(), 0, 0xff.toByte())
        assertArrayEquals(ByteArray(4 * 3 * 4) { pixel[it % 4] }, image.data)
        // A size the renderer cannot draw comes back as the declared render error.
        assertThrows(SvgException.RenderException::class.java) { renderer.render(0, 3) }
        renderer.close()
        assertThrows(IllegalStateException::class.java) { renderer.getSize() }
    }

    @Test
    fun noDataRendersNothing() {
        assertEquals(0f, runBlocking { renderSvgImage() })
    }

    @Test
    fun badSvgGivesParseException() {
        val e = assertThrows(SvgException.ParseException::class.java) { renderer("this is not an svg") }
        assertEquals("msg=unexpected text before the root element", e.message)
    }
}
