/*
 * Writes each stored string as UTF-8 bytes, each followed by a single newline byte (10), to the
 * stream it is given. close does nothing and leaves the caller's stream open.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class LineWriter implements Closeable {
    public final String[] lines;

    public LineWriter(String[] strArr) {
        this.lines = strArr;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    public final void writeTo(OutputStream outputStream) throws IOException {
        // A null array or a null element throws NullPointerException partway through, after
        // earlier lines have been written.
        for (String str : this.lines) {
            outputStream.write(str.getBytes(StandardCharsets.UTF_8));
            outputStream.write(10);
        }
    }
}
