package com.elsalix.zafiro.app.ui.chat.helper

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.AppContextHolder

@RunWith(RobolectricTestRunner::class)
class CopyToClipboardTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val system = context.getSystemService(ClipboardManager::class.java)!!

    /** The platform clipboard as Compose sees it. */
    private val clipboard = object : Clipboard {
        override val nativeClipboard: ClipboardManager get() = system
        override suspend fun getClipEntry(): ClipEntry? = system.primaryClip?.let(::ClipEntry)
        override suspend fun setClipEntry(clipEntry: ClipEntry?) { clipEntry?.let { system.setPrimaryClip(it.clipData) } }
    }

    @Before
    fun setUp() {
        AppContextHolder.holder.value.complete(context)
    }

    @Test
    fun theCopyButtonCopiesTextAndShowsTheCopiedToast() = runBlocking {
        // What the mini copy button does on a click.
        CopyMiniButtonAction(this, "some reply", clipboard, null).invoke()
        coroutineContext[Job]!!.children.forEach { it.join() }
        ShadowLooper.idleMainLooper()
        assertEquals("some reply", system.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun blankTextCopiesNothing() = runBlocking {
        assertFalse(honestCopyToClipboard("  ", clipboard, null, com.elsalix.zafiro.R.string.ui_toast_copied))
        ShadowLooper.idleMainLooper()
        assertNull(system.primaryClip)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
