package unnamed;

public abstract class AbstractSpec {

    // 1 makes toString print the simple class name
    public int mode;

    public final int ints;

    public final int objects;

    /**
     * Bit 1 of defaultsMask zeroes ints and bit 2 zeroes objects. This path always sets mode 1, so
     * toString prints the simple class name.
     */
    public AbstractSpec(int ints, int objects, int defaultsMask) {
        this((byte) 0, (defaultsMask & 1) != 0 ? 0 : ints, (defaultsMask & 2) != 0 ? 0 : objects, 1);
    }

    public static EnumFlagField createFlagField(AbstractSpec abstractSpec, SpecParam[] params) {
        // The size is the sum of both counts; for example, 2 ints and 3 objects give 5.
        // createSegment uses the same sum.
        int size = abstractSpec.ints + abstractSpec.objects;
        return new EnumFlagField(size, params);
    }

    public static SegmentSpec createSegment(AbstractSpec abstractSpec) {
        int size = abstractSpec.ints + abstractSpec.objects;
        return new SegmentSpec((byte) 0, size, 1, 0);
    }

    public static SegmentSpec createEmptySegment() {
        return new SegmentSpec((byte) 0, 0, 1, 0);
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public NodeRef resolveNode(EmitTarget target) {
        return null;
    }

    public abstract void emit(EmitTarget target, EmitSource source, GapBuffer gapBuffer, EmitTracker tracker, EmitState state);

    public abstract Object get(int index);

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                Class<?> cls = getClass();
                String simpleName = ClassReflection.INSTANCE.getKotlinClass(cls).getSimpleName();
                // A missing simple name prints as an empty string instead of "null".
                return simpleName == null ? "" : simpleName;
            default:
                return super.toString();
        }
    }

    public AbstractSpec(byte marker, int ints, int objects, int mode) {
        this.mode = mode;
        this.ints = ints;
        this.objects = objects;
    }
}
