/*
 * A list iterator over a VectorBuilder whose elements sit in a trie part reached from root,
 * holding a multiple of 32 elements, plus a tail array. A TrieIterator walks the trie part, and
 * the tail is indexed directly. After each change made through this iterator, resetTrieIterator
 * runs and expectedModCount is resynced, so the iterator's own edits are not reported as
 * concurrent ones.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public final VectorBuilder vector;
    public int expectedModCount;
    public int lastReturnedIndex;
    public TrieIterator trieIterator;

    public PersistentVectorIterator(VectorBuilder builder, int i) {
        super(i, builder.size, 1);
        this.vector = builder;
        this.expectedModCount = builder.getModCount();
        // -1 means there is no element that remove or set may act on.
        this.lastReturnedIndex = -1;
        resetTrieIterator();
    }

    public final void checkForComodification() {
        // A change to the builder made outside this iterator alters its mod count and triggers the
        // concurrent-modification error.
        if (this.expectedModCount != this.vector.getModCount()) {
            Errors.throwConcurrentModification();
        }
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        VectorBuilder builder = this.vector;
        builder.add(i, obj);
        // The cursor moves past the inserted element, so a following next returns what came after
        // it.
        this.index++;
        this.size = builder.getSize();
        this.expectedModCount = builder.getModCount();
        this.lastReturnedIndex = -1;
        resetTrieIterator();
    }

    public final void resetTrieIterator() {
        VectorBuilder builder = this.vector;
        Object[] root = builder.root;
        // With no root, every element lives in the tail and no trie iterator is needed.
        if (root == null) {
            this.trieIterator = null;
            return;
        }
        int i = builder.size;
        // Count of elements held by the trie: size minus one, rounded down to a multiple of 32.
        // For example, size 70 gives 64, so indices 64 to 69 sit in the tail.
        int i2 = i - 1 & (-32);
        int i3 = this.index;
        if (i3 > i2) {
            i3 = i2;
        }
        // Trie height from the shift; for example, rootShift 10 gives 3 levels.
        int i4 = (builder.rootShift / 5) + 1;
        TrieIterator trie = this.trieIterator;
        if (trie == null) {
            this.trieIterator = new TrieIterator(root, i3, i2, i4);
            return;
        }
        // An existing iterator is reused, and its path array grows only when the trie has become
        // taller.
        trie.index = i3;
        trie.size = i2;
        trie.height = i4;
        if (trie.path.length < i4) {
            trie.path = new Object[i4];
        }
        trie.path[0] = root;
        boolean z = i3 == i2;
        trie.isInRightEdge = z;
        // At the right edge, the path is filled for the last trie element, one before index.
        trie.fillPath(i3 - (z ? 1 : 0), 1);
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (hasNext()) {
            int i = this.index;
            this.lastReturnedIndex = i;
            TrieIterator trie = this.trieIterator;
            VectorBuilder builder = this.vector;
            if (trie == null) {
                Object[] tail = builder.tail;
                this.index = i + 1;
                return tail[i];
            }
            if (trie.hasNext()) {
                this.index++;
                return trie.next();
            }
            Object[] tail2 = builder.tail;
            int i2 = this.index;
            this.index = i2 + 1;
            // Past the trie, tail positions are offset by the trie's element count.
            return tail2[i2 - trie.size];
        }
        ThrowingPermissionHandler.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (hasPrevious()) {
            int i = this.index;
            this.lastReturnedIndex = i - 1;
            TrieIterator trie = this.trieIterator;
            VectorBuilder builder = this.vector;
            if (trie == null) {
                Object[] tail = builder.tail;
                int i2 = i - 1;
                this.index = i2;
                return tail[i2];
            }
            int i3 = trie.size;
            // Stepping back from a tail position reads the tail without moving the trie iterator.
            if (i > i3) {
                Object[] tail2 = builder.tail;
                int i4 = i - 1;
                this.index = i4;
                return tail2[i4 - i3];
            }
            this.index = i - 1;
            return trie.previous();
        }
        ThrowingPermissionHandler.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        checkForComodification();
        int i = this.lastReturnedIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.vector.removeAt(i);
        int i2 = this.lastReturnedIndex;
        // After next, the removed slot lies before the cursor, so index steps back; after
        // previous, it already equals index.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = this.vector.getSize();
        this.expectedModCount = this.vector.getModCount();
        this.lastReturnedIndex = -1;
        resetTrieIterator();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastReturnedIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        this.vector.set(i, obj);
        // set keeps lastReturnedIndex, so the same element can be set again or removed.
        this.expectedModCount = this.vector.getModCount();
        resetTrieIterator();
    }
}
