/*
 * JNA structure that pairs a Short return value with a Rust call status. FieldOrder fixes
 * returnValue first, then callStatus, in native memory.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI16Struct(
        @JvmField var returnValue: Short = 0.toShort(),
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * By-value form, used where native code expects the struct itself, not a reference.
     */
    class UniffiByValue(
        returnValue: Short,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructI16Struct(returnValue, callStatus), Structure.ByValue
}
