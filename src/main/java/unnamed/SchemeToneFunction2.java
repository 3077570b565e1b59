/*
 * Answers one of 29 fixed questions about a ToneScheme, chosen once by the id given at
 * construction. Depending on the id, invoke returns a tone as a boxed Double, one of the scheme's
 * palettes, or the result of a SchemeColorSpecs helper. Tones are picked from isDark, from whether
 * the variant is MONOCHROME, or, for id 14, from the contrast level. The return type is Object, so
 * callers must know which kind of value their id yields. An argument that is not a ToneScheme
 * fails the cast with ClassCastException.
 */
package unnamed;

import com.materialkolor.scheme.Variant;

import kotlin.jvm.functions.Function1;

public final class SchemeToneFunction2 implements Function1 {

    /**
     * Fixed at construction; it alone decides which branch every invoke call takes.
     */
    public final int id;

    public SchemeToneFunction2(int i) {
        this.id = i;
    }

    public SchemeToneFunction2(SchemeColorSpecs schemeColorSpecs, int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int option = this.id;
        ToneScheme dynamicScheme = (ToneScheme) obj;
        // Ids 0 through 28 have their own case; any other value, including a negative one, falls
        // through to default.
        switch (option) {
            case 0:
                // getClass() throws NullPointerException when obj is null, so each branch fails at
                // once instead of later on a field read.
                dynamicScheme.getClass();
                // Monochrome schemes get 10 in dark mode and 90 in light mode; all other variants
                // get 20 and 100.
                if (dynamicScheme.variant == Variant.MONOCHROME) {
                    return dynamicScheme.isDark ? 10.0d : 90.0d;
                }
                return dynamicScheme.isDark ? 20.0d : 100.0d;

            case 1:
                dynamicScheme.getClass();
                return dynamicScheme.neutralVariantPalette;

            case 2:
                dynamicScheme.getClass();
                return dynamicScheme.neutralPalette;

            case 3:
                dynamicScheme.getClass();
                return dynamicScheme.neutralVariantPalette.keyColor.tone;

            case 4:
                dynamicScheme.getClass();
                return dynamicScheme.tertiaryPalette;

            case 5:
                dynamicScheme.getClass();
                return dynamicScheme.variant == Variant.MONOCHROME ? 90.0d : 30.0d;

            case 6:
                dynamicScheme.getClass();
                return dynamicScheme.neutralPalette;

            case 7:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 90.0d : 20.0d;

            case 8:
                dynamicScheme.getClass();
                return dynamicScheme.secondaryPalette;

            case 9:
                dynamicScheme.getClass();
                if (dynamicScheme.variant == Variant.MONOCHROME) {
                    return dynamicScheme.isDark ? 10.0d : 100.0d;
                }
                return dynamicScheme.isDark ? 20.0d : 100.0d;

            case 10:
                dynamicScheme.getClass();
                return 0.0d;

            case 11:
                dynamicScheme.getClass();
                return dynamicScheme.neutralPalette;

            case 12:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 10.0d : 90.0d;

            case 13:
                dynamicScheme.getClass();
                return dynamicScheme.neutralPalette;

            case 14:
                dynamicScheme.getClass();
                // Tone interpolated linearly between the contrast steps -1, 0, 0.5 and 1
                double d = dynamicScheme.contrastLevel;
                // Dark mode moves from 22 up to 30 as contrast rises, for example contrast 0.25
                // gives t = 0.5 and 0.5 * 26 + 0.5 * 22 = 24.
                if (dynamicScheme.isDark) {
                    if (d <= -1.0d) {
                        return 22.0d;
                    }
                    // Both ends of this segment are 22, so any contrast between -1 and 0 yields
                    // 22.
                    if (d < 0.0d) {
                        double t = (d - (-1.0d)) / 1.0d;
                        return (t * 22.0d) + ((1.0d - t) * 22.0d);
                    }
                    if (d < 0.5d) {
                        double t = (d - 0.0d) / 0.5d;
                        return (t * 26.0d) + ((1.0d - t) * 22.0d);
                    }
                    if (d < 1.0d) {
                        double t = (d - 0.5d) / 0.5d;
                        return (t * 30.0d) + ((1.0d - t) * 26.0d);
                    }
                    // A contrast of 1 or more is clamped to 30.
                    return 30.0d;
                }
                // Light mode moves the other way, from 90 down to 80, for example contrast 0.75
                // gives t = 0.5 and 0.5 * 80 + 0.5 * 84 = 82.
                if (d <= -1.0d) {
                    return 90.0d;
                }
                if (d < 0.0d) {
                    double t = (d - (-1.0d)) / 1.0d;
                    return (t * 90.0d) + ((1.0d - t) * 90.0d);
                }
                if (d < 0.5d) {
                    double t = (d - 0.0d) / 0.5d;
                    return (t * 84.0d) + ((1.0d - t) * 90.0d);
                }
                if (d < 1.0d) {
                    double t = (d - 0.5d) / 0.5d;
                    return (t * 80.0d) + ((1.0d - t) * 84.0d);
                }
                return 80.0d;

            case 15:
                dynamicScheme.getClass();
                return dynamicScheme.neutralPalette;

            case 16:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 100.0d : 0.0d;

            case 17:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 0.2d : 0.12d;

            case 18:
                dynamicScheme.getClass();
                return dynamicScheme.neutralPalette;

            case 19:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 90.0d : 10.0d;

            case 20:
                dynamicScheme.getClass();
                // Unlike surface below, background takes no scheme, so this id returns the same
                // result whatever the scheme's state.
                return SchemeColorSpecs.background();

            case 21:
                dynamicScheme.getClass();
                return dynamicScheme.secondaryPalette;

            case 22:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 80.0d : 40.0d;

            case 23:
                dynamicScheme.getClass();
                return SchemeColorSpecs.surface(dynamicScheme);

            case 24:
                dynamicScheme.getClass();
                return dynamicScheme.isDark ? 6.0d : 98.0d;

            case 25:
                dynamicScheme.getClass();
                return dynamicScheme.primaryPalette;

            case 26:
                dynamicScheme.getClass();
                if (dynamicScheme.variant == Variant.MONOCHROME) {
                    return dynamicScheme.isDark ? 100.0d : 0.0d;
                }
                return dynamicScheme.isDark ? 80.0d : 40.0d;

            case 27:
                dynamicScheme.getClass();
                return SchemeColorSpecs.surface(dynamicScheme);

            case 28:
                dynamicScheme.getClass();
                return dynamicScheme.tertiaryPalette;

            default:
                dynamicScheme.getClass();
                return dynamicScheme.variant == Variant.MONOCHROME ? 30.0d : 80.0d;
        }
    }
}
