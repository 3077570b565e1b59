package com.eltevo.coilresvg

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Bytes owned by this side, handed to ffi_resvg_core_rustbuffer_from_bytes to be copied.
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytesStruct(
    @JvmField var len: Int = 0,
    @JvmField var data: Pointer? = null,
) : Structure() {
    class ByValue(
        len: Int = 0,
        data: Pointer? = null,
    ) : ForeignBytesStruct(len, data), Structure.ByValue
}
