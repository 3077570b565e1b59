/*
 * Immutable list stored as one flat array of at most 32 elements. Every change copies into a new
 * array and returns a new instance, leaving this one untouched. Growing past 32 elements promotes
 * the list to a TrieVector: a 32-element array becomes its root, and a new 32-slot tail holds the
 * overflow element, giving size 33. Removals that leave no elements return the shared EMPTY
 * instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentVectorLeaf extends PersistentListBase {
    /**
     * Shared empty list, returned whenever removal leaves no elements.
     */
    public static final PersistentVectorLeaf EMPTY = new PersistentVectorLeaf(new Object[0]);
    public final Object[] buffer;

    public PersistentVectorLeaf(Object[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public int getSize() {
        return this.buffer.length;
    }

    @Override
    public PersistentListBase addAt(int index, Object element) {
        Object[] buffer = this.buffer;
        // The index may equal the size, which turns the insert into an append.
        IndexChecks.checkPositionIndex(index, buffer.length);
        if (index == buffer.length) {
            return this.append(element);
        } else if (buffer.length < 32) {
            Object[] newBuffer = new Object[buffer.length + 1];
            ArrayUtils.copyIntoDefault(buffer, newBuffer, 0, index, 6);
            ArrayUtils.copyInto(buffer, newBuffer, index + 1, index, buffer.length);
            newBuffer[index] = element;
            return new PersistentVectorLeaf(newBuffer);
        } else {
            // A full leaf moves its last element into a new tail.
            Object[] root = Arrays.copyOf(buffer, buffer.length);
            // Shifts the elements from index through 30 one slot right, pushing the old element at
            // 31 out of the root and into the new tail. For example, inserting at 0 moves elements
            // 0..30 to 1..31.
            ArrayUtils.copyInto(buffer, root, index + 1, index, buffer.length - 1);
            root[index] = element;
            Object last = buffer[31];
            Object[] tail = new Object[32];
            tail[0] = last;
            return new TrieVector(root, tail, buffer.length + 1, 0);
        }
    }

    @Override
    public Object get(int index) {
        Object[] buffer = this.buffer;
        IndexChecks.checkElementIndex(index, buffer.length);
        return buffer[index];
    }

    @Override
    public PersistentListBase append(Object element) {
        Object[] buffer = this.buffer;
        if (buffer.length < 32) {
            Object[] newBuffer = Arrays.copyOf(buffer, buffer.length + 1);
            newBuffer[buffer.length] = element;
            return new PersistentVectorLeaf(newBuffer);
        } else {
            Object[] tail = new Object[32];
            tail[0] = element;
            // The current array becomes the trie root as it is, and the new element starts a fresh
            // tail.
            return new TrieVector(buffer, tail, buffer.length + 1, 0);
        }
    }

    @Override
    public int indexOf(Object element) {
        return ArrayUtils.indexOf(element, this.buffer);
    }

    @Override
    public PersistentListBase appendAll(Collection elements) {
        Object[] buffer = this.buffer;
        int length = buffer.length;
        // Batches that still fit in 32 slots stay a leaf; larger ones are added through a builder.
        if (elements.size() + length <= 32) {
            Object[] newBuffer = Arrays.copyOf(buffer, elements.size() + buffer.length);
            int position = buffer.length;
            Iterator iterator = elements.iterator();

            while (iterator.hasNext()) {
                newBuffer[position] = iterator.next();
                ++position;
            }

            return new PersistentVectorLeaf(newBuffer);
        } else {
            VectorBuilder builder = this.builder();
            builder.addAll(elements);
            return builder.build();
        }
    }

    @Override
    public VectorBuilder builder() {
        // Builder seeded with this list and its array as the starting contents.
        return new VectorBuilder(this, null, this.buffer, 0);
    }

    @Override
    public PersistentListBase removeIf(CollectionPredicate predicate) {
        Object[] buffer = this.buffer;
        int newSize = buffer.length;
        int length = buffer.length;
        Object[] newBuffer = buffer;
        // The array is copied only at the first match, so a predicate that matches nothing
        // allocates nothing and returns this.
        boolean copied = false;

        for (int i = 0; i < length; ++i) {
            Object element = buffer[i];
            if ((Boolean) predicate.invoke(element)) {
                if (!copied) {
                    newBuffer = Arrays.copyOf(buffer, buffer.length);
                    copied = true;
                    // Survivors before the first match are already in place in the copy, so
                    // writing resumes at i.
                    newSize = i;
                }
            } else if (copied) {
                // Moves each later survivor down over the removed slots. For [a, b, c, d] removing
                // b, newSize becomes 1 at i = 1; c and d then land at 1 and 2, for a size of 3.
                newBuffer[newSize] = element;
                ++newSize;
            }
        }

        if (newSize == buffer.length) {
            return this;
        } else if (newSize == 0) {
            return PersistentVectorLeaf.EMPTY;
        } else {
            // Trims the copy to the number of survivors.
            return new PersistentVectorLeaf(ArrayUtils.copyOfRange(newBuffer, 0, newSize));
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        return ArrayUtils.lastIndexOf(element, this.buffer);
    }

    @Override
    public ListIterator listIterator(int index) {
        Object[] buffer = this.buffer;
        // The start position may equal the size, which gives an iterator that begins at the end.
        IndexChecks.checkPositionIndex(index, buffer.length);
        return new ArrayListIterator(buffer, index, buffer.length);
    }

    @Override
    public PersistentListBase removeAt(int index) {
        Object[] buffer = this.buffer;
        IndexChecks.checkElementIndex(index, buffer.length);
        // Removing the only element returns the shared empty list.
        if (buffer.length == 1) {
            return PersistentVectorLeaf.EMPTY;
        } else {
            Object[] newBuffer = Arrays.copyOf(buffer, buffer.length - 1);
            // The copy keeps the first n - 1 elements; this call then shifts everything after
            // index one slot left, over the removed slot.
            ArrayUtils.copyInto(buffer, newBuffer, index, index + 1, buffer.length);
            return new PersistentVectorLeaf(newBuffer);
        }
    }

    @Override
    public PersistentListBase replaceAt(int index, Object element) {
        Object[] buffer = this.buffer;
        IndexChecks.checkElementIndex(index, buffer.length);
        Object[] newBuffer = Arrays.copyOf(buffer, buffer.length);
        newBuffer[index] = element;
        return new PersistentVectorLeaf(newBuffer);
    }
}
