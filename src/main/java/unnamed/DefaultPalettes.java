/*
 * Holds three palettes created once when the class loads. derivedPalette is built from
 * secondaryPalette, which is set first because static initializers run in textual order.
 */
package unnamed;

public abstract class DefaultPalettes {
    public static final Palette primaryPalette = PaletteFactory.create();
    public static final Palette secondaryPalette = PaletteFactory.create();
    public static final Palette derivedPalette = PaletteFactory.derive(DefaultPalettes.secondaryPalette);
}
