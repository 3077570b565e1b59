/*
 * Route segment made of a named part with an optional literal prefix and suffix, compared and
 * hashed by all three strings. toString renders it as prefix{name}suffix. select hands matching to
 * ComposeUtils3.createSuggestion together with the context's segment list and the position it was
 * given.
 */
package unnamed;

import java.util.List;

public final class TypedRouteSegment extends RouteSegmentBase implements RouteSelector {
    public final String name;
    public final String prefix;
    public final String suffix;

    public TypedRouteSegment(final String name, final String prefix, final String suffix) {
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TypedRouteSegment) {
            final TypedRouteSegment typedRouteSegment = (TypedRouteSegment)other;
            if (this.name.equals(typedRouteSegment.name) && Objects2.areEqual(this.prefix, typedRouteSegment.prefix) && Objects2.areEqual(this.suffix, typedRouteSegment.suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, in the order name, prefix, suffix, with factor 31; a
        // null prefix or suffix contributes 0.
        final int n = this.name.hashCode() * 31;
        final String prefix = this.prefix;
        int hashCode;
        if (prefix == null) {
            hashCode = 0;
        }
        else {
            hashCode = prefix.hashCode();
        }
        final int n2 = (n + hashCode) * 31;
        final String suffix = this.suffix;
        int hashCode2;
        if (suffix == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = suffix.hashCode();
        }
        return n2 + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        String prefix;
        // A null prefix or suffix prints as nothing, so prefix "v", name "id" and no suffix yield
        // "v{id}".
        if ((prefix = this.prefix) == null) {
            prefix = "";
        }
        final StringBuilder append = sb.append(prefix).append('{').append(this.name).append('}');
        String suffix;
        if ((suffix = this.suffix) == null) {
            suffix = "";
        }
        return append.append(suffix).toString();
    }

    @Override
    public final ConstantTable select(final io.ktor.server.routing.a resolveContext, final int n) {
        final List segments = resolveContext.d;
        final String suffix = this.suffix;
        // This method matches nothing itself: the segment supplies only name, prefix and suffix,
        // and n is forwarded as the index into segments.
        return ComposeUtils3.createSuggestion(segments, n, this.name, this.prefix, suffix, false);
    }
}
