package com.elsalix.zafiro.chat.agentic.shell

import kotlin.random.Random

/**
 * Generates short hexadecimal handles for terminal sessions.
 */
internal class HandleGenerator(private val pool: TerminalRuntime) : () -> String {
    override fun invoke(): String {
        // Random value below 0x10000, rendered in hex and brought to a width of 4.
        val rand = Random.nextInt(65536)
        // The largest value, 65535, is "ffff", so the hex text never exceeds four digits.
        return rand.toString(16).padStart(4, '0')
    }
}
