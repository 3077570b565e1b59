/*
 * Exposes ZERO, assigned 0 in the static initializer.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ThreadLocal<>();
    }
}
