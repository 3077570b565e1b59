/*
 * A route segment for an optional named parameter, with an optional fixed prefix and suffix around
 * it. resolve passes the collector's list, the index and these three values to
 * ComposeUtils3.createSuggestion, with true as the last argument. equals, hashCode and toString
 * use all three fields.
 */
package unnamed;

import java.util.List;

public final class OptionalParameterSegment extends SharedSupport implements RouteSelectorPart {

    public final String parameterName;
    public final String prefix;
    public final String suffix;

    public OptionalParameterSegment(String parameterName, String prefix, String suffix) {
        this.parameterName = parameterName;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OptionalParameterSegment)) {
            return false;
        }
        OptionalParameterSegment other = (OptionalParameterSegment) o;
        // parameterName is dereferenced directly, so it must be non-null; prefix and suffix may be
        // null.
        if (!this.parameterName.equals(other.parameterName)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(this.prefix, other.prefix)) {
            return false;
        }
        if (!FormatSizeIcons.areEqual(this.suffix, other.suffix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.parameterName.hashCode();
        int result2 = result * 31;
        String str = this.prefix;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.suffix;
        return result3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        String str = this.prefix;
        // A null prefix or suffix prints as nothing. For example, prefix "user-", name "id" and a
        // null suffix give user-{id?}.
        if (str == null) {
            str = "";
        }
        sb.append((Object) str).append('{').append(this.parameterName).append("?}");
        String str2 = this.suffix;
        sb.append(str2 != null ? str2 : "");
        return sb.toString();
    }

    @Override
    public final ConstantTable resolve(io.ktor.server.routing.a collector, int index) {
        List list = collector.d;
        return ComposeUtils3.createSuggestion(list, index, this.parameterName,
                this.prefix, this.suffix, true);
    }
}
