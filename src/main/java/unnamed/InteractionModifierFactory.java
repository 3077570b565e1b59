/*
 * Function3 used as a composed modifier factory for a selectable, clickable item. Inside one
 * composer group it reuses or creates an interaction source held in the composer slot. It then
 * chains an indication modifier with an InteractionElement carrying the enabled and selected state
 * and the click callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InteractionModifierFactory implements Function3 {
    public final InteractionConfig config;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;

    public InteractionModifierFactory(InteractionConfig config, boolean enabled, boolean selected,
            Function0 onClick) {
        this.config = config;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        BallHost modifier = (BallHost) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // startGroup must be matched by the endGroup below, so that the slot read stays at a
        // stable position across recompositions.
        composer.startGroup(-1525724089);
        Object slot = composer.nextSlot();
        // DEFAULT_POOL marks an empty slot. In that case a new source is created through
        // Strings.createSource with the composer; otherwise the source already stored in the slot
        // is reused.
        Disposable interactionSource = (Disposable) (slot == DefaultPoolHolder.DEFAULT_POOL ? Strings.createSource(composer) : slot);
        BallHost indicated = IndicationUtils.indication(Modifier.Companion, interactionSource, config);
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        boolean enabled = this.enabled;
        // The indication comes first and the InteractionElement after it, and both share the same
        // interaction source.
        BallHost result = indicated.then(new InteractionElement(enabled, interactionSource, null, selected, onClick));
        composer.endGroup(false);
        return result;
    }
}
