/*
 * Base frame holding the fin flag, frame type, payload bytes and the three reserved bits exactly
 * as given. data must be non-null: the constructor passes it to ByteBuffer.wrap and toString reads
 * its length, printing the type, the fin flag and the payload length.
 */
package unnamed;

import io.ktor.websocket.FrameType;

import java.nio.ByteBuffer;

public abstract class WebSocketFrame {
    public final boolean fin;
    public final FrameType frameType;
    public final byte[] data;
    public final boolean rsv1;
    public final boolean rsv2;
    public final boolean rsv3;

    public WebSocketFrame(boolean fin, FrameType frameType, byte[] data, boolean rsv1, boolean rsv2, boolean rsv3) {
        this.fin = fin;
        this.frameType = frameType;
        this.data = data;
        this.rsv1 = rsv1;
        this.rsv2 = rsv2;
        this.rsv3 = rsv3;
        ByteBuffer.wrap(data);
    }

    @Override
    public final String toString() {
        return Strings.finishWithInt(new StringBuilder("Frame ").append(this.frameType).append(" (fin=")
                .append(this.fin).append(", buffer len = "), this.data.length, ')');
    }
}
