/*
 * Exposes a zero int constant, and its static initializer also reads SharedConstants.classInit.
 */
package unnamed;

public abstract class IntDefaults {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        int init = SharedConstants.classInit;
    }
}
