/*
 * Holds one shared integer constant, set to zero when the class loads.
 */
package unnamed;

public abstract class ObjectConstants extends ConstantsBase {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
