package com.eltevo.coilresvg;

import java.nio.ByteBuffer;

import kotlin.text.StringsKt;

public final class SvgExceptionConverter implements FfiConverter {
    public static final SvgExceptionConverter INSTANCE = new SvgExceptionConverter();

    @Override
    public final Object lift(RustBufferStruct.ByValue value) {
        return (SvgException) FfiConverter.super.lift(value);
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // A 4-byte variant tag picks the exception type: 1 is a parse error and 2 is a render
        // error.
        switch (buf.getInt()) {
            case 1: {
                // Each variant carries one length-prefixed byte string, which is decoded into the
                // message.
                byte[] message = new byte[buf.getInt()];
                buf.get(message);
                return new SvgException.ParseException(StringsKt.decodeToString(message));
            }

            case 2: {
                byte[] message = new byte[buf.getInt()];
                buf.get(message);
                return new SvgException.RenderException(StringsKt.decodeToString(message));
            }

            default:
                throw new IllegalStateException("invalid error enum value, something is very wrong!!");
        }
    }
}
