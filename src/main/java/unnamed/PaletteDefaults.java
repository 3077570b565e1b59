/*
 * Declares one composition key whose default comes from PaletteFactory case 11.
 */
package unnamed;

public abstract class PaletteDefaults {
    public static final CompositionLocalKey defaultPalette = new CompositionLocalKey(new PaletteFactory(11));
}
