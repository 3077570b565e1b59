/*
 * Exposes the constant DEFAULT_INDEX, 0. Its static initializer references the Material 3 shape,
 * color scheme and typography key tokens CornerExtraLargeTop, Error and BodySmall.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class ThemeDefaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        ShapeKeyTokens shape = ShapeKeyTokens.CornerExtraLargeTop;
        ColorSchemeKeyTokens color = ColorSchemeKeyTokens.Error;
        TypographyKeyTokens typography = TypographyKeyTokens.BodySmall;
    }
}
