package com.elsalix.zafiro.chat.agentic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the images a turn sends: [load] gives a file's bytes, or null where AndroidImageLoaderLoad2 reads none. */
class AndroidImageLoader {
    suspend fun load(path: String): ByteArray? =
        withContext(Dispatchers.IO) { AndroidImageLoaderLoad2(path, this@AndroidImageLoader).invokeSuspend() }
}
