/*
 * Holds a shared ScrollConfig, built with its no-argument constructor, as DEFAULT.
 */
package unnamed;

public abstract class ScrollDefaults {
    public static final ScrollConfig DEFAULT = new ScrollConfig();

    static {
        new ScrollConfig(2048, 4098);
    }
}
