/*
 * Stores values by integer index in an array that starts with 20 slots and grows as needed. size
 * counts the slots that have been filled, not the highest index used. Reads go through
 * ArrayHelper.getOrNull.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class SparseArrayList extends IndexedStore {
    public int size;
    public Object[] slots = new Object[20];

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final void set(int index, SlotValue value) {
        Object[] slots = this.slots;
        // Example: with 20 slots, writing index 50 doubles the length to 40 and then to 80, and
        // copies the existing slots into the new array.
        if (slots.length <= index) {
            // Grow by doubling until the index fits.
            int aleHint = slots.length;
            do {
                aleHint *= 2;
            } while (aleHint <= index);
            this.slots = Arrays.copyOf(this.slots, aleHint);
        }
        Object[] current = this.slots;
        // The count rises only when the slot was empty, so overwriting an index does not inflate
        // size.
        if (current[index] == null) {
            this.size++;
        }
        current[index] = value;
    }

    @Override
    public final Object get(int index) {
        return ArrayHelper.getOrNull(index, this.slots);
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator2(this);
    }
}
