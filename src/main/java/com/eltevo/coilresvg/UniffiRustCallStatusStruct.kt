package com.eltevo.coilresvg

import com.sun.jna.Structure

/**
 * Written by every native call: code 0 success, 1 a declared error in errorBuf, 2 an internal error.
 */
@Structure.FieldOrder("code", "errorBuf")
open class UniffiRustCallStatusStruct(
    @JvmField var code: Byte = 0,
    @JvmField var errorBuf: RustBufferStruct.ByValue = RustBufferStruct.ByValue(),
) : Structure() {
    class ByValue(
        code: Byte = 0,
        errorBuf: RustBufferStruct.ByValue = RustBufferStruct.ByValue(),
    ) : UniffiRustCallStatusStruct(code, errorBuf), Structure.ByValue

    class ByReference(
        code: Byte = 0,
        errorBuf: RustBufferStruct.ByValue = RustBufferStruct.ByValue(),
    ) : UniffiRustCallStatusStruct(code, errorBuf), Structure.ByReference
}
