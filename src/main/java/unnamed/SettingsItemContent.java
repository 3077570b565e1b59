/*
 * Composable row content, called with a RowContentScope, a Composer and change flags. It draws a
 * settings header row from the modifier, title, summary, icon, colors, enabled flag and click
 * handler captured at construction. The Function1 it passes on is stored in the composition on the
 * first run and reused afterwards.
 */
package unnamed;

import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsItemContent implements Function3 {
    public final ItemModifier modifier;
    public final String title;
    public final String summary;
    public final ItemIcon icon;
    public final boolean enabled;
    public final long containerColor;
    public final long contentColor;
    public final Function0 onClick;
    public final MutableState2 shape;

    public SettingsItemContent(ItemModifier modifier, String str, String str2, ItemIcon icon, boolean z, long j, long j2, Function0 function0, MutableState2 mutableState2) {
        this.modifier = modifier;
        this.title = str;
        this.summary = str2;
        this.icon = icon;
        this.enabled = z;
        this.containerColor = j;
        this.contentColor = j2;
        this.onClick = function0;
        this.shape = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope receiver = (RowContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        receiver.getClass();
        // Skipping is decided from bit 1 and the 17 mask. For example, with flags 16, (16 & 17) !=
        // 16 is false, which is passed as shouldExecute's second argument.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            // The raw long colors are boxed in Color2 before being handed to the layout.
            Color2 color2 = new Color2(this.containerColor);
            Color2 color22 = new Color2(this.contentColor);
            Object remembered = composer.rememberedValue();
            // DEFAULT_POOL marks an empty remembered slot. Only in that case is the IndexedLambda
            // built around shape, so later recompositions pass the same instance.
            if (remembered == DefaultPoolHolder.DEFAULT_POOL) {
                remembered = new IndexedLambda(this.shape, 29);
                composer.updateRememberedValue(remembered);
            }
            SettingCardItemKt.SettingHeaderRowLayout(this.modifier, this.title, this.summary, this.icon, 0.0f, this.enabled, color2, color22, this.onClick, (Function1) remembered, null, composer, 805306368, 1040);
        } else {
            // Even when skipping, the composer is advanced past this group so that the groups
            // after it stay aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
