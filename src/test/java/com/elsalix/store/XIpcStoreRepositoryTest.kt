package com.elsalix.store

import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class XIpcStoreRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val main = File(context.filesDir, "settings/tools.builtin.json")
    private val snapshot = File(main.path + ".good")

    @Test
    fun corruptFileIsRestoredFromTheGoodSnapshot() = runBlocking {
        XIpcStoreRepository.writeJson(context, "tools.builtin", """{"enabled":{"shell":false}}""")
        main.writeText("""{"enabled":{"sh""")

        assertEquals("""{"enabled":{"shell":false}}""", XIpcStoreRepository.readJson(context, "tools.builtin"))
        // The main file is repaired, so the next read no longer needs the snapshot.
        assertEquals("""{"enabled":{"shell":false}}""", main.readText())
    }

    @Test
    fun corruptFileWithoutSnapshotOrNonObjectTextGivesTheDefault() = runBlocking {
        main.parentFile!!.mkdirs()
        main.writeText("not json")
        assertEquals("{}", XIpcStoreRepository.readJson(context, "tools.builtin"))
        assertTrue(!snapshot.exists())

        main.writeText("[1,2]")
        assertEquals("{}", XIpcStoreRepository.readJson(context, "tools.builtin"))
        // Rule stores have their own default.
        assertEquals("""{"rules":[]}""", XIpcStoreRepository.readJson(context, "rules.masking"))
    }

    @Test
    fun badWritesAndUnknownStoresAreRefused() = runBlocking {
        XIpcStoreRepository.writeJson(context, "tools.builtin", """{"a":1}""")
        assertTrue(runCatching { XIpcStoreRepository.writeJson(context, "tools.builtin", "[]") }.isFailure)
        assertEquals("""{"a":1}""", main.readText())
        assertTrue(runCatching { XIpcStoreRepository.writeJson(context, "no.such.store", "{}") }.exceptionOrNull() is IllegalArgumentException)
        assertEquals("{}", XIpcStoreRepository.readJson(context, "no.such.store"))

        assertEquals("""{"a":1,"b":{"c":true}}""", XIpcStoreRepository.mutateJson(context, "tools.builtin", "b.c", "true"))
        assertEquals("""{"a":1,"b":{"c":true}}""", snapshot.readText())
    }
}
