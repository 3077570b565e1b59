package com.eltevo.coilresvg;

import java.nio.ByteBuffer;

import unnamed.RenderedImage;

public final class RenderedImageConverter implements FfiConverter {
  public static final RenderedImageConverter INSTANCE = new RenderedImageConverter();

  @Override
  public final Object lift(RustBufferStruct.ByValue value) {
    return (RenderedImage) FfiConverter.super.lift(value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // Field order must match the encoded record: width, then height, then a length-prefixed pixel
    // byte array.
    int width = buf.getInt();
    int height = buf.getInt();
    byte[] data = new byte[buf.getInt()];
    buf.get(data);
    RenderedImage image = new RenderedImage();
    image.width = width;
    image.height = height;
    image.data = data;
    return image;
  }
}
