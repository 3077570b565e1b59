package unnamed;

import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The configure form's thinking slider opening or closing (SettingsContentLambda, tag 0): an opened slider becomes
 * the form's active field, a closed one leaves no field active.
 */
public final class FieldFocusLambda implements Function1 {
    public final ChangeHandler changeHandler;
    public final int tag;

    public FieldFocusLambda(ChangeHandler changeHandler, int tag) {
        this.changeHandler = changeHandler;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object expanded) {
        this.changeHandler.onValueChange.invoke((Boolean) expanded ? ConfigureEditableField.Thinking : null);
        return Unit.INSTANCE;
    }
}
