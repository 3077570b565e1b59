/*
 * Static table of Material 3 token keys for a text field: color roles, the container shape and
 * disabled opacities. The static block sets every blank final field, and many of them are chains
 * of aliases. As a result, the disabled and onSurface groups share OnSurface, the error group
 * shares Error, and the onSurfaceVariant and primary groups share their base keys.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TextFieldTokenValues {
    public static final ColorSchemeKeyTokens onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens primaryColor = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens containerColor = ColorSchemeKeyTokens.SurfaceContainerHighest;
    /**
     * The container uses the extra-small corner shape with rounding only at the top.
     */
    public static final ShapeKeyTokens containerShape = ShapeKeyTokens.CornerExtraSmallTop;
    public static final ColorSchemeKeyTokens onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
    /**
     * Every disabledOpacity field is set to 0.38 in the static block.
     */
    public static final float disabledOpacity1;
    public static final ColorSchemeKeyTokens disabledColor1;
    public static final float disabledOpacity2;
    public static final ColorSchemeKeyTokens disabledColor2;
    public static final float disabledOpacity3;
    public static final ColorSchemeKeyTokens disabledColor3;
    public static final float disabledOpacity4;
    public static final ColorSchemeKeyTokens disabledColor4;
    public static final float disabledOpacity5;
    public static final ColorSchemeKeyTokens disabledColor5;
    public static final float disabledOpacity6;
    public static final ColorSchemeKeyTokens errorColor1;
    public static final ColorSchemeKeyTokens errorColor2;
    public static final ColorSchemeKeyTokens onSurfaceColor2;
    public static final ColorSchemeKeyTokens errorColor3;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor2;
    public static final ColorSchemeKeyTokens errorColor4;
    public static final ColorSchemeKeyTokens errorColor5;
    public static final ColorSchemeKeyTokens primaryColor2;
    public static final ColorSchemeKeyTokens onSurfaceColor3;
    public static final ColorSchemeKeyTokens primaryColor3;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor3;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor4;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor5;
    public static final ColorSchemeKeyTokens onSurfaceColor4;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor6;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor7;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor8;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor9;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor10;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor11;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor12;

    static {
        // The six opacity values are all 0.38.
        disabledOpacity1 = 0.38F;
        // Each line reads a field assigned earlier. Java rejects reading a blank final by its
        // simple name before it is assigned, so reordering these lines fails to compile.
        disabledColor1 = onSurfaceColor;
        disabledOpacity2 = 0.38F;
        disabledColor2 = disabledColor1;
        disabledOpacity3 = 0.38F;
        disabledColor3 = disabledColor2;
        disabledOpacity4 = 0.38F;
        disabledColor4 = disabledColor3;
        disabledOpacity5 = 0.38F;
        disabledColor5 = disabledColor4;
        disabledOpacity6 = 0.38F;
        // errorColor1 through errorColor5 all resolve to Error.
        errorColor1 = ColorSchemeKeyTokens.Error;
        errorColor2 = errorColor1;
        // onSurfaceColor2 through onSurfaceColor4 follow the disabled chain back to OnSurface.
        onSurfaceColor2 = disabledColor5;
        errorColor3 = errorColor2;
        // onSurfaceVariantColor2 through onSurfaceVariantColor12 all resolve to OnSurfaceVariant.
        onSurfaceVariantColor2 = onSurfaceVariantColor;
        errorColor4 = errorColor3;
        errorColor5 = errorColor4;
        primaryColor2 = primaryColor;
        onSurfaceColor3 = onSurfaceColor2;
        primaryColor3 = primaryColor2;
        onSurfaceVariantColor3 = onSurfaceVariantColor2;
        onSurfaceVariantColor4 = onSurfaceVariantColor3;
        onSurfaceVariantColor5 = onSurfaceVariantColor4;
        onSurfaceColor4 = onSurfaceColor3;
        TypographyKeyTokens typography = TypographyKeyTokens.BodySmall;
        onSurfaceVariantColor6 = onSurfaceVariantColor5;
        onSurfaceVariantColor7 = onSurfaceVariantColor6;
        onSurfaceVariantColor8 = onSurfaceVariantColor7;
        onSurfaceVariantColor9 = onSurfaceVariantColor8;
        onSurfaceVariantColor10 = onSurfaceVariantColor9;
        onSurfaceVariantColor11 = onSurfaceVariantColor10;
        onSurfaceVariantColor12 = onSurfaceVariantColor11;
    }
}
