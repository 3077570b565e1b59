/*
 * JNA structure that pairs a Byte return value with a Rust call status. Unset fields default to
 * zero and a new status struct.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI8Struct(
        @JvmField var returnValue: Byte = 0.toByte(),
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * Tagged Structure.ByValue so the struct travels inline rather than as a pointer.
     */
    class UniffiByValue(
        returnValue: Byte,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructI8Struct(returnValue, callStatus), Structure.ByValue
}
