/*
 * PONG WebSocket frame over the given bytes, with fixed flags.
 */
package unnamed;

import io.ktor.websocket.FrameType;

public final class PongFrame extends xm1 {
    public PongFrame(byte[] data, x01 disposable) {
        super(true, FrameType.PONG, data, false, false, false);
    }
}
