/*
 * Immutable record of one app: its package name, display name, system-app flag and an ordered set
 * of labels. equals, hashCode and toString all read the same four fields, so two instances built
 * from equal values compare equal and land in the same hash bucket.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class AppInfo {

    @org.jetbrains.annotations.NotNull
    public final String packageName;

    @org.jetbrains.annotations.NotNull
    public final String appName;

    public final boolean isSystemApp;

    /**
     * The caller's set is stored as given, not copied, so changing it later changes equals and
     * hashCode; an AppInfo held in a hash set or map must not have its labels changed.
     */
    @org.jetbrains.annotations.NotNull
    public final LinkedHashSet<String> labels;

    public AppInfo(@org.jetbrains.annotations.NotNull String packageName, @org.jetbrains.annotations.NotNull String appName, boolean isSystemApp, @org.jetbrains.annotations.NotNull LinkedHashSet<String> labels) {
        super();
        this.packageName = packageName;
        this.appName = appName;
        this.isSystemApp = isSystemApp;
        this.labels = labels;
    }

    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable java.lang.Object other) {
        if (this != other) {
            if (other instanceof AppInfo) {
                AppInfo info = (AppInfo) other;
                if (packageName.equals(info.packageName) && kotlin.jvm.internal.Intrinsics.areEqual(appName, info.appName)
                        && isSystemApp == info.isSystemApp && labels.equals(info.labels)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31 in declaration order, and labels is added last
        // without a further multiply.
        int result = ((this.packageName.hashCode() * 31 + appName.hashCode()) * 31 + Boolean.hashCode(isSystemApp)) * 31;
        return labels.hashCode() + result;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return new StringBuilder("AppInfo(packageName=").append(packageName).append(", appName=").append(appName).append(", isSystemApp=")
                .append(isSystemApp).append(", labels=").append(labels).append(")").toString();
    }
}
