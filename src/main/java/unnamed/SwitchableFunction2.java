/*
 * Function2 whose invoke takes a Composer and a boxed Integer and calls one of two composables
 * with the stored page, action and flags: variant 0 calls skillDetailContent, any other variant
 * calls showSettingsSection.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableFunction2 implements Function2 {
    public final int variant;
    public final SkillDetailPage page;
    public final Function0 action;
    public final int changedFlags;

    public SwitchableFunction2(SkillDetailPage page, Function0 action, int changedFlags, int variant) {
        this.variant = variant;
        this.page = page;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer1, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer1;
                ((Integer) changed).intValue();
                // The stored flags get their lowest bit set before updateChangedFlags, e.g. 4
                // becomes 5.
                int flags = ValueHelper.updateChangedFlags(this.changedFlags | 1);
                com.elsalix.zafiro.app.ui.content.ContentScreens.skillDetailContent(this.page, this.action, composer2, flags);
                return UnitValue.INSTANCE;
            default:
                Composer composer3 = (Composer) composer1;
                ((Integer) changed).intValue();
                int flags2 = ValueHelper.updateChangedFlags(this.changedFlags | 1);
                ComposeUiHelpers.showSettingsSection(this.page, this.action, composer3, flags2);
                return UnitValue.INSTANCE;
        }
    }
}
