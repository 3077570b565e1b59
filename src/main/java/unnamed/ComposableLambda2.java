/*
 * A two-argument composable lambda that captures a large set of state holders, callbacks and
 * layout settings and renders them as one content block. When invoked with a Composer and change
 * flags, it either skips to the end of its group or does two things. It reads a float from
 * valueProvider and exposes it through ContentLocals.local, and it builds a ContentBody from every
 * other captured value. The ContentBody runs as a remembered composable lambda inside that
 * provided scope. Apart from valueProvider, all captures pass straight through to ContentBody
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    /**
     * Read again on each execution rather than once, so the provided float follows the holder's
     * current value; its value must be a Number or the cast in invoke fails.
     */
    public final StateHolder valueProvider;
    public final MutableTitleState scope;
    public final ViewModelHolder layoutDirection;
    public final boolean enabled;
    public final ShapeSpec shape;
    public final boolean clipToBounds;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final AnchorState startState;
    public final AnchorState endState;
    public final MutableState2 labelState;
    public final StateHolder colorProvider;
    public final MutableState2 sizeState;
    public final ThemeSelection interactionSource;
    public final long durationMillis;
    public final PaddingSpec contentPadding;
    public final StateHolder2 textStyle;
    public final Function1 onValueChange;
    public final EventHandler handler;
    public final LayoutPolicy measurePolicy;
    public final MultiRoleHelper animationSpec;
    public final MutableState2 titleState;
    public final MutableState2 subtitleState;
    public final MutableState2 iconState;
    public final MutableState2 trailingState;

    /**
     * The constructor accepts a MutableState2 for valueProvider and a DefaultEventHandler for
     * handler but stores them under the wider StateHolder and EventHandler field types.
     */
    public ComposableLambda2(MutableState2 valueProvider, MutableTitleState scope, ViewModelHolder layoutDirection, boolean enabled, ShapeSpec shape, boolean clipToBounds, boolean visible, Function0 onClick, Function0 onLongClick, AnchorState startState, AnchorState endState, MutableState2 labelState, StateHolder colorProvider, MutableState2 sizeState, ThemeSelection interactionSource, long durationMillis, PaddingSpec contentPadding, StateHolder2 textStyle, Function1 onValueChange, DefaultEventHandler handler, LayoutPolicy measurePolicy, MultiRoleHelper animationSpec, MutableState2 titleState, MutableState2 subtitleState, MutableState2 iconState, MutableState2 trailingState) {
        this.valueProvider = valueProvider;
        this.scope = scope;
        this.layoutDirection = layoutDirection;
        this.enabled = enabled;
        this.shape = shape;
        this.clipToBounds = clipToBounds;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.startState = startState;
        this.endState = endState;
        this.labelState = labelState;
        this.colorProvider = colorProvider;
        this.sizeState = sizeState;
        this.interactionSource = interactionSource;
        this.durationMillis = durationMillis;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.handler = handler;
        this.measurePolicy = measurePolicy;
        this.animationSpec = animationSpec;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.iconState = iconState;
        this.trailingState = trailingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the flags and whether the low two bits differ from binary 10 decide execution:
        // flags 2 give (0, false), letting the composer skip, while flags 3 give (1, true).
        if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Skipping leaves the output of the previous run in place, so nothing below is
            // rebuilt.
            composer.skipToGroupEnd();
        } else {
            // The value is unboxed through Number, so an Integer or Double held by the state also
            // works and becomes a float.
            ProvidedValue spec = ContentLocals.local.provides(((Number) this.valueProvider.getValue()).floatValue());
            ContentBody content;
            // A fresh ContentBody is built on every executed run, so it always sees the current
            // captured references.
            content = new ContentBody(this.scope, this.layoutDirection, this.enabled, this.shape, this.clipToBounds, this.visible, this.onClick, this.onLongClick, this.startState, this.endState, this.labelState, this.colorProvider, this.sizeState, this.interactionSource, this.durationMillis, this.contentPadding, this.textStyle, this.onValueChange, this.handler, this.measurePolicy, this.animationSpec, this.titleState, this.subtitleState, this.iconState, this.trailingState);
            // The fixed key lets rememberComposableLambda match this lambda to the same slot on
            // each recomposition; the provided value applies only to content composed inside this
            // call.
            Builders.provide(spec, MiscUtils.rememberComposableLambda(-460148059, content, composer), composer, 56);
        }
        // Function2 needs a return value; Unit marks that the lambda exists only for its side
        // effects.
        return Unit.INSTANCE;
    }
}
