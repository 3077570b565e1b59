/*
 * Value pairing route path text with its RoutingPathSegmentKind. Two segments are equal only when
 * both the text and the kind match, with kinds compared by reference.
 */
package unnamed;

import io.ktor.server.routing.RoutingPathSegmentKind;

public final class RoutingPathSegment {
    public final String value;
    public final RoutingPathSegmentKind kind;

    public RoutingPathSegment(String value, RoutingPathSegmentKind kind) {
        // getClass makes a null value throw. kind is not checked here, but hashCode calls
        // kind.hashCode(), so kind must be non-null for hashing.
        value.getClass();
        this.value = value;
        this.kind = kind;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RoutingPathSegment) {
                RoutingPathSegment routingPathSegment = (RoutingPathSegment) obj;
                if (FormatSizeIcons.areEqual(this.value, routingPathSegment.value) && this.kind == routingPathSegment.kind) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes value.hashCode() * 31 + kind.hashCode(). For example, value "a" (hash 97) gives
        // 3007 plus the kind's hash.
        return this.kind.hashCode() + (this.value.hashCode() * 31);
    }

    public final String toString() {
        return "RoutingPathSegment(value=" + this.value + ", kind=" + this.kind + ')';
    }
}
