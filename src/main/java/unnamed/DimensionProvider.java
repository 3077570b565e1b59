/*
 * Supplies integer layout measurements and a visibility flag to its callers.
 */
package unnamed;

public interface DimensionProvider {

    int getWidth();

    int getHeight();

    int getPadding();

    boolean isVisible();

    int getSpacing();
}
