/*
 * Holds shared default style and typography constants, with a static getter for the typography.
 */
package unnamed;

public abstract class DefaultThemeHolder {

    public static final ThemeStyle defaultStyle = ThemeStyle.DEFAULT;

    public static final TypeScale defaultTypography = TypeScale.DEFAULT;

    public static final TypeScale getDefaultTypography() {
        return defaultTypography;
    }
}
