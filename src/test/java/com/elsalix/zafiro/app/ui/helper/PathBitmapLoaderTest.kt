package com.elsalix.zafiro.app.ui.helper

import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PathBitmapLoaderTest {
    private val dir = RuntimeEnvironment.getApplication().cacheDir

    private suspend fun load(path: String): Any {
        val state = mutableStateOf<Any>(PathBitmapLoading)
        pathBitmapLoader(path).invoke(state)
        return state.value
    }

    @Test
    fun anImageFileLoadsItsBitmap() = runBlocking {
        val file = File(dir, "photo.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val loaded = load(file.path)
        assertTrue(loaded is PathBitmapLoaded)
        assertEquals(40, (loaded as PathBitmapLoaded).bitmap.width)
    }

    @Test
    fun missingOrEmptyFilesAndDirectoriesShowNothing() = runBlocking {
        assertEquals(PathBitmapEmpty, load(File(dir, "missing.png").path))
        assertEquals(PathBitmapEmpty, load(File(dir, "empty.png").apply { writeBytes(ByteArray(0)) }.path))
        assertEquals(PathBitmapEmpty, load(dir.path))
    }
}
