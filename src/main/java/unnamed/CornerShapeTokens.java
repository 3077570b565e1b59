/*
 * Holds fixed corner values: a large radius of 24, a small radius of 8, and the full-corner shape
 * key.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class CornerShapeTokens {
    public static final float largeCornerRadius = 24.0f;
    public static final float smallCornerRadius = 8.0f;
    public static final ShapeKeyTokens shape;

    static {
        shape = ShapeKeyTokens.CornerFull;
    }
}
