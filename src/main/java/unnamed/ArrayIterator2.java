package unnamed;

public final class ArrayIterator2 extends IteratorBase {
    /**
     * Starts at -1 so the first advance checks slot 0.
     */
    public int index = -1;
    public final SparseArrayList array;

    public ArrayIterator2(SparseArrayList array) {
        this.array = array;
    }

    @Override
    public final void a() {
        int next;
        Object[] slots;
        // Skip empty slots up to the next stored value.
        do {
            next = this.index + 1;
            this.index = next;
            slots = this.array.slots;
        } while (next < slots.length && slots[next] == null);
        // Index stays past the end, so later calls keep reporting the end.
        if (next >= slots.length) {
            // 2 marks the end of iteration.
            this.b = 2;
            return;
        }
        this.i = slots[next];
        // 1 marks a ready value.
        this.b = 1;
    }
}
