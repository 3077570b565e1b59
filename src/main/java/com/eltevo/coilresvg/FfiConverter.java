package com.eltevo.coilresvg;

import java.nio.ByteBuffer;

public interface FfiConverter {

    /**
     * Reads a value out of a RustBuffer and frees the buffer afterwards.
     * The whole buffer must be consumed by {@link #read(ByteBuffer)}.
     */
    default Object lift(RustBufferStruct.ByValue value) {
        // The finally block frees the buffer whether read succeeds or throws.
        InternalErrorHandler handler = InternalErrorHandler.INSTANCE;
        ByteBuffer buffer = UniffiHelper.asByteBuffer(value);
        Object result;
        try {
            result = read(buffer);
            // Unread bytes mean the reader and the encoded layout disagree.
            if (buffer.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
        } finally {
            UniffiRustCallStatusStruct.ByReference status = new UniffiRustCallStatusStruct.ByReference();
            UniffiLib.ffi_resvg_core_rustbuffer_free(value, status);
            UniffiHelper.checkCallStatus(handler, status);
        }
        return result;
    }

    /**
     * Consumes the value's bytes from the buffer's current position.
     */
    Object read(ByteBuffer buffer);
}
