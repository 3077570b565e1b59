package com.eltevo.coilresvg

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * A byte buffer owned by the native side: capacity and length as 64-bit counts, then the data.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBufferStruct(
    @JvmField var capacity: Long = 0L,
    @JvmField var len: Long = 0L,
    @JvmField var data: Pointer? = null,
) : Structure() {
    class ByValue(
        capacity: Long = 0L,
        len: Long = 0L,
        data: Pointer? = null,
    ) : RustBufferStruct(capacity, len, data), Structure.ByValue

    class ByReference(
        capacity: Long = 0L,
        len: Long = 0L,
        data: Pointer? = null,
    ) : RustBufferStruct(capacity, len, data), Structure.ByReference
}
