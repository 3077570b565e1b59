/*
 * Lays out a native result record for JNA: a single byte followed by a call-status record, in that
 * field order.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureStructU8Struct (
    @JvmField internal var returnValue: Byte = 0.toByte(),
    @JvmField internal var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue(),
) : Structure() {
    /**
     * This by-value variant has no defaults, so callers must supply both fields.
     */
    internal class UniffiByValue(
        returnValue: Byte,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ): UniffiForeignFutureStructU8Struct(returnValue, callStatus,), Structure.ByValue
}
