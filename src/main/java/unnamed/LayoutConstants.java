/*
 * Sets defaultFlags to 0 and makes two helper calls at class load, discarding their results.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        UiColorUtils.packLongShift(4284900966L);
        ComposeUtils2.verticalPadding(3, 0.0f);
    }
}
