/*
 * Read-side interface over a byte stream that extends ByteInput and NIO's ReadableByteChannel. It
 * offers typed reads of bytes, shorts, ints, longs, UTF-8 text, lines and okio ByteStrings, plus
 * require, skip, option selection and an InputStream view. Several reads declare EOFException for
 * input that runs out.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface ByteSource extends ByteInput, ReadableByteChannel {
    byte[] readByteArray() throws EOFException;

    int select(SelectOptions options);

    long readLong() throws EOFException;

    InputStream inputStream();

    String readUtf8(long byteCount) throws EOFException;

    String readString(Charset charset);

    void require(long byteCount);

    String readUtf8Line() throws EOFException;

    ByteString readByteString(long byteCount);

    byte readByte();

    int readInt();

    short readShort();

    void skip(long byteCount);
}
