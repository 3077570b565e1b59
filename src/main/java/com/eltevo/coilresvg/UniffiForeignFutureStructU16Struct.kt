/*
 * JNA structure that pairs a return value held in a signed Short with a Rust call status.
 * FieldOrder places returnValue before callStatus.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU16Struct(
        @JvmField var returnValue: Short = 0.toShort(),
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * By-value variant, so JNA passes the fields inline instead of passing a pointer.
     */
    class UniffiByValue(
        returnValue: Short,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructU16Struct(returnValue, callStatus), Structure.ByValue
}
