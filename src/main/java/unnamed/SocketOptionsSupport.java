/*
 * Checks once, during class initialization, whether java.net.StandardSocketOptions can be loaded,
 * and stores the answer in a static flag.
 */
package unnamed;

import java.nio.channels.spi.AbstractSelectableChannel;

public abstract class SocketOptionsSupport {
    public static final boolean STANDARD_SOCKET_OPTIONS_SUPPORTED;

    static {
        boolean z;
        try {
            // A missing class leaves the flag false.
            Class.forName("java.net.StandardSocketOptions");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        STANDARD_SOCKET_OPTIONS_SUPPORTED = z;
    }

    public static final void applySocketOptions(AbstractSelectableChannel channel, ChannelOptions options) {
    }
}
