/*
 * Immutable holder of a query string, an includeSystem flag and an int limit, compared, hashed and
 * printed by all three.
 */
package unnamed;

public final class FindInstalledAppsArguments {
    public final String query;
    public final boolean includeSystem;
    public final int limit;

    /**
     * Takes the limit first even though it is declared last; a null query fails at the getClass
     * check.
     */
    public FindInstalledAppsArguments(int i, String str, boolean z) {
        str.getClass();
        this.query = str;
        this.includeSystem = z;
        this.limit = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindInstalledAppsArguments)) {
            return false;
        }
        FindInstalledAppsArguments findInstalledAppsArguments = (FindInstalledAppsArguments) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.query, findInstalledAppsArguments.query) && this.includeSystem == findInstalledAppsArguments.includeSystem && this.limit == findInstalledAppsArguments.limit;
    }

    public final int hashCode() {
        // Folds query's hash times 31 and includeSystem through the combiner, then adds limit's
        // hash.
        return Integer.hashCode(this.limit) + BooleanHashCombiner.combine(this.query.hashCode() * 31, 31, this.includeSystem);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FindInstalledAppsArguments(query=");
        sb.append(this.query);
        sb.append(", includeSystem=");
        sb.append(this.includeSystem);
        sb.append(", limit=");
        return CodeHelpers.appendIntTo(sb, this.limit, ")");
    }
}
