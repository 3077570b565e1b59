/*
 * Gives the two ColorSpec constants the names primary and secondary.
 */
package unnamed;

public abstract class ColorSchemes {
    public static final ColorSpec primary = ColorSpec.FIRST;
    public static final ColorSpec secondary = ColorSpec.SECOND;
}
