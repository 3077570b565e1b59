/*
 * JNA structure that pairs a Long return value with a Rust call status. FieldOrder must list the
 * fields in the layout native code uses.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI64Struct(
        @JvmField var returnValue: Long = 0L,
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * By-value variant; JNA copies the struct's contents across the call instead of a pointer.
     */
    class UniffiByValue(
        returnValue: Long,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructI64Struct(returnValue, callStatus), Structure.ByValue
}
