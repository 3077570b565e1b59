package com.eltevo.coilresvg;

public interface RustCallErrorHandler {
    /**
     * Turns a declared-error buffer into the Throwable that checkCallStatus throws.
     */
    Object handleError(RustBufferStruct.ByValue buf);
}
