/*
 * Checks at class load whether java.lang.ClassValue can be loaded, turning any Throwable into a
 * Result.Failure so the check yields false instead of failing; FLAG is set to 0.
 */
package unnamed;

import kotlin.Result;

public abstract class ClassValueAvailability {
    public static final int FLAG;

    static {
        FLAG = 0;
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        if (!(result instanceof Result.Failure)) {
            Class cls = (Class) result;
            result = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        Boolean available = (Boolean) (result instanceof Result.Failure ? fallback : result);
    }
}
