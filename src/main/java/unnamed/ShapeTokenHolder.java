/*
 * Holds one int constant, DEFAULT_VALUE, which static initialization sets to 0.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ShapeTokenHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ShapeKeyTokens tokens = ShapeKeyTokens.CornerExtraLargeTop;
    }
}
