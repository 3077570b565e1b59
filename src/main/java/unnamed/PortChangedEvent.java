/*
 * Port event carrying a port as a string. Two events are equal when their strings match through
 * Intrinsics.areEqual, and the hash and text form come from that same string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PortChangedEvent implements PortEvent {
    public final String portString;

    public PortChangedEvent(String portString) {
        this.portString = portString;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortChangedEvent) || !Intrinsics.areEqual(this.portString, ((PortChangedEvent) other).portString)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.portString.hashCode();
    }

    public String toString() {
        return "PortChanged(portString=" + this.portString + ")";
    }
}
