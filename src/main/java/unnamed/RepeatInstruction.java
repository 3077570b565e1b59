/*
 * Stack operation that reads an int count at stack index 0 and calls output.step() that many
 * times; a count of zero or less does nothing.
 */
package unnamed;

public final class RepeatInstruction extends AbstractSpec {
    public static final RepeatInstruction instance = new RepeatInstruction(1, 0, 2);

    @Override
    public final void emit(ValueStack stack, Output output, GapBuffer gap, SpecContext context,
            LookupSource lookup) {
        int count = stack.readInt(0);
        for (int i = 0; i < count; i++) {
            output.step();
        }
    }

    public RepeatInstruction(int mode, int offset, int extent) {
        super(mode, offset, extent);
    }
}
