package com.elsalix.zafiro.chat.agentic.shell

import unnamed.RandomSource
import unnamed.StringHelpers

/**
 * Generates short hexadecimal handles for terminal sessions.
 */
internal class HandleGenerator(private val pool: TerminalSessionPool) : () -> String {
    override fun invoke(): String {
        // Random value below 0x10000, rendered in hex and brought to a width of 4.
        val rand = RandomSource.shared.nextBelow(65536)
        // The largest value, 65535, is "ffff", so the hex text never exceeds four digits.
        return StringHelpers.fixedWidth(4, rand.toString(16))
    }
}
