/*
 * JNA structure that pairs a Float return value with a Rust call status. The fields are laid out
 * in the declared order for exchange with native code.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructF32Struct(
        @JvmField var returnValue: Float = 0.0f,
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * By-value variant, so JNA copies the whole struct instead of passing a pointer to it.
     */
    class UniffiByValue(
        returnValue: Float,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructF32Struct(returnValue, callStatus), Structure.ByValue
}
