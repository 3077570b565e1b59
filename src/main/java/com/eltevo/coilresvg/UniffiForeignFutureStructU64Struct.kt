/*
 * Lays out a native result record for JNA: a 64-bit value followed by a call-status record, in the
 * order FieldOrder gives.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU64Struct (
    @JvmField internal var returnValue: Long = 0.toLong(),
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * The Structure.ByValue marker makes JNA copy this record inline rather than pass a pointer to
     * it.
     */
    internal class UniffiByValue(
        returnValue: Long,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ): UniffiForeignFutureStructU64Struct(returnValue, callStatus,), Structure.ByValue
}
