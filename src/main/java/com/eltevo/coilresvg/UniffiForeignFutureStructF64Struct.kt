/*
 * JNA structure that pairs a Double return value with a Rust call status. Both default to zero or
 * empty values when not supplied.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructF64Struct(
        @JvmField var returnValue: Double = 0.0,
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * Marks the struct as passed by value, so JNA copies its fields rather than a pointer.
     */
    class UniffiByValue(
        returnValue: Double,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructF64Struct(returnValue, callStatus), Structure.ByValue
}
