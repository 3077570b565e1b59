/*
 * Renders two themed buttons inside a column as the body of a Compose lambda taking the scope, the
 * composer and change flags. One button is for the title and one for the subtitle, each paired
 * with its own Function0. The second call receives $titleEnabled and true where the first passes
 * false twice.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConfigRowContent implements Function3 {
    public final String $title;
    public final Function0 $titleContent;
    public final String $subtitle;
    public final Function0 $subtitleContent;
    public final boolean $titleEnabled;

    public ConfigRowContent(String str, Function0 function0, String str2, Function0 function02, boolean z) {
        this.$title = str;
        this.$titleContent = function0;
        this.$subtitle = str2;
        this.$subtitleContent = function02;
        this.$titleEnabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        columnScope.getClass();
        // When the caller left the scope's change bits (mask 6) unset, records 4 if the scope
        // changed and 2 if not.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(columnScope) ? 4 : 2;
        }
        // The first argument is false only when the bits under mask 19 equal 18, that is, the
        // scope was reported unchanged, bit 16 is set and bit 0 is clear.
        if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
            ThemedButtonKt.themedButton(columnScope, this.$title, this.$titleContent, null, false, false, composer, (iIntValue & 14) | 196608, 12);
            ThemedButtonKt.themedButton(columnScope, this.$subtitle, this.$subtitleContent, null, this.$titleEnabled, true, composer, (iIntValue & 14) | 196608, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
