package com.eltevo.coilresvg;

public final class SvgExceptionErrorHandler implements RustCallErrorHandler {
    public static final SvgExceptionErrorHandler INSTANCE = new SvgExceptionErrorHandler();

    @Override
    public final Object handleError(RustBufferStruct.ByValue buf) {
        // Used by render, whose native function reports SvgException as its error type.
        return (SvgException) SvgExceptionConverter.INSTANCE.lift(buf);
    }
}
