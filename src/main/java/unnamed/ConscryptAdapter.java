/*
 * Adapts the Conscrypt API to the TLS socket adapter interface. Each socket operation first checks
 * that the socket belongs to Conscrypt and leaves any other socket alone. Support is reported from
 * ConscryptPlatform's availability flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapter implements TlsSocketAdapter {
    /**
     * Holds a factory instance rather than an instance of this adapter.
     */
    public static final ConscryptSocketAdapterFactory INSTANCE = new ConscryptSocketAdapterFactory();

    @Override
    public final boolean isConscrypt(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final boolean isSupported() {
        // Support depends only on ConscryptPlatform.conscryptAvailable.
        boolean available = ConscryptPlatform.conscryptAvailable;
        return ConscryptPlatform.conscryptAvailable;
    }

    @Override
    public final void setApplicationProtocols(SSLSocket socket, String hostname, List list) {
        // Fails fast on a null protocol list, before the socket is inspected.
        list.getClass();
        if (isConscrypt(socket)) {
            // Session tickets are switched on before the ALPN list is set, and only for Conscrypt
            // sockets.
            Conscrypt.setUseSessionTickets(socket, true);
            Platform platform = Platform.INSTANCE;
            // The protocols are turned into their names by AlpnProtocols.names and then passed to
            // Conscrypt as a String array.
            Conscrypt.setApplicationProtocols(socket, (String[]) AlpnProtocols.names(list).toArray(new String[0]));
        }
    }

    @Override
    public final String getApplicationProtocol(SSLSocket socket) {
        // Non-Conscrypt sockets give null, which means no negotiated protocol is reported.
        if (isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }
}
