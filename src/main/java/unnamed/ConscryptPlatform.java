/*
 * Supplies TLS through a Conscrypt provider held by each instance, once the static check has
 * confirmed that the Conscrypt classes load and pass both availability checks. Contexts and socket
 * factories come from that provider, and the default trust manager gets a Conscrypt hostname
 * verifier attached before it is returned. On sockets that Conscrypt created, it turns on session
 * tickets, hands over the protocol strings of the given list minus HTTP_1_0, and reads back the
 * negotiated one. Other sockets are left as they are and report a null protocol.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends TlsPlatform {
    /**
     * Computed once when the class loads; false when the Conscrypt classes are missing or either
     * check returns false.
     */
    public static final boolean conscryptAvailable;
    public final Provider provider = Conscrypt.newProvider();

    static {
        boolean z = false;
        try {
            // Passing false loads the class without running its initializers; a missing class
            // throws here, is caught, and leaves the flag false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptVersionCheck.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptVersionCheck.isSupported()) {
                z = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException unused) {
        }
        conscryptAvailable = z;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sSLSocket, String str, List list) {
        list.getClass();
        if (Conscrypt.isConscrypt(sSLSocket)) {
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // HTTP_1_0 entries are dropped before the names are handed over, so a list of
                // HTTP_1_0 and HTTP_1_1 offers only HTTP_1_1's string.
                if (((Protocol) next) != Protocol.HTTP_1_0) {
                    arrayList.add(next);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionMapper.collectionSizeOrDefault(arrayList, 10));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((Protocol) it2.next()).protocol);
            }
            Conscrypt.setApplicationProtocols(sSLSocket, (String[]) arrayList2.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        if (Conscrypt.isConscrypt(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return null;
    }

    @Override
    public final SSLContext newSSLContext() throws NoSuchAlgorithmException {
        // The TLS context comes from this instance's Conscrypt provider rather than from the
        // default provider list.
        SSLContext sSLContext = SSLContext.getInstance("TLS", this.provider);
        sSLContext.getClass();
        return sSLContext;
    }

    @Override
    public final SSLSocketFactory newSslSocketFactory(X509TrustManager x509TrustManager) {
        try {
            SSLContext k = newSSLContext();
            // Null key managers and a null random source make SSLContext.init use its defaults, so
            // only the given trust manager is supplied.
            k.init(null, new TrustManager[]{x509TrustManager}, null);
            SSLSocketFactory socketFactory = k.getSocketFactory();
            socketFactory.getClass();
            return socketFactory;
        } catch (Throwable th) {
            // Any failure, checked ones included, propagates unchanged through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust material.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            trustManagers.getClass();
            // Only an array holding exactly one X509TrustManager is accepted; any other array goes
            // to the failure path with its contents in the message.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
                Conscrypt.setHostnameVerifier(x509TrustManager, (ConscryptHostnameVerifier) PlatformHostnameVerifier.INSTANCE);
                return x509TrustManager;
            }
            String arrays = Arrays.toString(trustManagers);
            arrays.getClass();
            PreconditionKt.fail("Unexpected default trust managers: ".concat(arrays));
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so callers
        // can write throw rethrow(th) while the original throwable is what actually gets thrown.
        throw (T) thrown;
    }
}
