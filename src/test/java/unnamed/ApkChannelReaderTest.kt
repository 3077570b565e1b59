package unnamed

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The install channel read from the APK signing block: one well-formed channel entry or nothing. */
class ApkChannelReaderTest {
    private val dir: File = Files.createTempDirectory("apk").toFile()

    private fun entry(id: Int, value: ByteArray) =
        ByteBuffer.allocate(12 + value.size).order(ByteOrder.LITTLE_ENDIAN).putLong(4L + value.size).putInt(id).put(value).array()

    private fun channel(name: String) = entry(2053203570, """{"channel":"$name"}""".toByteArray())

    /** Zip entries, the signing block holding [entries], an empty central directory and its end record. */
    private fun apk(vararg entries: ByteArray, headerSizeDelta: Long = 0): File {
        val body = entries.fold(ByteArray(0)) { a, b -> a + b }
        val blockSize = body.size + 24L
        val out = ByteBuffer.allocate(40 + body.size + 24 + 22).order(ByteOrder.LITTLE_ENDIAN)
        out.put(ByteArray(32)).putLong(blockSize + headerSizeDelta).put(body).putLong(blockSize).put("APK Sig Block 42".toByteArray())
        val centralDir = out.position()
        out.putInt(0x06054b50).put(ByteArray(12)).putInt(centralDir).putShort(0)
        return File(dir, "app${dir.list()!!.size}.apk").apply { writeBytes(out.array()) }
    }

    @Test
    fun aWellFormedChannelIsReadPastOtherEntriesAndDevBuildsSkipTheFile() {
        val file = apk(entry(0x7109871a, ByteArray(40)), channel("play_2"))
        assertEquals("play_2", ApkChannelReader.readChannel(false, file))
        assertEquals("dev", ApkChannelReader.readChannel(true, file))
    }

    @Test
    fun anythingButOneValidChannelEntryGivesNoChannel() {
        assertEquals("unknown", ApkChannelReader.readChannel(false, apk(channel("legacy"))))
        assertEquals("unknown", ApkChannelReader.readChannel(false, apk(channel("Play-Store"))))
        assertNull(ApkChannelReader.readChannelFromFile(apk(channel("a"), channel("b"))))
        assertNull(ApkChannelReader.readChannelFromFile(apk(entry(2053203570, "{}".toByteArray()))))
        assertNull(ApkChannelReader.readChannelFromFile(apk(channel("play"), headerSizeDelta = 8)))
        assertNull(ApkChannelReader.readChannelFromFile(apk()))
        assertNull(ApkChannelReader.readChannelFromFile(File(dir, "short").apply { writeBytes(ByteArray(21)) }))
        assertNull(ApkChannelReader.readChannelFromFile(File(dir, "missing.apk")))
    }
}
