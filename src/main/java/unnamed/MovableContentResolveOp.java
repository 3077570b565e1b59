/*
 * Stack operation that resolves the state for a piece of movable content. It takes the value at
 * stack slot 0 if present; otherwise it attaches the slot at position 1 to the holder at position
 * 2. It fails with a precondition error when neither gives a value.
 */
package unnamed;

public final class MovableContentResolveOp extends AbstractSpec {
    public static final MovableContentResolveOp instance = new MovableContentResolveOp(0, 4, 1);

    @Override
    public final void emit(ValueStack stack, Output output, GapBuffer gap, SpecContext context, LookupSource lookup) {
        StateHolder holder = (StateHolder) stack.get(2);
        StateHolder holder1 = (StateHolder) stack.get(3);
        ContentSlot slot = (ContentSlot) stack.get(1);
        SlotValue value = (SlotValue) stack.get(0);
        // Attaching is tried only when no value was supplied on the stack.
        SlotValue resolved = value != null ? value : slot.attach(holder);
        // A null after both attempts is reported through Preconditions.fail, followed by
        // Errors.throwUnreachable.
        if (resolved == null) {
            Preconditions.fail("Could not resolve state for movable content");
            Errors.throwUnreachable();
        }
    }

    public MovableContentResolveOp(int mode, int offset, int extent) {
        super(mode, offset, extent);
    }
}
