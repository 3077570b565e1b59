package unnamed;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.zafiro.app.ui.LiquidBottomBarKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionIconComposable implements Function2 {
   public final int kind;
   public final TitleBarAction target;
   public final ThemeSelection styleHolder;
   public final long color;

   public ActionIconComposable(TitleBarAction transition, ThemeSelection styleHolder, long color, int kind) {
      this.kind = kind;
      this.target = transition;
      this.styleHolder = styleHolder;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The low two bits of changed equal to 2 leave shouldRun false. shouldRender also receives
      // bit 0 and decides between rendering and skipping.
      int changedBits = changed & 3;
      boolean shouldRun = false;
      if (changedBits != 2) {
         shouldRun = true;
      }

      if (composer.shouldExecute(shouldRun, changed & 1)) {
         ThemeStyle style = this.styleHolder.style;
         // Kind 0 draws the left action icon and any other kind the right one. The 3072 is passed
         // on unchanged.
         switch (kind) {
         case 0:
            LiquidBottomBarKt.LiquidGlassTransition(this.target, style, this.color, "leftActionIcon", null, composer, 3072);
            break;
         default:
            LiquidBottomBarKt.LiquidGlassTransition(this.target, style, this.color, "rightActionIcon", null, composer, 3072);
            break;
         }
      } else {
         composer.skipToGroupEnd();
      }

      // Returns Unit whether the content was rendered or skipped.
      return Unit.INSTANCE;
   }
}
