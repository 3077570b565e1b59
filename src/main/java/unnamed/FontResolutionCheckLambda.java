/*
 * Checks that the captured TextLineBoundsModifier has a font resolution state. It throws the
 * exception built by CodeHelpers.throwNothing when that state is null and returns Unit otherwise.
 * Both kinds run the same check, so the kind value changes nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FontResolutionCheckLambda implements Function0 {
    public final int kind;
    public final TextLineBoundsModifier node;

    public FontResolutionCheckLambda(TextLineBoundsModifier textLineBoundsModifier, int kind) {
        this.kind = kind;
        this.node = textLineBoundsModifier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TextLineBoundsModifier textLineBoundsModifier = this.node;
        switch (i) {
            case 0:
                if (textLineBoundsModifier.fontResolutionState == null) {
                    throw CodeHelpers.throwNothing("Font resolution state is not set.");
                }
                return unit;
            default:
                if (textLineBoundsModifier.fontResolutionState == null) {
                    throw CodeHelpers.throwNothing("Font resolution state is not set.");
                }
                return unit;
        }
    }
}
