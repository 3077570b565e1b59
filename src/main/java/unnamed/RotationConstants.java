/*
 * Shared animation constants built once when the class loads: a standard easing, two spring
 * configs, and rotation matrices about the Z axis.
 */
package unnamed;

public abstract class RotationConstants {
    public static AnimationSpec firstSpec;
    public static AnimationSpec secondSpec;
    public static AnimationSpec thirdSpec;
    public static AnimationSpec fourthSpec;
    public static AnimationSpec fifthSpec;
    public static AnimationSpec sixthSpec;
    public static AnimationSpec seventhSpec;
    public static AnimationSpec eighthSpec;
    public static final Easing standardEasing = new Easing();
    /**
     * The two springs share the first argument and differ only in the second.
     */
    public static final SpringConfig bouncySpring = new SpringConfig(2, 0.15f);
    public static final SpringConfig mediumSpring;
    public static final float[] rotateNeg45Matrix;
    public static final float[] rotateNeg90Matrix;

    static {
        Object companion = SpringConfig.Companion;
        Object companion2 = SpringConfig.Companion;
        mediumSpring = new SpringConfig(2, 0.5f);
        Object companion3 = SpringConfig.Companion;
        // Each matrix starts as the identity and goes to rotateZ with its angle before it is
        // stored in its field.
        float[] rotateNeg45 = Matrices.identity();
        Matrices.rotateZ(rotateNeg45, -45.0f);
        rotateNeg45Matrix = rotateNeg45;
        float[] rotateNeg90 = Matrices.identity();
        Matrices.rotateZ(rotateNeg90, -90.0f);
        rotateNeg90Matrix = rotateNeg90;
        float[] rotateNeg135 = Matrices.identity();
        Matrices.rotateZ(rotateNeg135, -135.0f);
    }
}
