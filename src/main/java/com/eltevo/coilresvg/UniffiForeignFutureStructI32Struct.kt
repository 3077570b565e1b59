/*
 * JNA structure that pairs an Int return value with a Rust call status. The defaults give a zero
 * value and a fresh status struct.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI32Struct(
        @JvmField var returnValue: Int = 0,
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * Subclass tagged Structure.ByValue so JNA passes the fields inline instead of by pointer.
     */
    class UniffiByValue(
        returnValue: Int,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructI32Struct(returnValue, callStatus), Structure.ByValue
}
