/*
 * A closeable writer for bytes, longs, ints, doubles and strings; four of the five writes take an
 * extra int.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeBytes(byte[] bytes, int i);
    void writeLong(int i, long l);
    void writeInt(int i);
    void writeDouble(double v, int i);
    void writeString(int i, String str);
}
