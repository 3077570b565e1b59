/*
 * Growable array of slots backed by an AtomicReferenceArray held in a volatile field. A read past
 * the end returns null. A write past the end copies the slots into a larger array and then swaps
 * it in.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableSlotArray {
    /**
     * Replaced as a whole on growth, so each method reads it once into a local.
     */
    private volatile AtomicReferenceArray<Object> array;

    public ResizableSlotArray(int size) {
        array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return array.length();
    }

    public final Object getSlot(int index) {
        AtomicReferenceArray<Object> localArray = array;
        // Indexes past the end read as null. A negative index reaches get, which throws.
        if (index < localArray.length()) {
            return localArray.get(index);
        }
        return null;
    }

    public final void setSlot(int index, SlotValue value) {
        AtomicReferenceArray<Object> localArray = array;
        int currentSize = localArray.length();
        if (index < currentSize) {
            localArray.set(index, value);
            return;
        }

        // The new length is the larger of index + 1 and twice the old length. From length 4, index
        // 5 gives max(6, 8) = 8, while index 20 gives 21. From length 0, index 3 gives 4.
        int newSize = index + 1;
        int doubleSize = currentSize * 2;
        if (newSize < doubleSize) {
            newSize = doubleSize;
        }

        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);
        for (int i = 0; i < currentSize; i++) {
            newArray.set(i, localArray.get(i));
        }

        newArray.set(index, value);
        // The new array is published only after the old slots and the new value are in place.
        array = newArray;
    }
}
