package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/**
 * Color roles and opacities for a switch. The opacities are fractions from 0 to 1.
 */
public abstract class SwitchColorTokens {

   public static final ColorSchemeKeyTokens onPrimaryKey;
   public static final ColorSchemeKeyTokens onSurfaceKey;
   public static final ColorSchemeKeyTokens onSurfaceVariantKey;
   public static final ColorSchemeKeyTokens primaryKey;
   public static final float pressedStateOpacity;
   public static final float disabledOpacity;
   public static final float fullOpacity;

   static {
      primaryKey = ColorSchemeKeyTokens.Primary;
      onSurfaceKey = ColorSchemeKeyTokens.OnSurface;
      // Pressed state at 10% and disabled at 38%. 1.0 is fully opaque.
      pressedStateOpacity = 0.1F;
      onSurfaceVariantKey = ColorSchemeKeyTokens.OnSurfaceVariant;
      disabledOpacity = 0.38F;
      fullOpacity = 1.0F;
      onPrimaryKey = ColorSchemeKeyTokens.OnPrimary;
   }
}
