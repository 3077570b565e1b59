/*
 * Builds named color roles as DynamicColor objects, one per method. Each role gets a name, two
 * leading lambdas, a boolean flag, an optional lambda that takes this instance, a ContrastCurve of
 * four non-decreasing values and an optional eighth lambda; the sixth and ninth arguments are null
 * in every role. Each call constructs a new DynamicColor, so repeated calls never return the same
 * object. The four static builders need no instance, and surface chooses between two of them by
 * scheme.isDark. equals, hashCode and toString read no field, so every instance behaves alike.
 */
package unnamed;

import com.materialkolor.scheme.Variant;

public final class MaterialDynamicColors {

    /**
     * A static role whose arguments after the flag are all null; surface returns this one for a
     * dark scheme.
     */
    public static DynamicColor surfaceBright() {
        return new DynamicColor(
                "surface_bright",
                new ColorFixedLambda(20),
                new ColorFixedLambda(21),
                true,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * The counterpart that surface returns when isDark is false; its shape matches surfaceBright,
     * but it uses ColorSurfaceLambda where surfaceBright uses ColorFixedLambda.
     */
    public static DynamicColor surfaceDim() {
        return new DynamicColor(
                "surface_dim",
                new ColorSurfaceLambda(21),
                new ColorSurfaceLambda(22),
                true,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * Another static role with no contrast curve; its first two lambdas come from two different
     * lambda classes.
     */
    public static DynamicColor background() {
        return new DynamicColor(
                "background",
                new ColorSchemeLambda(17),
                new ColorPaletteLambda(24),
                true,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * getClass() turns a null scheme into an immediate NullPointerException. With isDark true the
     * result is surface_bright, otherwise it is surface_dim, each built fresh.
     */
    public static DynamicColor surface(DynamicScheme scheme) {
        scheme.getClass();
        return scheme.isDark ? MaterialDynamicColors.surfaceBright() : MaterialDynamicColors.surfaceDim();
    }

    /**
     * The only static role whose flag is false; as in the other static roles, every argument after
     * the flag is null.
     */
    public static DynamicColor inverseSurface() {
        return new DynamicColor(
                "inverse_surface",
                new ColorPaletteLambda(6),
                new ColorPaletteLambda(7),
                false,
                null,
                null,
                null,
                null,
                null);
    }

    /**
     * In every flag-true instance role, the eighth argument is a lambda bound to this; every
     * flag-false role leaves it null. The container and fixed roles share the curve (1, 1, 3,
     * 4.5).
     */
    public final DynamicColor secondaryContainer() {
        return new DynamicColor(
                "secondary_container",
                new ColorToneLambda(7),
                new ColorRoleLambda(this, 9),
                true,
                new ColorToneLambda(this, 8),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 10),
                null);
    }

    /**
     * Here the first two lambdas take no instance and only the fifth and eighth lambdas take this,
     * as in most roles.
     */
    public final DynamicColor secondaryFixed() {
        return new DynamicColor(
                "secondary_fixed",
                new ColorFixedLambda(1),
                new ColorFixedLambda(3),
                true,
                new ColorFixedLambda(this, 4),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 27),
                null);
    }

    /**
     * Same flag and curve as secondaryFixed, but each method holds its own copy of the curve
     * values, so changing one does not change the other.
     */
    public final DynamicColor secondaryFixedDim() {
        return new DynamicColor(
                "secondary_fixed_dim",
                new ColorToneLambda(2),
                new ColorToneLambda(4),
                true,
                new ColorToneLambda(this, 5),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 6),
                null);
    }

    /**
     * primary, secondary, tertiary and error share the curve (3, 4.5, 7, 7), whose last two values
     * are equal.
     */
    public final DynamicColor tertiary() {
        return new DynamicColor(
                "tertiary",
                new ColorSchemeLambda(21),
                new ColorSchemeLambda(22),
                true,
                new ColorSchemeLambda(this, 23),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 7.0),
                new ColorRoleLambda(this, 2),
                null);
    }

    /**
     * The second lambda and the eighth argument are both ColorDeltaLambda bound to this, so here
     * the second lambda itself needs the instance.
     */
    public final DynamicColor tertiaryContainer() {
        return new DynamicColor(
                "tertiary_container",
                new ColorSurfaceLambda(5),
                new ColorDeltaLambda(this, 7),
                true,
                new ColorSurfaceLambda(this, 7),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorDeltaLambda(this, 8),
                null);
    }

    /**
     * The eighth argument is a ColorDeltaLambda, where secondaryFixed uses a ColorRoleLambda.
     */
    public final DynamicColor tertiaryFixed() {
        return new DynamicColor(
                "tertiary_fixed",
                new ColorFixedLambda(24),
                new ColorFixedLambda(25),
                true,
                new ColorFixedLambda(this, 27),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorDeltaLambda(this, 6),
                null);
    }

    /**
     * Mixes lambda classes within one role: ColorPaletteLambda for the first two lambdas and
     * ColorFixedLambda with selector 0 for the fifth.
     */
    public final DynamicColor tertiaryFixedDim() {
        return new DynamicColor(
                "tertiary_fixed_dim",
                new ColorPaletteLambda(28),
                new ColorPaletteLambda(29),
                true,
                new ColorFixedLambda(this, 0),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 26),
                null);
    }

    /**
     * Uses the same curve as tertiary; the first, second and fifth arguments are all
     * ColorToneLambda.
     */
    public final DynamicColor error() {
        return new DynamicColor(
                "error",
                new ColorToneLambda(26),
                new ColorToneLambda(27),
                true,
                new ColorToneLambda(this, 28),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 7.0),
                new ColorRoleLambda(this, 19),
                null);
    }

    /**
     * Unlike the other accent containers, its second lambda takes no instance; the first, second
     * and fifth arguments are all ColorSchemeLambda.
     */
    public final DynamicColor errorContainer() {
        return new DynamicColor(
                "error_container",
                new ColorSchemeLambda(18),
                new ColorSchemeLambda(19),
                true,
                new ColorSchemeLambda(this, 20),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 1),
                null);
    }

    /**
     * Flag false and no eighth argument, the pattern every on and inverse role follows. Its curve
     * (4.5, 7, 11, 21) holds the highest value at each position and is shared with onPrimary,
     * onSecondary, onTertiary, onError and onSurface.
     */
    public final DynamicColor inverseOnSurface() {
        return new DynamicColor(
                "inverse_on_surface",
                new ColorFixedLambda(17),
                new ColorFixedLambda(18),
                false,
                new ColorFixedLambda(this, 19),
                null,
                new ContrastCurve(4.5, 7.0, 11.0, 21.0),
                null,
                null);
    }

    /**
     * No field is compared, so any two instances are equal; this agrees with hashCode returning
     * one constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MaterialDynamicColors)) return false;
        return true;
    }

    /**
     * Uses the same curve as primary, (3, 4.5, 7, 7), but sets the flag false and has no eighth
     * argument.
     */
    public final DynamicColor inversePrimary() {
        return new DynamicColor(
                "inverse_primary",
                new ColorSurfaceLambda(13),
                new ColorSurfaceLambda(14),
                false,
                new ColorSurfaceLambda(this, 16),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 7.0),
                null,
                null);
    }

    /**
     * Reads scheme.variant with no null check, so a null scheme throws NullPointerException; every
     * Variant other than FIDELITY and CONTENT gives false.
     */
    public final boolean isFidelityOrContent(DynamicScheme scheme) {
        Variant variant = scheme.variant;
        return variant == Variant.FIDELITY || variant == Variant.CONTENT;
    }

    /**
     * Boolean.hashCode(false) is the constant 1237, the same for every instance, as the all-equal
     * equals requires.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    /**
     * The only role with the curve (3, 3, 4.5, 7), whose first two values match.
     */
    public final DynamicColor onBackground() {
        return new DynamicColor(
                "on_background",
                new ColorPaletteLambda(18),
                new ColorPaletteLambda(19),
                false,
                new ColorPaletteLambda(this, 20),
                null,
                new ContrastCurve(3.0, 3.0, 4.5, 7.0),
                null,
                null);
    }

    /**
     * The first two lambdas are ColorOutlineLambda, the class outline also uses, while the fifth
     * is a ColorRoleLambda.
     */
    public final DynamicColor onError() {
        return new DynamicColor(
                "on_error",
                new ColorOutlineLambda(4),
                new ColorOutlineLambda(5),
                false,
                new ColorRoleLambda(this, 0),
                null,
                new ContrastCurve(4.5, 7.0, 11.0, 21.0),
                null,
                null);
    }

    /**
     * Unlike the other on-container roles, its second lambda takes no instance. The curve (3, 4.5,
     * 7, 11) is shared by every on-container role and by onSurfaceVariant.
     */
    public final DynamicColor onErrorContainer() {
        return new DynamicColor(
                "on_error_container",
                new ColorFixedLambda(13),
                new ColorFixedLambda(14),
                false,
                new ColorDeltaLambda(this, 2),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 11.0),
                null,
                null);
    }

    /**
     * The fifth argument is a ColorDeltaLambda here, where onSecondary and onTertiary use
     * ColorRoleLambda.
     */
    public final DynamicColor onPrimary() {
        return new DynamicColor(
                "on_primary",
                new ColorFixedLambda(2),
                new ColorFixedLambda(10),
                false,
                new ColorDeltaLambda(this, 4),
                null,
                new ContrastCurve(4.5, 7.0, 11.0, 21.0),
                null,
                null);
    }

    /**
     * The second and fifth arguments are ColorRoleLambda bound to this, so both need the instance,
     * as in primaryContainer.
     */
    public final DynamicColor onPrimaryContainer() {
        return new DynamicColor(
                "on_primary_container",
                new ColorToneLambda(6),
                new ColorRoleLambda(this, 7),
                false,
                new ColorRoleLambda(this, 8),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 11.0),
                null,
                null);
    }

    /**
     * Both leading lambdas are ColorPaletteLambda; only the fifth, a ColorRoleLambda, takes this.
     */
    public final DynamicColor onSecondary() {
        return new DynamicColor(
                "on_secondary",
                new ColorPaletteLambda(8),
                new ColorPaletteLambda(9),
                false,
                new ColorRoleLambda(this, 23),
                null,
                new ContrastCurve(4.5, 7.0, 11.0, 21.0),
                null,
                null);
    }

    /**
     * The first lambda is a ColorFixedLambda, and the second and fifth are ColorRoleLambda over
     * this, following onPrimaryContainer.
     */
    public final DynamicColor onSecondaryContainer() {
        return new DynamicColor(
                "on_secondary_container",
                new ColorFixedLambda(9),
                new ColorRoleLambda(this, 28),
                false,
                new ColorRoleLambda(this, 29),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 11.0),
                null,
                null);
    }

    /**
     * All three lambdas are ColorToneLambda; only the fifth takes this.
     */
    public final DynamicColor onSurface() {
        return new DynamicColor(
                "on_surface",
                new ColorToneLambda(23),
                new ColorToneLambda(24),
                false,
                new ColorToneLambda(this, 25),
                null,
                new ContrastCurve(4.5, 7.0, 11.0, 21.0),
                null,
                null);
    }

    /**
     * Uses ColorSurfaceLambda for the first, second and fifth arguments, with the same curve as
     * the on-container roles.
     */
    public final DynamicColor onSurfaceVariant() {
        return new DynamicColor(
                "on_surface_variant",
                new ColorSurfaceLambda(8),
                new ColorSurfaceLambda(9),
                false,
                new ColorSurfaceLambda(this, 10),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 11.0),
                null,
                null);
    }

    /**
     * The two leading lambdas come from different classes: ColorToneLambda first, then
     * ColorPaletteLambda with selector 0.
     */
    public final DynamicColor onTertiary() {
        return new DynamicColor(
                "on_tertiary",
                new ColorToneLambda(29),
                new ColorPaletteLambda(0),
                false,
                new ColorRoleLambda(this, 20),
                null,
                new ContrastCurve(4.5, 7.0, 11.0, 21.0),
                null,
                null);
    }

    /**
     * Follows onPrimaryContainer: the first lambda takes no instance, and the second and fifth are
     * ColorRoleLambda over this.
     */
    public final DynamicColor onTertiaryContainer() {
        return new DynamicColor(
                "on_tertiary_container",
                new ColorToneLambda(10),
                new ColorRoleLambda(this, 11),
                false,
                new ColorRoleLambda(this, 12),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 11.0),
                null,
                null);
    }

    /**
     * ColorOutlineLambda(this) is the only lambda in this class built without a selector integer,
     * and the curve (1.5, 3, 4.5, 7) appears in no other role.
     */
    public final DynamicColor outline() {
        return new DynamicColor(
                "outline",
                new ColorSurfaceLambda(29),
                new ColorOutlineLambda(0),
                false,
                new ColorOutlineLambda(this),
                null,
                new ContrastCurve(1.5, 3.0, 4.5, 7.0),
                null,
                null);
    }

    /**
     * The text is constant for every instance; no isExtendedFidelity field is read, so the false
     * it shows never changes.
     */
    @Override
    public final String toString() {
        return "MaterialDynamicColors(isExtendedFidelity=false)";
    }

    /**
     * Uses the container curve (1, 1, 3, 4.5) but keeps the on-role shape: flag false and no
     * eighth argument.
     */
    public final DynamicColor outlineVariant() {
        return new DynamicColor(
                "outline_variant",
                new ColorSurfaceLambda(2),
                new ColorSurfaceLambda(3),
                false,
                new ColorSurfaceLambda(this, 4),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                null,
                null);
    }

    /**
     * Every lambda here is a ColorPaletteLambda except the eighth, which is a ColorRoleLambda with
     * selector 25.
     */
    public final DynamicColor primary() {
        return new DynamicColor(
                "primary",
                new ColorPaletteLambda(25),
                new ColorPaletteLambda(26),
                true,
                new ColorPaletteLambda(this, 27),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 7.0),
                new ColorRoleLambda(this, 25),
                null);
    }

    /**
     * The second lambda and the eighth argument are ColorRoleLambda over this, the same pattern as
     * secondaryContainer.
     */
    public final DynamicColor primaryContainer() {
        return new DynamicColor(
                "primary_container",
                new ColorSchemeLambda(24),
                new ColorRoleLambda(this, 3),
                true,
                new ColorSchemeLambda(this, 26),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 4),
                null);
    }

    /**
     * The first lambda is a ColorSchemeLambda, while the second and fifth are ColorToneLambda.
     */
    public final DynamicColor primaryFixed() {
        return new DynamicColor(
                "primary_fixed",
                new ColorSchemeLambda(29),
                new ColorToneLambda(0),
                true,
                new ColorToneLambda(this, 1),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorRoleLambda(this, 5),
                null);
    }

    /**
     * Same flag and curve as primaryFixed; the eighth argument is a ColorDeltaLambda rather than a
     * ColorRoleLambda.
     */
    public final DynamicColor primaryFixedDim() {
        return new DynamicColor(
                "primary_fixed_dim",
                new ColorSurfaceLambda(23),
                new ColorSurfaceLambda(24),
                true,
                new ColorSurfaceLambda(this, 25),
                null,
                new ContrastCurve(1.0, 1.0, 3.0, 4.5),
                new ColorDeltaLambda(this, 9),
                null);
    }

    /**
     * Matches primary's structure exactly, differing only in the name and the selector numbers
     * passed to each lambda.
     */
    public final DynamicColor secondary() {
        return new DynamicColor(
                "secondary",
                new ColorPaletteLambda(21),
                new ColorPaletteLambda(22),
                true,
                new ColorPaletteLambda(this, 23),
                null,
                new ContrastCurve(3.0, 4.5, 7.0, 7.0),
                new ColorRoleLambda(this, 24),
                null);
    }
}
