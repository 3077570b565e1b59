/*
 * Wraps one of two detail-screen composables as a Function2 so it can be invoked later with a
 * Composer, reusing the target, action and change flags captured at construction.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.content.ContentScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.elsalix.zafiro.app.ui.content.MaskingRuleScreens;
import com.elsalix.zafiro.app.ui.content.TextActionScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final Object target;
    public final Function0 action;
    /**
     * Change flags captured at construction; invoke ignores its own second argument and always
     * passes these, with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changedBits;

    public ComposableLambda(Object target, Function0 action, int changedBits, int variant) {
        this.variant = variant;
        this.target = target;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, and target must match the chosen variant's type
        // (MaskingRuleDetailArgs for 0, TextActionDetailState otherwise) or the cast throws
        // ClassCastException.
        Composer result = (Composer) composer;
        // Variant 0 renders the masking rule detail content; every other variant value renders the
        // text action detail content with the same arguments.
        switch (variant) {
            case 0:
                MaskingRuleScreens.MaskingRuleDetailContent((MaskingRuleDetailArgs) this.target, this.action, result, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            default:
                TextActionScreens.TextActionsDetailContent((TextActionDetailState) this.target, this.action, result, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
