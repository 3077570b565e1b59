/*
 * Captures every argument of one ConfigureScreenParts.ConfirmDialog call and repeats that call
 * each time it is invoked with a Composer, so the dialog can be composed again with the same
 * inputs. The stored changed flags are adjusted before each reuse, and the second invocation
 * argument is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.elsalix.zafiro.app.ui.content.ConfigureScreenParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormSectionLambda implements Function2 {
    public final boolean $editing;
    public final String $hint;
    public final Function0 $onCancel;
    public final Function0 $onSave;
    public final Function0 $onToggle;
    public final Modifier $options;
    public final String $placeholder;
    public final String $subtitle;
    public final String $title;
    public final int $$changed;
    public final boolean $visible;

    public FormSectionLambda(boolean z, Function0 function0, String str, String str2, String str3, String str4, Function0 function02, Function0 function03, Modifier options, boolean z2, int i) {
        this.$visible = z;
        this.$onToggle = function0;
        this.$title = str;
        this.$subtitle = str2;
        this.$hint = str3;
        this.$placeholder = str4;
        this.$onSave = function02;
        this.$onCancel = function03;
        this.$options = options;
        this.$editing = z2;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 before updateChangedFlags makes the repeated call carry that bit whatever
        // bits were stored at capture.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ConfigureScreenParts.ConfirmDialog(this.$visible, this.$onToggle, this.$title, this.$subtitle, this.$hint, this.$placeholder, this.$onSave, this.$onCancel, this.$options, this.$editing, composer, changed);
        return Unit.INSTANCE;
    }
}
