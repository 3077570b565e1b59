/*
 * Content lambda that fills the available space, consumes insets, and places an IconButtonContent
 * built from the stored configuration in a container aligned to panelAlignment. The change flags
 * are read but never used to skip, so every call re-emits the container; the inner lambda is
 * remembered under a fixed key.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    public final BallHost modifier;
    public final long width;
    public final boolean enabled;
    public final Function0 onClick;
    public final StateHolder shape;
    public final ShapeSpec colors;
    public final ColorScheme elevation;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function3 overlayContent;
    public final Function3 headerContent;

    public ContentLambda(BallHost modifier, long width, boolean enabled, Function0 onClick, StateHolder shape, ShapeSpec colors, ColorScheme elevation, Function2 leadingContent, Function2 trailingContent, Function3 overlayContent, Function3 headerContent) {
        this.modifier = modifier;
        this.width = width;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.overlayContent = overlayContent;
        this.headerContent = headerContent;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        contentScope.getClass();
        BallHost modifier = this.modifier;
        DirectionModifierElement fillElement = SizeModifiers.fillMaxSize;
        // fillMaxSize is chained after the caller's modifier, and insets are consumed on the
        // combined result.
        BallHost filled = MiscUtils.consumeInsets(modifier.then(fillElement));
        // Every field except the modifier is passed through to IconButtonContent unchanged.
        IconButtonContent content = new IconButtonContent(this.width, this.enabled, this.onClick, this.shape, this.colors, this.elevation, this.leadingContent, this.trailingContent, this.overlayContent, this.headerContent);
        Closeables.container(filled, LifecycleOwnerDefault.panelAlignment, MiscUtils.rememberComposableLambda(1452564580, content, composer), composer, 3120, 4);
        return Unit.INSTANCE;
    }
}
