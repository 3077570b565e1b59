package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReplyInvoker implements Function2 {

    /**
     * All fields are final, so every invoke renders with the same captured values.
     */
    public final ViewModelHolder holder;

    public final ChatSession session;

    public final boolean enabled;

    public final Function1 onAction;

    public final Function1 onChange;

    public final Function0 onDismiss;
    public final Function1 onSelect;

    public final Function0 onConfirm;
    public final Function1 onToggle;

    public final String text;
    public final Function1 onTextChange;

    public final Function1 onSubmit;

    public final String label;

    public final Function1 onLabelChange;

    public final Function2 content;

    /**
     * changed is not stored; invoke builds its own flags from 9.
     */
    public ReplyInvoker(ViewModelHolder holder, ChatSession session, boolean enabled, Function1 onAction, Function1 onChange, Function0 onDismiss, Function1 onSelect, Function0 onConfirm, Function1 onToggle, String text, Function1 onTextChange, Function1 onSubmit, String label, Function1 onLabelChange, Function2 content, int changed) {
        this.holder = holder;
        this.session = session;
        this.enabled = enabled;
        this.onAction = onAction;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onToggle = onToggle;
        this.text = text;
        this.onTextChange = onTextChange;
        this.onSubmit = onSubmit;
        this.label = label;
        this.onLabelChange = onLabelChange;
        this.content = content;
    }

    // Re-invokes the composable with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer. obj2 must be a non-null Integer, because getClass() throws on
        // null; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ValueHelper.toChangedFlags(9);
        // Arguments follow the field declaration order, which must stay in step with
        // ReplyContent.render's parameter list.
        ReplyContent.render(this.holder, this.session, this.enabled, this.onAction, this.onChange, this.onDismiss, this.onSelect, this.onConfirm, this.onToggle, this.text, this.onTextChange, this.onSubmit, this.label, this.onLabelChange, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
