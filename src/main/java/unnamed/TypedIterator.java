/*
 * A read-only iterator over a PersistentOrderedMap that walks its keys in linked order and yields
 * entries, keys or values depending on kind. Every kind wraps the same kind of LinkedKeyIterator
 * started at the map's first key, so only next differs between them, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class TypedIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final LinkedKeyIterator delegate;

    public TypedIterator(PersistentOrderedMap map, int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new LinkedKeyIterator(map.firstKey, map.entries, 0);
                break;
            case 2:
                this.delegate = new LinkedKeyIterator(map.firstKey, map.entries, 0);
                break;
            default:
                this.delegate = new LinkedKeyIterator(map.firstKey, map.entries, 0);
        }

    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            default:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            case 2:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        LinkedKeyIterator delegate = this.delegate;
        switch (kind) {
            case 0: {
                // The key is taken from nextKey before advance is called; the value comes from
                // what advance returns.
                Object key = delegate.nextKey;
                Object value = delegate.advance().value;
                return new EntryView(key, 1, value);
            }
            case 1: {
                Object key = delegate.nextKey;
                delegate.advance();
                return key;
            }
            // Kind 0 yields EntryView objects, kind 1 yields keys, and kind 2 or any other number
            // yields values.
            default:
                return delegate.advance().value;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

}
