package com.elsalix.zafiro.chat.agentic

import java.io.File

internal class AndroidImageLoaderLoad2 (
    private val path: String,
    private val loader: AndroidImageLoader,
) {
    fun invokeSuspend(): ByteArray? {
        // A regular file of at most 12 MiB is read whole.
            try {
                val f = File(path)
                if (f.exists() && f.isFile && f.length() <= 12582912L) {
                    return f.readBytes()
                }
            } catch (e: Exception) {
                // Unreadable file: no bytes.
            }
        // Missing, oversized, non-regular or unreadable paths all return null.
        return null
    }
}
