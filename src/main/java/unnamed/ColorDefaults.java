/*
 * Default color pair made of a packed seed color and that seed at 40% alpha.
 */
package unnamed;

public abstract class ColorDefaults {
    public static final ColorPair DEFAULT_SEED_SCHEME;

    static {
        long seed = UiColorUtils.packLongShift(4282550004L);
        DEFAULT_SEED_SCHEME = new ColorPair(seed, Color2.withAlpha(seed, 0.4F));
    }
}
