/*
 * Shared tween specs: default and fast last 120 ms and emphasized 150 ms, none delayed. Fast and
 * emphasized share one cubic Bezier easing (0.4, 0, 0.6, 1).
 */
package unnamed;

public abstract class MotionSpecs2 {
    public static final TweenSpec defaultSpec;
    public static final TweenSpec emphasizedSpec;
    public static final TweenSpec fastSpec;

    static {
        CubicBezierEasing cubicBezierEasing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        defaultSpec = new TweenSpec(120, 0, Easings.defaultEasing);
        emphasizedSpec = new TweenSpec(150, 0, cubicBezierEasing);
        fastSpec = new TweenSpec(120, 0, cubicBezierEasing);
    }
}
