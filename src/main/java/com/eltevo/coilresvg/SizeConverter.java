package com.eltevo.coilresvg;

import java.nio.ByteBuffer;

import unnamed.SvgSize;

public final class SizeConverter implements FfiConverter {
  public static final SizeConverter INSTANCE = new SizeConverter();

  @Override
  public final Object lift(RustBufferStruct.ByValue value) {
    return (SvgSize) FfiConverter.super.lift(value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Two 4-byte floats, width then height; this order must match the encoded record.
    float width = buf.getFloat();
    float height = buf.getFloat();
    SvgSize size = new SvgSize();
    size.width = width;
    size.height = height;
    return size;
  }
}
