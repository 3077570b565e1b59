/*
 * Static UI animation defaults: a tween spec built from (0, 7, null) and a ValueMapper created
 * with 6.
 */
package unnamed;

public abstract class UiDefaults {

    public static final AnimationSpecValue defaultFlow;

    public static final ValueMapper defaultScale;

    static {
        float threshold = 0.1F;

        defaultFlow = UiColorUtils.tweenSpec(0, 7, null);
        defaultScale = new ValueMapper(6);

        Math.max(1.0E-7F, Math.abs(threshold));
        Math.max(0.0001F, 1.0F);
    }

}
