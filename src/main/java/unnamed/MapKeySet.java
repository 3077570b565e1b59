/*
 * Live Set view over an IndexedMap's keys. Queries, removals and clear go straight to the map, so
 * changes show in both, while add and addAll always throw UnsupportedOperationException. Iteration
 * uses a KeyIterator starting at index 0, and the array and hash methods read keys by position
 * through keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedMap map;

    public MapKeySet(IndexedMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        return this.map.containsAllKeys(elements);
    }

    @Override
    public final boolean equals(Object other) {
        IndexedMap map = this.map;
        if (this != other) {
            // Another Set is equal when it has the same size and all its elements are keys here. A
            // set holding elements the map cannot compare counts as unequal rather than throwing.
            if (other instanceof Set) {
                Set set = (Set) other;
                try {
                    if (map.size == set.size() && map.containsAllKeys(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // incomparable elements: the sets are not equal
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SimpleIndexedMap map = this.map;
        int hash = 0;
        // Sums the key hashes, counting null as 0, so the result agrees with the Set hashCode
        // contract and with other Set implementations holding the same keys.
        for (int i = map.size - 1; i >= 0; i--) {
            Object key = map.keyAt(i);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object element) {
        SimpleIndexedMap map = this.map;
        int index = map.indexOfKey(element);
        if (index >= 0) {
            map.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        return this.map.removeAllKeys(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        SimpleIndexedMap map = this.map;
        int size = map.size;
        // Walks from the end so that removeAt never shifts an index still to be visited. The
        // result is true when any key was removed.
        for (int i = size - 1; i >= 0; i--) {
            if (!elements.contains(map.keyAt(i))) {
                map.removeAt(i);
            }
        }
        return size != map.size;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleIndexedMap map = this.map;
        int size = map.size;
        // An array that is too small is replaced by a new one of the same component type.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = map.keyAt(i);
        }
        // When the array is larger than needed, null goes right after the last key, as the
        // Collection.toArray contract requires.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        SimpleIndexedMap map = this.map;
        int size = map.size;
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = map.keyAt(i);
        }
        return objArr;
    }
}
