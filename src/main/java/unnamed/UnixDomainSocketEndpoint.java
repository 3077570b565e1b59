/*
 * Wraps a SocketAddress that must be a java.net.UnixDomainSocketAddress. The static block looks
 * that class up by name and ignores its absence. Equality, hash and string form all delegate to
 * the address.
 */
package unnamed;

import java.net.SocketAddress;

public final class UnixDomainSocketEndpoint extends EnumDescriptorFactory {
    public final SocketAddress address;

    static {
        try {
            Class.forName("java.net.UnixDomainSocketAddress");
        } catch (ClassNotFoundException exception) {
            // ignore
        }
    }

    public UnixDomainSocketEndpoint(SocketAddress address) {
        this.address = address;
        // The check compares class names rather than referring to the class. address is assigned
        // first, and a null address throws NullPointerException on getClass().
        if (!address.getClass().getName().equals("java.net.UnixDomainSocketAddress")) {
            Errors.fail("address should be java.net.UnixDomainSocketAddress");
            throw null;
        }
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        Class other = obj != null ? obj.getClass() : null;
        // Requires the other object's class to be exactly this one, and a null obj fails here.
        if (!UnixDomainSocketEndpoint.class.equals(other)) return false;
        obj.getClass(); // implicit null check
        UnixDomainSocketEndpoint other2 = (UnixDomainSocketEndpoint) obj;
        return this.address.equals(other2.address);
    }

    @Override
    public final int hashCode() {
        return address.hashCode();
    }

    @Override
    public final SocketAddress getAddress() {
        return this.address;
    }

    @Override
    public final String toString() {
        return address.toString();
    }
}
