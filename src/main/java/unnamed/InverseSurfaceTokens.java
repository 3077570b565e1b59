/*
 * Constant design tokens for an inverse-surface container: extra-small corner shape, inverse
 * surface colour, and supporting text in the inverse-on-surface colour with the small body type
 * style.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class InverseSurfaceTokens {

  public static final ShapeKeyTokens ContainerShape = ShapeKeyTokens.CornerExtraSmall;

  public static final ColorSchemeKeyTokens ContainerColor = ColorSchemeKeyTokens.InverseSurface;

  public static final ColorSchemeKeyTokens SupportingTextColor = ColorSchemeKeyTokens.InverseOnSurface;

  public static final TypographyKeyTokens SupportingTextFont = TypographyKeyTokens.BodySmall;
}
