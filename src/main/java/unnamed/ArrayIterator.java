/*
 * List iterator over an array, with the current position and bounds tracked by
 * IndexedListIterator.
 */
package unnamed;

public final class ArrayIterator extends IndexedListIterator {
    public final Object[] array;

    public ArrayIterator(Object[] array, int index, int size) {
        super(index, size, 0);
        this.array = array;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Reads the element at the current index, then advances, so from index 2 it returns
            // array[2] and leaves index at 3.
            int i = this.index;
            this.index = i + 1;
            return this.array[i];
        }
        ThrowingPermissionHandler.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back before reading, so a previous() right after next() returns the same
            // element again.
            int i = this.index - 1;
            this.index = i;
            return this.array[i];
        }
        ThrowingPermissionHandler.throwNoSuchElement();
        return null;
    }
}
