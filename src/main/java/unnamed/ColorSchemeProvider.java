/*
 * Extends BaseProvider with one accessor that returns a ConstantsHolder shape.
 */
package unnamed;

public interface ColorSchemeProvider extends BaseProvider {
    ConstantsHolder getShape();
}
