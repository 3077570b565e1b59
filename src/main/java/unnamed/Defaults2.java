/*
 * Shares one IntCollection built with 0 as defaultValue, while create returns a new IntCollection
 * made with the no-argument constructor on every call.
 */
package unnamed;

public abstract class Defaults2 {

    public static final IntCollection defaultValue;

    public static final IntCollection create() {
        return new IntCollection();
    }

    static {
        defaultValue = new IntCollection(0);
    }
}
