/*
 * Lays out a native record for JNA that carries only a call-status record and no return value.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureStructVoidStruct (
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * This by-value variant is copied inline across the native boundary.
     */
    internal class UniffiByValue(
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ): UniffiForeignFutureStructVoidStruct(callStatus,), Structure.ByValue
}
