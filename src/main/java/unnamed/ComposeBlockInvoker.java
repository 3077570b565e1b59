/*
 * Acts as a two-argument callback that receives a Composer and an Integer and forwards the
 * captured name, owner, modifiers and content to one of two Builders render functions. The stored
 * kind picks the function: 0 selects renderContent, and every other value selects
 * renderContentAlt. Both paths set the low bit of the captured flags and pass the result through
 * ValueHelper.updateChangedFlags before the call, and both return Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class ComposeBlockInvoker implements Function2 {
    public final int kind;
    public final String name;
    public final LayoutNode owner;
    public final HashKey modifiers;
    public final Function5 content;
    public final int flags;
    public final int changed;

    public ComposeBlockInvoker(String name, LayoutNode owner, HashKey modifiers, Function5 content, int flags, int changed, int kind) {
        this.kind = kind;
        this.name = name;
        this.owner = owner;
        this.modifiers = modifiers;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        // Kind is fixed at construction, so one instance always renders through the same function.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) value;
                    ((Integer) value1).getClass();
                    int changedFlags = ValueHelper.updateChangedFlags(flags | 1);
                    Builders.renderContent(this.name, owner, modifiers, content, composer, changedFlags, this.changed);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) value;
                    ((Integer) value1).getClass();
                    int changedFlags = ValueHelper.updateChangedFlags(flags | 1);
                    Builders.renderContentAlt(this.name, owner, modifiers, content, composer, changedFlags, this.changed);
                    return unit;
                }
        }
    }
}
