package com.elsalix.libterm.runtime

import unnamed.TerminalEvent
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CharsetDecoder
import java.nio.charset.CodingErrorAction

/**
 * Decodes a session's raw output as UTF-8 into text chunks and drops the terminal's escape
 * sequences (CSI, OSC and two-byte escapes). A multi-byte character or an escape sequence split
 * across chunks is held until the next chunk completes it.
 */
public class StrippingSessionTerminalOutputDecoder {
    public enum class EscapeState { Text, Escape, Csi, Osc, OscEscape }

    @JvmField
    public val charsetDecoder: CharsetDecoder = Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPLACE)
        .onUnmappableCharacter(CodingErrorAction.REPLACE)

    @JvmField
    public var pendingBytes: ByteArray = ByteArray(0)

    @JvmField
    public var escapeState: EscapeState = EscapeState.Text

    /** The escape sequence read so far. */
    @JvmField
    public val escapeBuffer: StringBuilder = StringBuilder()

    /** Characters dropped as escape sequences, and characters passed on as text. */
    @JvmField
    public var escapeByteCount: Int = 0

    @JvmField
    public var textByteCount: Int = 0

    public fun decode(raw: TerminalEvent): List<SessionChunk> {
        val input = ByteBuffer.wrap(pendingBytes + raw.data)
        val chars = CharBuffer.allocate(input.remaining() + 1)
        charsetDecoder.decode(input, chars, false)
        pendingBytes = ByteArray(input.remaining()).also { input.get(it) }
        chars.flip()
        val text = StringBuilder()
        while (chars.hasRemaining()) {
            val c = chars.get()
            when (escapeState) {
                EscapeState.Text ->
                    if (c == '\u001b') {
                        escapeState = EscapeState.Escape
                        escapeBuffer.setLength(0)
                        escapeBuffer.append(c)
                    } else {
                        text.append(c)
                        textByteCount++
                    }
                EscapeState.Escape -> {
                    escapeBuffer.append(c)
                    escapeState = when (c) {
                        '[' -> EscapeState.Csi
                        ']' -> EscapeState.Osc
                        else -> EscapeState.Text
                    }
                }
                // A CSI sequence ends with its final byte, '@' to '~'.
                EscapeState.Csi -> {
                    escapeBuffer.append(c)
                    if (c in '@'..'~') escapeState = EscapeState.Text
                }
                // An OSC sequence ends with BEL or with ESC '\'.
                EscapeState.Osc -> {
                    escapeBuffer.append(c)
                    if (c == '\u0007') escapeState = EscapeState.Text
                    else if (c == '\u001b') escapeState = EscapeState.OscEscape
                }
                EscapeState.OscEscape -> {
                    escapeBuffer.append(c)
                    escapeState = if (c == '\\') EscapeState.Text else EscapeState.Osc
                }
            }
            if (escapeState == EscapeState.Text && escapeBuffer.isNotEmpty()) {
                escapeByteCount += escapeBuffer.length
                escapeBuffer.setLength(0)
            }
        }
        return if (text.isEmpty()) emptyList() else listOf(SessionChunk(text.toString()))
    }
}
