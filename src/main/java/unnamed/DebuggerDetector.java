/*
 * Exposes a lazily computed flag, plus a direct check of whether the JVM input arguments contain
 * jdwp.
 */
package unnamed;

import java.lang.management.ManagementFactory;

public abstract class DebuggerDetector {
    public static final ValueHolder2 debuggerAttached = kotlin.a.b(new LazyValueFactory(23));

    public static final boolean isDebuggerAttached() {
        // The cast means the lazy holder must yield a Boolean.
        return ((Boolean) debuggerAttached.getValue()).booleanValue();
    }

    public static final boolean hasJdwpArgument() {
        boolean found = false;
        try {
            // Any Throwable while reading the runtime arguments is swallowed, and the result stays
            // false.
            found = CharSequenceUtils.contains(ManagementFactory.getRuntimeMXBean().getInputArguments().toString(), "jdwp", false);
        } catch (Throwable th) {
        }
        return found;
    }
}
