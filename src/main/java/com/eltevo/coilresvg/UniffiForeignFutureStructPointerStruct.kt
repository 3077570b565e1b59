/*
 * JNA structure that pairs a nullable Pointer return value with a Rust call status. The pointer
 * defaults to UniffiHelper.NULL_PTR when none is supplied.
 */
package com.eltevo.coilresvg

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructPointerStruct(
        @JvmField var returnValue: Pointer? = UniffiHelper.NULL_PTR,
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * By-value variant; JNA copies the pointer and the status inline rather than passing the
     * struct's address.
     */
    class UniffiByValue(
        returnValue: Pointer?,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructPointerStruct(returnValue, callStatus), Structure.ByValue
}
