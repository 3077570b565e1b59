package com.elsalix.zafiro.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.elsalix.zafiro.app.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.collector.CollectorStub

/**
 * The README's start command (not a test): App, then MainActivity, in Robolectric in a JVM named
 * after the package, as the launcher starts them; writes the first screen to target/start.png.
 * Telemetry goes to the local collector stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    companion object {
        private val collector = CollectorStub()

        @JvmStatic
        @BeforeClass
        fun localCollector() {
            System.setProperty("zafiro.telemetry.endpoint", collector.url)
        }

        @JvmStatic
        @AfterClass
        fun stopCollector() = collector.close()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("first screen: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
