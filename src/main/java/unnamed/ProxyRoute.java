/*
 * Immutable record of one connection route: a RouteAddress, a java.net.Proxy and a resolved socket
 * address. equals and hashCode use all three fields, while toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {

    @org.jetbrains.annotations.NotNull
    public final RouteAddress address;

    @org.jetbrains.annotations.NotNull
    public final Proxy proxy;

    @org.jetbrains.annotations.NotNull
    public final InetSocketAddress socketAddress;

    public ProxyRoute(@org.jetbrains.annotations.NotNull RouteAddress address, @org.jetbrains.annotations.NotNull Proxy proxy, @org.jetbrains.annotations.NotNull InetSocketAddress socketAddress) {
        super();
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
        if (other instanceof ProxyRoute) {
            ProxyRoute route = (ProxyRoute) other;
            if (route.address.equals(address) && route.proxy.equals(proxy)
                    && ObjectChecks.areEqual(route.socketAddress, socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @java.lang.Override
    public final int hashCode() {
        // Starts from 17 folded once by 31 (17 * 31 = 527), then adds each field and multiplies by
        // 31, so routes that equals accepts give equal hashes.
        int result = (address.hashCode() + 527) * 31;
        result = (proxy.hashCode() + result) * 31;
        return socketAddress.hashCode() + result;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        // Two routes with the same socket address but different proxies print the same, so log
        // text alone cannot tell them apart.
        return "Route{" + socketAddress + "}";
    }
}
