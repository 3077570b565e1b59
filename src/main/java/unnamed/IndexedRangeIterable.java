/*
 * A read-only iterable over entries of an IndexedStorage that start just after a root index. It
 * records the storage's structuralModCount at creation, so iterating after the storage has changed
 * is reported as a concurrent modification.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedRangeIterable implements IndexRange, Iterable, ReadOnlyMarker {
    public final IndexedStorage owner;
    public final int root;
    public final int topRow;

    public IndexedRangeIterable(IndexedStorage storage, int root, int topRow) {
        this.owner = storage;
        this.root = root;
        this.topRow = topRow;
    }

    public boolean equals(Object other) {
        // The owner is compared by identity, so views of two equal but distinct storages are never
        // equal.
        if ((other instanceof IndexedRangeIterable) && ((IndexedRangeIterable) other).root == this.root && ((IndexedRangeIterable) other).topRow == this.topRow && ((IndexedRangeIterable) other).owner == this.owner) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // topRow is left out of the hash, which still keeps equal objects hashing alike.
        return (31 * owner.hashCode()) + root;
    }

    public Iterator iterator() {
        // topRow holds the modification count captured at creation; a mismatch goes to
        // throwConcurrentModification.
        if (owner.structuralModCount != topRow) {
            ModificationErrors.throwConcurrentModification();
        }
        IndexedStorage indexedStorage = owner;
        int i = root;
        indexedStorage.ensureIndex(i);
        // The iterator runs from root + 1 up to root plus the value in data slot root*5+3. For
        // example, root 2 reads data[13], and a value of 4 gives the bounds 3 and 6.
        return new RangeIterator(indexedStorage, i + 1, indexedStorage.data[(i * 5) + 3] + i);
    }
}
