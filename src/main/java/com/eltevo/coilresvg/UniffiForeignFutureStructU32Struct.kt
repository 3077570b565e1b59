/*
 * JNA structure that pairs a return value held in an Int with a Rust call status. The defaults
 * give zero and a fresh status struct.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU32Struct(
        @JvmField var returnValue: Int = 0,
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * Tagged Structure.ByValue so JNA copies the struct across the call rather than its address.
     */
    class UniffiByValue(
        returnValue: Int,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructU32Struct(returnValue, callStatus), Structure.ByValue
}
