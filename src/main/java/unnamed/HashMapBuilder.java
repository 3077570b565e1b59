/*
 * Mutable builder over a persistent hash trie. It starts from an xw3 map's root and size, applies
 * put, remove, putAll and clear to its own root, and build returns an xw3 for the current
 * contents. Trie operations receive this builder, through which they can report a replaced value
 * in previousValue and size changes via updateSize, and modCount rises with every size change.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class HashMapBuilder extends a2 implements Map, me2 {
    public Object previousValue;
    public int modCount;
    public xw3 persistentMap;
    public nk1 ownership;
    public ny5 root;
    public int count;

    public HashMapBuilder(xw3 persistentMap) {
        this.persistentMap = persistentMap;
        this.ownership = new nk1(18);
        this.root = persistentMap.b;
        this.count = persistentMap.i;
    }

    @Override
    public final Set a() {
        return new ex3(0, this);
    }

    @Override
    public final Set b() {
        return new ex3(1, this);
    }

    @Override
    public final void clear() {
        this.root = ny5.e;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object obj) {
        // A null key is hashed as 0 here and in every other lookup or update.
        return this.root.d(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public final int e() {
        return this.count;
    }

    @Override
    public final Collection f() {
        return new o10(3, this);
    }

    public xw3 build() {
        xw3 result;
        ny5 currentRoot = this.root;
        xw3 previous = this.persistentMap;
        // When the root is unchanged since the last built map, that same map instance is returned;
        // otherwise a new xw3 is made and a fresh ownership object is created.
        if (currentRoot == previous.b) {
            result = previous;
        } else {
            this.ownership = new nk1(18);
            result = new xw3(this.root, e());
        }
        this.persistentMap = result;
        return result;
    }

    @Override
    public Object get(Object obj) {
        return this.root.g(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    public xw3 snapshot() {
        return build();
    }

    public final void updateSize(int size) {
        this.count = size;
        this.modCount++;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // previousValue is cleared first, so a key that was not present returns null.
        this.previousValue = null;
        this.root = this.root.l(obj != null ? obj.hashCode() : 0, obj, obj2, 0, this);
        return this.previousValue;
    }

    @Override
    public final void putAll(Map map) {
        xw3 other;
        xw3 persistent = map instanceof xw3 ? (xw3) map : null;
        if (persistent == null) {
            HashMapBuilder builder = map instanceof HashMapBuilder ? (HashMapBuilder) map : null;
            other = builder != null ? builder.build() : null;
        } else {
            other = persistent;
        }
        // An xw3, or another builder after it has been built, is merged node by node; any other
        // map falls back to the superclass's putAll.
        if (other == null) {
            super.putAll(map);
            return;
        }
        // Merge the trie directly; the counter collects keys present in both maps
        yv0 counter = new yv0();
        counter.a = 0;
        int size = this.count;
        ny5 currentRoot = this.root;
        ny5 otherRoot = other.b;
        this.root = currentRoot.m(otherRoot, 0, counter, this);
        // The new size is both counts minus the shared keys: 3 here plus 4 in other with 1 shared
        // gives 6. updateSize runs only when this differs from the old size, so merging only keys
        // that already exist leaves modCount unchanged.
        int combinedSize = other.i + size;
        int duplicates = counter.a;
        if (size != combinedSize - duplicates) {
            updateSize(combinedSize - duplicates);
        }
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        int size = e();
        ny5 newRoot = this.root.o(obj != null ? obj.hashCode() : 0, obj, obj2, 0, this);
        // A null root from the trie means it emptied, and the shared empty node ny5.e takes its
        // place.
        if (newRoot == null) {
            newRoot = ny5.e;
        }
        this.root = newRoot;
        // Returns true only if the trie call changed the size, that is, only if the pair was
        // removed.
        return size != e();
    }

    @Override
    public Object remove(Object obj) {
        this.previousValue = null;
        ny5 newRoot = this.root.n(obj != null ? obj.hashCode() : 0, obj, 0, this);
        if (newRoot == null) {
            newRoot = ny5.e;
        }
        this.root = newRoot;
        return this.previousValue;
    }
}
