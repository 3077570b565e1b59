package unnamed;

import java.util.ArrayList;

/**
 * Where a hook attaches, as the hook config describes it: class, method, parameter type names and
 * timing ("before" or "after").
 */
public final class HookTarget {
    public final String className;
    public final String methodName;
    public final ArrayList params;
    public final String timing;

    public HookTarget(String className, String methodName, ArrayList params, String timing) {
        this.className = className;
        this.methodName = methodName;
        this.params = params;
        this.timing = timing;
    }
}
