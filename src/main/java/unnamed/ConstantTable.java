/*
 * Creates the shared DelaySpec and ScaleSpec constants once, when the class initialises.
 */
package unnamed;

public abstract class ConstantTable {
    public static final DelaySpec zeroDelay;
    public static final DelaySpec shortDelay;
    public static final ScaleSpec lowEnergy;
    public static final ScaleSpec fullEnergy;
    public static final ScaleSpec reverseEnergy;
    public static final ScaleSpec unitScale;
    public static final ScaleSpec halfScale;

    static {
        EasingCurve easing;
        // The base easing curve is kept in a local, so that zeroDelay is built with the same curve
        // as the DelaySpec constructed just before it.
        new DelaySpec(0.0, easing = EasingCurve.base);
        zeroDelay = new DelaySpec(0.0, easing);
        shortDelay = new DelaySpec(0.02, EasingCurve.quick);
        new DelaySpec(0.01, EasingCurve.fine);
        new DelaySpec(0.01, EasingCurve.fineAlt);
        // The scale constants share their last two arguments in pairs: the energy values use 0 and
        // 6, and unitScale and halfScale use 1 and 2.
        lowEnergy = new ScaleSpec(0.2, 0, 6);
        fullEnergy = new ScaleSpec(1.0, 0, 6);
        reverseEnergy = new ScaleSpec(-1.0, 0, 6);
        unitScale = new ScaleSpec(1.0, 1, 2);
        halfScale = new ScaleSpec(0.5, 1, 2);
    }
}
