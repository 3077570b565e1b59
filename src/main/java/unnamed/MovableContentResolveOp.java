package unnamed;

public final class MovableContentResolveOp extends AbstractSpec {
    public static final MovableContentResolveOp instance = new MovableContentResolveOp(0, 4, 1);

    @Override
    public final void emit(ValueStack stack, Output output, GapBuffer gap, SpecContext context, LookupSource lookup) {
        StateHolder holder = (StateHolder) stack.get(2);
        StateHolder holder1 = (StateHolder) stack.get(3);
        ContentSlot slot = (ContentSlot) stack.get(1);
        SlotValue value = (SlotValue) stack.get(0);
        SlotValue resolved = value != null ? value : slot.attach(holder);
        if (resolved == null) {
            Preconditions.fail("Could not resolve state for movable content");
            Errors.throwUnreachable();
        }
        // The content's state sits two groups deep in its table and goes into the group at offset 1;
        // the scopes anchored in it then belong to the target's composition.
        RecomposeScope.adoptAnchoredScopes(gap, gap.moveIntoGroupFrom(1, resolved.slotTable, 2),
                (CompositionImpl) holder1.composition);
    }

    public MovableContentResolveOp(int mode, int offset, int extent) {
        super(mode, offset, extent);
    }
}
