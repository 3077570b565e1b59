/*
 * Presents a HashObjectSet created by the constructor as a java.util.Collection, forwarding
 * single-element add, remove and contains, as well as clear, removeAll and retainAll, to it.
 * addAll and removeIf always throw UnsupportedOperationException, so additions must go element by
 * element through add. Size and emptiness read the set's size field, and toArray delegates to
 * ComposeUtils2 over this collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ReadOnlySetCollection implements Collection, MutableCollectionMarker {
    public final HashObjectSet set;

    @Override
    public final boolean add(Object obj) {
        return this.set.add(obj);
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        this.set.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.set.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // Returns false at the first element the set lacks; an empty argument yields true.
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!this.set.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public ReadOnlySetCollection() {
        HashObjectSet a = ObjectSets.newMutableSet();
        this.set = a;
    }

    @Override
    public final boolean isEmpty() {
        return this.set.size == 0;
    }

    @Override
    public final Iterator iterator() {
        // Iteration goes through androidx.collection.b built over an ObjectSetWrapper of the set.
        return new androidx.collection.b(new ObjectSetWrapper(this.set));
    }

    @Override
    public final boolean remove(Object obj) {
        return this.set.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        return this.set.removeAll(elements);
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        return this.set.retainAll(elements);
    }

    @Override
    public final int size() {
        return this.set.size;
    }

    @Override
    public final Object[] toArray() {
        return ComposeUtils2.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ComposeUtils2.toTypedArray(this, array);
    }
}
