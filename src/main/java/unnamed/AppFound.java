/*
 * Wraps an AppInfo as the found case of AppLookupResult, and delegates equality, hashing and text
 * to that app.
 */
package unnamed;

public final class AppFound implements AppLookupResult {
    public final AppInfo app;

    public AppFound(AppInfo app) {
        // getClass() throws NullPointerException on a null app, so hashCode can call
        // app.hashCode() without a null check.
        app.getClass();
        this.app = app;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppFound)) {
            return false;
        }
        AppFound other = (AppFound) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(app, other.app)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return app.hashCode();
    }

    @Override
    public final String toString() {
        return "Found(app=" + app + ")";
    }
}
