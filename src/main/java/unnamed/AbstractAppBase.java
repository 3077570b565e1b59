/*
 * Abstract base passing two nulls to its parent; DEFAULT_FLAGS is zero.
 */
package unnamed;

public abstract class AbstractAppBase extends a20 implements pa4 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractAppBase() {
        super(null, null);
    }
}
