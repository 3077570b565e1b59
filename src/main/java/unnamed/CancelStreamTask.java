/*
 * A queued task that skips a stream's remaining bytes in a buffer, writes a CANCEL reset for that
 * stream, and then removes the stream id from the connection's pushed streams.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class CancelStreamTask extends QueuedTask {
    public final Http2Session connection;
    public final int streamId;
    public final DataBuffer source;
    public final int byteCount;

    public CancelStreamTask(String name, Http2Session connection, int streamId, DataBuffer source, int byteCount, boolean cancelable) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public final long runOnce() {
        try {
            // Keeps the IOException handler valid for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // An IOException from skipping or writing ends the run early, so the id is removed
            // only after the reset was written; runOnce returns -1 either way.
            this.source.skip((long) this.byteCount);
            this.connection.writer.rstStream(this.streamId, ErrorCode.CANCEL);
            synchronized (this.connection) {
                this.connection.pushedStreams.remove(this.streamId);
            }
        } catch (IOException ignored) {
        }

        return -1L;
    }
}
