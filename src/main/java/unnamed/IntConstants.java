/*
 * Defines DEFAULT_VALUE as 0. Its static initializer also constructs an IntWrapper(0) without
 * storing it, so loading this class runs that constructor once.
 */
package unnamed;

public abstract class IntConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new IntWrapper(0);
    }
}
