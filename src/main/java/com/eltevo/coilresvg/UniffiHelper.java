package com.eltevo.coilresvg;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.text.StringsKt;

public abstract class UniffiHelper {
    public static final Pointer NULL_PTR = Pointer.NULL;

    /**
     * A system property can point loading at a different native library; otherwise the default
     * name is used.
     */
    public static final String getLibraryName() {
        synchronized (UniffiHelper.class) {
            String str = System.getProperty("uniffi.component.resvg_core.libraryOverride");
            if (str != null) {
                return str;
            }
            return "resvg_core";
        }
    }

    public static final ByteBuffer asByteBuffer(RustBufferStruct.ByValue rbuf) {
        long j = rbuf.len;
        // ByteBuffer indexes by int, so lengths above 2147483647 cannot be wrapped.
        if (j > 2147483647L) {
            throw new IllegalArgumentException("cannot handle RustBuffer longer than Int.MAX_VALUE bytes: length is " + j);
        }
        Pointer pointer = rbuf.data;
        if (pointer != null) {
            ByteBuffer byteBufferA = pointer.getByteBuffer(0L, j);
            if (byteBufferA != null) {
                // Every converter reads with this big-endian order.
                byteBufferA.order(ByteOrder.BIG_ENDIAN);
                return byteBufferA;
            }
        }
        return null;
    }

    /**
     * Check the return status of a Rust function call
     */
    public static final void checkCallStatus(RustCallErrorHandler errorHandler, UniffiRustCallStatusStruct.ByReference status) {
        // Status codes are 0 for success, 1 for a declared error lifted by the handler, and 2 for
        // an internal error whose buffer may hold a message. Any other code is rejected.
        try {
            byte b = status.code;
            if (b == 0) {
                return;
            }
            if (b == 1) {
                throw (Throwable) errorHandler.handleError(status.errorBuf);
            }
            if (b != 2) {
                throw new InternalException("Unknown rust call status: " + status.code);
            }
            // An empty error buffer carries no message, so only a generic panic is reported.
            if (status.errorBuf.len <= 0) {
                throw new InternalException("Rust panic");
            }
            RustBufferStruct.ByValue rbuf = status.errorBuf;
            String message;
            try {
                if (rbuf.len > 2147483647L) {
                    throw new IllegalArgumentException(("cannot handle RustBuffer longer than Int.MAX_VALUE bytes: length is " + rbuf.len).toString());
                }
                ByteBuffer bb = UniffiHelper.asByteBuffer(rbuf);
                byte[] byteArr = new byte[(int) rbuf.len];
                bb.get(byteArr);
                message = StringsKt.decodeToString(byteArr);
            } finally {
                UniffiRustCallStatusStruct.ByReference rbs = new UniffiRustCallStatusStruct.ByReference();
                UniffiLib.ffi_resvg_core_rustbuffer_free(rbuf, rbs);
                checkCallStatus(InternalErrorHandler.INSTANCE, rbs);
            }
            throw new InternalException(message);
        } catch (Throwable thrown) {
            // Checked exceptions from the handler pass through without being declared.
            throw UniffiHelper.<RuntimeException>sneakyThrow(thrown);
        }
    }

    // Rethrows any Throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
