/*
 * Supplies Conscrypt socket adapters. A socket qualifies only when ConscryptPlatform reports
 * Conscrypt available and Conscrypt recognises the socket.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean isConscryptSupported(SSLSocket socket) {
        return ConscryptPlatform.conscryptAvailable && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter createSocketAdapter(SSLSocket socket) {
        // A new adapter is built on each call, and the socket argument is not used.
        return new ConscryptSocketAdapter();
    }
}
