/*
 * Iterates a CompactMap's flat array, where each key sits directly before its value, and returns
 * each pair as a MapEntryRef.
 */
package unnamed;

public final class MapEntryIterator extends ArrayIteratorBase {
    public final CompactMap map;

    public MapEntryIterator(CompactMap map) {
        super(1);
        this.map = map;
    }

    @Override
    public final Object next() {
        int index = this.index;
        // The index steps by two: index 4 reads items[4] and items[5], then moves to 6.
        this.index = index + 2;
        Object[] items = this.items;
        Object key = items[index];
        Object value = items[index + 1];
        CompactMap map = this.map;
        return new MapEntryRef(map, key, value);
    }
}
