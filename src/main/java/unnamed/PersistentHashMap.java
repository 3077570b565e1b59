/*
 * Immutable map backed by a ny5 root and a stored entry count. containsKey and get hash the key,
 * with null hashing to 0, and delegate to the root with 0 as the second argument. withEntry asks
 * the root for an updated node and returns this same map when the root returns null. a and b
 * return jx3 set views in modes 0 and 1, and f returns an o53 collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends w1 implements Map, ie2 {
    /**
     * Shared empty instance over ny5.e with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(ny5.e, 0);
    public final ny5 root;
    public final int size;

    public PersistentHashMap(ny5 root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override
    public final Set a() {
        return new jx3(this, 0);
    }

    @Override
    public final Set b() {
        return new jx3(this, 1);
    }

    @Override
    public boolean containsKey(Object key) {
        return this.root.d(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final int e() {
        return this.size;
    }

    @Override
    public final Collection f() {
        return new o53(2, this);
    }

    public ax3 entryView() {
        return new ax3(this);
    }

    @Override
    public Object get(Object key) {
        return this.root.g(key != null ? key.hashCode() : 0, 0, key);
    }

    public ax3 entryIterable() {
        return entryView();
    }

    public final PersistentHashMap withEntry(Object key, ds2 edit) {
        t8 result = this.root.u(key != null ? key.hashCode() : 0, 0, key, edit);
        if (result == null) {
            return this;
        }
        // result.b is added to the size, so a 5-entry map with b = 1 yields size 6.
        return new PersistentHashMap((ny5) result.c, this.size + result.b);
    }
}
