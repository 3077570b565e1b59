/*
 * Function2 adapter that, when invoked with a composer, calls contentFn.render. It passes the
 * captured input state, theme, callbacks, enabled flag and token, with change flags taken from
 * ValueHelper.changedFlags(196609).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RuleEditorLambda implements Function2 {
    public final EditorContent contentFn;
    public final EditorInputState inputState;
    public final UiModifier theme;
    public final EditorCallbacks callbacks;
    public final boolean enabled;
    public final long token;

    public RuleEditorLambda(EditorContent contentFn, EditorInputState inputState, UiModifier theme, EditorCallbacks callbacks,
            boolean enabled, long token, int flags) {
        this.contentFn = contentFn;
        this.inputState = inputState;
        this.theme = theme;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.token = token;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        po1 composer2 = (po1) composer;
        ((Integer) changed).getClass();
        int changedFlags = ValueHelper.changedFlags(196609);
        contentFn.render(inputState, theme, callbacks, enabled, token, composer2, changedFlags);
        return g46.a;
    }
}
