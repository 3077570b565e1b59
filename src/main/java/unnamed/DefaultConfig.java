/*
 * Holds a default index of zero and runs a static initializer when the class first loads.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final int DEFAULT_INDEX = 0;

    static {
        new CacheConfig(false, kotlin.collections.a.F());
    }
}
