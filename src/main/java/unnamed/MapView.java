/*
 * Exposes a HashTrieMapBuilder as a mutable set view. Mode 0 treats elements as Map.Entry pairs,
 * and any other mode treats them as keys. Reads, clearing and removals go straight to the builder,
 * so changes made through the view show in the map and the other way round. Adding is refused in
 * both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends MutableSetBase {
    public final int mode;

    public final HashTrieMapBuilder map;

    public MapView(int mode, HashTrieMapBuilder map) {
        super(0);
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                // Both modes report the map's size, since each key has exactly one entry.
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // Both modes throw, so this view can only be read or shrunk.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                HashTrieMapBuilder target = this.map;
                target.clear();
                return;
            default:
                HashTrieMapBuilder target2 = this.map;
                target2.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                boolean matches = false;
                // An entry matches when its key maps to an equal value; an object that is not a
                // Map.Entry never matches.
                if (obj instanceof Map.Entry) {
                    HashTrieMapBuilder target = this.map;
                    Map.Entry e = (Map.Entry) obj;
                    Object entryKey = e.getKey();
                    Object stored = target.get(entryKey);
                    if (stored != null) {
                        matches = stored.equals(e.getValue());
                    } else if (e.getValue() == null && this.map.containsKey(e.getKey())) {
                        // A null lookup is ambiguous, so containsKey tells a stored null value
                        // apart from a missing key; for example, key k mapped to null matches the
                        // entry (k, null).
                        return true;
                    }
                }
                return matches;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                HashTrieMapBuilder target = this.map;
                return new MapEntryIterator(target);
            default:
                // Key iteration gets a fresh array of eight node iterators for walking the trie.
                TrieNodeIterator[] nodeIterators = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    nodeIterators[i] = new TrieNodeKeyIterator(1);
                }
                HashTrieMapBuilder target2 = this.map;
                return new TrieMapKeyIterator(target2, nodeIterators);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                boolean z = false;
                if (obj instanceof Map.Entry) {
                    HashTrieMapBuilder target = this.map;
                    Map.Entry e = (Map.Entry) obj;
                    Object entryKey = e.getKey();
                    Object entryValue = e.getValue();
                    // Removes the entry only when the key currently maps to the given value, and
                    // returns whether it did.
                    z = target.remove(entryKey, entryValue);
                }
                return z;
            default:
                HashTrieMapBuilder target2 = this.map;
                // The containsKey check supplies the result, which is true only when the key was
                // present before removal.
                if (!target2.containsKey(obj)) {
                    return false;
                }
                this.map.remove(obj);
                return true;
        }
    }
}
