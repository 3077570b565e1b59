/*
 * Holds one shared BorderDefaults instance and the default border color token.
 */
package unnamed;

public final class BorderDefaults {
    public static final BorderDefaults Default = new BorderDefaults();
    public static final ColorToken DefaultBorderColor = ColorToken.DEFAULT;
}
