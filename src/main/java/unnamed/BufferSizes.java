/*
 * Holds one shared ww instance, built from 128 and 0, for reuse as a default.
 */
package unnamed;

public abstract class BufferSizes {
    public static final ww DEFAULT_BUFFER = new ww(128, 0);
}
