/*
 * Turns a UI control value into an event for the onChange callback, with the shape of the event
 * selected by kind. Kind 0 wraps a Boolean with a ToggleOwner's target. Kinds 1 and 2 wrap a Float
 * with a SliderOwner's target as SliderChanged or ValueChanged. Every other kind passes the
 * SliderOwner's target when the Boolean is true and null when it is false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SwitchCallback implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final SwitchOwner owner;

    public SwitchCallback(Function1 onChange, SwitchOwner owner, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SwitchOwner owner = this.owner;
        Function1 onChange = this.onChange;
        // The owner must be the subtype that the kind expects, and the value must be a Boolean or
        // Float accordingly, or the casts fail.
        switch (kind) {
            case 0:
                {
                    boolean booleanValue = (Boolean) value;
                    onChange.invoke(new TextMessage(((ToggleOwner) owner).target, booleanValue));
                    return unit;
                }
            case 1:
                {
                    float floatValue = (Float) value;
                    onChange.invoke(new SliderChanged(((SliderOwner) owner).target, floatValue));
                    return unit;
                }
            case 2:
                {
                    float floatValue = (Float) value;
                    onChange.invoke(new ValueChanged(((SliderOwner) owner).target, floatValue));
                    return unit;
                }
            default:
                {
                    // A false value clears the selection by passing null instead of the target.
                    onChange.invoke(((Boolean) value).booleanValue() ? ((SliderOwner) owner).target : null);
                    return unit;
                }
        }
    }
}
