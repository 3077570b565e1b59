/*
 * Array-backed mutable Set that keeps two parallel arrays, one of cached hash codes and one of
 * elements, with the first size slots in use. Lookups go through StateFlows.findIndex, which gives
 * a non-negative index on a hit and, on a miss, a negative value whose complement is the slot
 * where add inserts. add grows the arrays and removeAt shrinks them, and both shift entries so the
 * used slots stay contiguous. Bulk operations are built from add, remove, removeAt and contains,
 * and null is stored with hash 0.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MutableSetMarker, SetMarker {
    /**
     * Count of used slots; slots at size and beyond are not read by hashCode, equals, toString or
     * either toArray.
     */
    public int size;
    /**
     * hashes[i] holds the hash stored with values[i], 0 for null.
     */
    public int[] hashes = MathUtils.EMPTY_INTS;
    public Object[] values = MathUtils.EMPTY_OBJECTS;

    public ArraySet(int initialCapacity) {
        if (initialCapacity > 0) {
            this.hashes = new int[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    /**
     * Removes and returns the element at index, which must be below size; with one element or none
     * the set is simply cleared.
     */
    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        
        if (oldSize <= 1) {
            clear();
            return removed;
        }
        int newSize = oldSize - 1;
        int initialCapacity = 8;
        int[] oldHashes = this.hashes;
        
        // Shrink the backing arrays once they are mostly empty
        if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
            // New capacity is 8, or 1.5 times the old size above 8: with 30 slots and 9 elements
            // (9 < 30/3 = 10) the arrays shrink to 9 + 4 = 13 slots for the 8 that remain.
            if (oldSize > 8) {
                initialCapacity = oldSize + (oldSize >> 1);
            }
            
            int[] newHashes = new int[initialCapacity];
            this.hashes = newHashes;
            this.values = new Object[initialCapacity];
            
            // Entries before index are copied as they are, then entries after it one slot to the
            // left, which skips the removed one.
            if (index > 0) {
                ArrayUtils.copyInts(0, index, 6, oldHashes, newHashes);
                ArrayUtils.copyObjects(oldValues, this.values, 0, index, 6);
            }

            if (index < newSize) {
                ArrayUtils.copyIntRange(index, index + 1, oldSize, oldHashes, this.hashes);
                ArrayUtils.copyObjectRange(oldValues, this.values, index, index + 1, oldSize);
            }
        } else {
            // Without a resize the tail is shifted left in place and the last used slot is set to
            // null so the array no longer holds the removed reference.
            if (index < newSize) {
                ArrayUtils.copyIntRange(index, index + 1, oldSize, oldHashes, oldHashes);
                ArrayUtils.copyObjectRange(this.values, this.values, index, index + 1, oldSize);
            }
            this.values[newSize] = null;
        }
        
        // The new size is committed only if size still equals the value read on entry; otherwise
        // Errors.fail is called and null returned.
        if (oldSize == this.size) {
            this.size = newSize;
            return removed;
        }
        Errors.fail();
        return null;
    }

    @Override
    public final boolean add(Object value) {
        int capacity = this.size;
        int index;
        int hash;
        
        if (value == null) {
            index = StateFlows.findIndex(this, null, 0);
            hash = 0;
        } else {
            hash = value.hashCode();
            index = StateFlows.findIndex(this, value, hash);
        }
        
        if (index >= 0) {
            return false;
        }
        
        // A miss encodes the insertion slot as its complement, so -3 means slot 2.
        int insertAt = ~index;
        int[] oldHashes = this.hashes;
        
        if (capacity >= oldHashes.length) {
            // Growth when full: 4 slots below 4 elements, 8 for 4 to 7, otherwise 1.5 times, so a
            // full 8-slot set grows to 12.
            int initialCapacity = 4;
            if (capacity >= 8) {
                initialCapacity = capacity + (capacity >> 1);
            } else if (capacity >= 4) {
                initialCapacity = 8;
            }
            
            Object[] oldObjArray = this.values;
            int[] newHashes = new int[initialCapacity];
            this.hashes = newHashes;
            this.values = new Object[initialCapacity];
            
            // Old contents are copied only if size is unchanged since entry; otherwise Errors.fail
            // is called and false returned.
            if (capacity != this.size) {
                Errors.fail();
                return false;
            }
            
            if (newHashes.length != 0) {
                ArrayUtils.copyInts(0, oldHashes.length, 6, oldHashes, newHashes);
                ArrayUtils.copyObjects(oldObjArray, this.values, 0, oldObjArray.length, 6);
            }
        }
        
        // Moves the entries from insertAt onward one slot right to open a gap; inserting at the
        // end needs no shift.
        if (insertAt < capacity) {
            ArrayUtils.copyIntRange(insertAt + 1, insertAt, capacity, this.hashes, this.hashes);
            ArrayUtils.copyObjectRange(this.values, this.values, insertAt + 1, insertAt, capacity);
        }
        
        int currentSize = this.size;
        if (capacity == currentSize) {
            int[] finalHashes = this.hashes;
            if (insertAt < finalHashes.length) {
                finalHashes[insertAt] = hash;
                this.values[insertAt] = value;
                this.size = currentSize + 1;
                return true;
            }
        }
        
        Errors.fail();
        return false;
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        boolean changed = false;
        int requiredCapacity = this.size + elements.size();
        int capacity = this.size;
        int[] oldHashes = this.hashes;
        
        if (oldHashes.length < requiredCapacity) {
            Object[] oldObjArray = this.values;
            int[] newHashes = new int[requiredCapacity];
            this.hashes = newHashes;
            this.values = new Object[requiredCapacity];
            
            if (capacity > 0) {
                ArrayUtils.copyInts(0, capacity, 6, oldHashes, newHashes);
                ArrayUtils.copyObjects(oldObjArray, this.values, 0, this.size, 6);
            }
        }
        
        if (this.size == capacity) {
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                boolean added = add(it.next());
                changed |= added;
            }
            return changed;
        }
        
        Errors.fail();
        return false;
    }

    @Override
    public final void clear() {
        // Swaps in the shared MathUtils arrays instead of nulling slots, so the capacity is
        // released too; an empty set is left as it is.
        if (this.size != 0) {
            this.hashes = MathUtils.EMPTY_INTS;
            this.values = MathUtils.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            Errors.fail();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int idx;
        if (obj == null) {
            idx = StateFlows.findIndex(this, null, 0);
        } else {
            idx = StateFlows.findIndex(this, obj, obj.hashCode());
        }
        return idx >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            Object elem = it.next();
            if (!contains(elem)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A Set of the same size counts as equal when it contains every element here; since
        // neither holds duplicates, that means both hold the same elements.
        if (obj instanceof Set) {
            if (this.size != ((Set) obj).size()) {
                return false;
            }
            try {
                int len = this.size;
                for (int i = 0; i < len; i++) {
                    Object current = this.values[i];
                    boolean found = ((Set) obj).contains(current);
                    if (!found) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] hashes = this.hashes;
        int len = this.size;
        int result = 0;
        for (int i = 0; i < len; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int idx;
        if (obj == null) {
            idx = StateFlows.findIndex(this, null, 0);
        } else {
            idx = StateFlows.findIndex(this, obj, obj.hashCode());
        }
        
        if (idx >= 0) {
            removeAt(idx);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        boolean changed = false;
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            boolean removed = remove(it.next());
            changed |= removed;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        boolean changed = false;
        // Walks from the last index down so each removeAt only shifts entries already visited; an
        // element is removed when h70.o0 over the given elements returns false for it.
        for (int i = this.size - 1; -1 < i; i--) {
            Object currentElem = this.values[i];
            if (!h70.o0((Iterable) elements, currentElem)) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        int targetLength = this.size;
        Object[] result;
        
        // Follows the Collection.toArray contract: a too-short array is replaced by a new one of
        // the same component type, and a longer one gets null right after the last element.
        if (array.length < targetLength) {
            Class componentType = array.getClass().getComponentType();
            result = (Object[]) Array.newInstance(componentType, targetLength);
        } else {
            if (array.length > targetLength) {
                array[targetLength] = null;
            }
            result = array;
        }
        
        ArrayUtils.copyObjectRange(this.values, result, 0, 0, this.size);
        return result;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        
        int estimatedSize = this.size * 14;
        StringBuilder sb = new StringBuilder(estimatedSize);
        sb.append('{');
        
        for (int i = 0; i < this.size; i++) {
            Object itemObj = this.values[i];
            if (i > 0) {
                sb.append(", ");
            }
            // A set that contains itself prints (this Set) in that place instead of recursing into
            // its own toString.
            if (itemObj != this) {
                sb.append(itemObj);
            } else {
                sb.append("(this Set)");
            }
        }
        
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray() {
        int copyLen = this.size;
        Object[] rangeResult = ArrayUtils.copyOfRange(this.values, 0, copyLen);
        return rangeResult;
    }
}
