/*
 * A Comparable whose compareTo casts its argument and null-checks it, then returns
 * DeprecationLevelValue.ERROR compared with itself.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public final class DeprecationLevelComparable implements Comparable {
    @Override
    public final int compareTo(Object other) {
        DeprecationLevelComparable comparable = (DeprecationLevelComparable) other;
        comparable.getClass();
        DeprecationLevelValue self = DeprecationLevelValue.ERROR;
        return self.compareTo(self);
    }
}
