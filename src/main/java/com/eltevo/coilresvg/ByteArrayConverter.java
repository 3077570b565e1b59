package com.eltevo.coilresvg;

import java.nio.ByteBuffer;

public final class ByteArrayConverter implements FfiConverter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    @Override
    public final Object read(ByteBuffer buf) {
        // Layout is a 4-byte big-endian length followed by that many bytes, so three bytes take 7
        // in total.
        int len = buf.getInt();
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        return byteArr;
    }

    /**
     * Writes the byte array, prefixed with its length, into a newly allocated RustBuffer.
     */
    public final RustBufferStruct.ByValue lower(Object value) {
        ByteBuffer buf;
        byte[] byteArr = (byte[]) value;

        // Four extra bytes hold the Int length prefix; long arithmetic avoids int overflow near
        // Int.MAX_VALUE.
        long size = byteArr.length + 4L;
        UniffiRustCallStatusStruct.ByReference _status = new UniffiRustCallStatusStruct.ByReference();
        RustBufferStruct.ByValue _buf = UniffiLib.ffi_resvg_core_rustbuffer_alloc(size, _status);
        UniffiHelper.checkCallStatus(InternalErrorHandler.INSTANCE, _status);
        if (_buf.data == null) {
            throw new IllegalStateException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
        }
        buf = UniffiHelper.asByteBuffer(_buf);
        buf.putInt(byteArr.length);
        buf.put(byteArr);
        // The length is the written position, 4 plus the array length.
        return new RustBufferStruct.ByValue(_buf.capacity, buf.position(), _buf.data);
    }
}
