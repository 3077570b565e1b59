/*
 * Sets a zero static index and creates a Placeholder at class load.
 */
package unnamed;

public abstract class Defaults {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        new Placeholder(0);
    }
}
