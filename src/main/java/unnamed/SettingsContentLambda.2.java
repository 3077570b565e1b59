/*
 * Composable content lambda for a settings form field. Each call receives a content function, the
 * Composer and the change flags, and passes them to StringTools.instance.render together with six
 * values stored at construction: label text, enabled flag, text style, disposable, shape and
 * colors. Compose change tracking decides whether rendering happens or the group is skipped. The
 * constructor sets mode to 1, and invoke handles every mode through its single default branch.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SettingsContentLambda implements Function3 {

    public SettingsContentLambda(String str, boolean z, TextFieldStyle textFieldStyle, Disposable disposable, FieldShape fieldShape, FieldColors fieldColors) {
        this.mode = 1;
        this.kind = str;
        this.enabled = z;
        this.state = textFieldStyle;
        this.callback = disposable;
        this.validator = fieldShape;
        this.onClick = fieldColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Object obj4 = this.onClick;
        Object obj5 = this.validator;
        Object obj6 = this.callback;
        Object obj7 = this.state;
        Object obj8 = this.kind;
        switch (mode) {
            default:
                Function2 function2 = (Function2) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                // When the caller left the argument's change bits unset, the Composer is asked: 4
                // means changed and 2 means unchanged.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(function2) ? 4 : 2;
                }
                // A flags & 19 result of 18 means the argument is known unchanged, so
                // shouldExecute may skip. Any other result, such as 4 for a changed argument, asks
                // it to run.
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 19) != 18 ? true : z)) {
                    // Shifting left by 3 and masking with 112 moves the content function's change
                    // bits into render's slot for its second parameter. For example, 4 becomes 32
                    // and 2 becomes 16.
                    StringTools.instance.render((String) obj8, function2, this.enabled, (TextFieldStyle) obj7, (Disposable) obj6, (FieldShape) obj5, (FieldColors) obj4, null, null, composer2, (iIntValue2 << 3) & 112);
                } else {
                    // Skipping keeps the group's earlier output and moves the composer past it.
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
