/*
 * Keeps entries in a chain from head to tail, with a size count and a hash map, and iterates them
 * in chain order. Each iterator it creates is recorded as a key in a weak map, so that map holds
 * no strong reference to it. Equality, hashing and the text form all walk the chain through such
 * iterators, so each of these calls registers one more iterator.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class IterableLinkedMap implements Iterable {

    public final WeakHashMap iterators = new WeakHashMap<>();
    public int size = 0;
    public ListNode head;
    public ListNode tail;

    public final HashMap indexMap = new HashMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap iterableLinkedMap = (IterableLinkedMap) obj;
        // Sizes are compared first, so chains of different lengths fail without a walk.
        if (size != iterableLinkedMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = iterableLinkedMap.iterator();
        while (true) {
            ListNodeIterator listNodeIterator = (ListNodeIterator) it;
            if (!listNodeIterator.hasNext()) {
                break;
            }
            ListNodeIterator listNodeIterator2 = (ListNodeIterator) it2;
            if (!listNodeIterator2.hasNext()) {
                break;
            }
            Map.Entry next = (Map.Entry) listNodeIterator.next();
            Object next2 = listNodeIterator2.next();
            // Entries are compared pairwise in chain order, so the same entries in a different
            // order make the two maps unequal.
            if (next == null && next2 != null) {
                return false;
            }
            if (next != null && !next.equals(next2)) {
                return false;
            }
        }
        ListNodeIterator listNodeIterator3 = (ListNodeIterator) it;
        // If either iterator still has entries, one chain is longer than the other.
        if (listNodeIterator3.hasNext()) {
            return false;
        }
        ListNodeIterator listNodeIterator4 = (ListNodeIterator) it2;
        if (listNodeIterator4.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (true) {
            ListNodeIterator listNodeIterator = (ListNodeIterator) it;
            if (!listNodeIterator.hasNext()) {
                return i;
            }
            // Sums the entry hashes, which ignores order and stays consistent with equals; an
            // empty map gives 0.
            i += ((Map.Entry) listNodeIterator.next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        ListNodeIterator listNodeIterator = new ListNodeIterator(head, tail, 0);
        iterators.put(listNodeIterator, Boolean.FALSE);
        return listNodeIterator;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            ListNodeIterator listNodeIterator = (ListNodeIterator) it;
            if (!listNodeIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) listNodeIterator.next()).toString());
            // The separator is added only before another entry, which gives "[a, b]", and "[]"
            // when the map is empty.
            if (listNodeIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
