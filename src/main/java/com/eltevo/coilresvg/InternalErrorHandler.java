package com.eltevo.coilresvg;

public final class InternalErrorHandler implements RustCallErrorHandler {
    public static final InternalErrorHandler INSTANCE = new InternalErrorHandler();

    @Override
    public final Object handleError(RustBufferStruct.ByValue buf) {
        {
            UniffiRustCallStatusStruct.ByReference status = new UniffiRustCallStatusStruct.ByReference();
            // A declared error is unexpected here, so its buffer is only freed, never decoded,
            // before a generic exception is returned.
            UniffiLib.ffi_resvg_core_rustbuffer_free(buf, status);
            UniffiHelper.checkCallStatus(INSTANCE, status);
        }
        return (new InternalException("Unexpected CALL_ERROR"));
    }
}
