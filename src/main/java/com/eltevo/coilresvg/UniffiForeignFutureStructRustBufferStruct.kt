/*
 * JNA structure that pairs a RustBuffer return value with a Rust call status. Its default return
 * value comes from allocReturnValue, so each instance built without an explicit buffer makes a
 * native allocation call.
 */
package com.eltevo.coilresvg

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructRustBufferStruct(
        @JvmField var returnValue: RustBufferStruct.ByValue = allocReturnValue(),
        @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusStruct.ByValue()
): Structure() {
    /**
     * By-value form, so JNA copies the buffer descriptor and the status inline.
     */
    class UniffiByValue(
        returnValue: RustBufferStruct.ByValue,
        callStatus: UniffiRustCallStatusStruct.ByValue
    ) : UniffiForeignFutureStructRustBufferStruct(returnValue, callStatus), Structure.ByValue
}

// Allocates an empty native buffer as the default return value.
private fun allocReturnValue(): RustBufferStruct.ByValue {
    // A zero size requests an empty buffer.
    val size = 0UL
    val status = UniffiRustCallStatusStruct.ByReference()
    val buffer = UniffiLib.ffi_resvg_core_rustbuffer_alloc(size.toLong(), status)
    // Raises any native failure before the buffer is read.
    UniffiHelper.checkCallStatus(InternalErrorHandler.INSTANCE, status)
    // A null data pointer is rejected even for a zero-size buffer, and error() throws
    // IllegalStateException.
    if (buffer.data == null) {
        error("RustBuffer.alloc() returned null data pointer (size=${size})")
    }
    return buffer
}
