package com.eltevo.coilresvg

import com.sun.jna.Callback

/**
 * Called by a future's poll function with the callbackData it was given and the poll result.
 */
interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}
