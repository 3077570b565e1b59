/*
 * Exposes nine style values from StyleTokens as static fields, each assigned once during class
 * initialization. Each field refers to the object StyleTokens holds at that moment. The check that
 * follows tests a constant and never calls Preconditions.throwIllegalArgument.
 */
package unnamed;

public abstract class PercentStyles {
   public static final StyleValue leadingStyle;
   public static final StyleValue trailingStyle;
   public static final StyleValue centerStyle;
   public static final StyleValue topStyle;
   public static final StyleValue bottomStyle;
   public static final StyleValue startStyle;
   public static final StyleValue endStyle;
   public static final StyleValue fillStyle;
   public static final OutlineValue outlineStyle;

   static {
      leadingStyle = StyleTokens.leading;
      trailingStyle = StyleTokens.trailing;
      centerStyle = StyleTokens.center;
      topStyle = StyleTokens.top;
      bottomStyle = StyleTokens.bottom;
      startStyle = StyleTokens.start;
      endStyle = StyleTokens.end;
      fillStyle = StyleTokens.fill;
      outlineStyle = StyleTokens.outline;
      // Range check on a constant percent of 100
      if (100.0F < 0.0F || 100.0F > 100.0F) {
         Preconditions.throwIllegalArgument("The percent should be in the range of [0, 100]");
      }
   }
}
