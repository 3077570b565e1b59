/*
 * Insertion-ordered mutable set that changes its storage with its size: a bare element for one, an
 * Object array for two to four, and a LinkedHashSet from five on. size alone selects the
 * representation in add, contains and iterator, so it must always match what elements holds. clear
 * resets the two together.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SmallObjectSet extends BaseMutableSet {
    public static final int KIND_EMPTY;

    static {
        KIND_EMPTY = 0;
    }

    public int size;
    // One element itself, an Object[] for two to four elements, or a LinkedHashSet beyond that.
    public Object elements;

    public SmallObjectSet(int val) {
        super(0);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final boolean add(Object e) {
        int currentSize = this.size;
        if (currentSize != 0) {
            Object elements = this.elements;
            if (currentSize == 1) {
                // Going from one element to two wraps the stored element and e in a two-slot
                // array, unless they are equal.
                if (Objects2.equals(elements, e)) {
                    return false;
                }
                Object[] array = {this.elements, e};
                this.elements = array;
            } else if (currentSize < 5) {
                elements.getClass();
                Object[] oldElements = (Object[]) elements;
                if (ArrayUtils.contains(e, oldElements)) {
                    return false;
                }
                Object newElements;
                // At size 4 a fifth distinct element switches to a LinkedHashSet: the four array
                // entries go in order, then e. For example, [a,b,c,d] plus e gives {a,b,c,d,e}.
                if (this.size == 4) {
                    Object[] copied = Arrays.copyOf(oldElements, oldElements.length);
                    LinkedHashSet set = new LinkedHashSet(kotlin.collections.a.I(copied.length));
                    ArrayUtils.addAllTo(copied, set);
                    set.add(e);
                    newElements = set;
                } else {
                    // Below four the array grows by one slot per add, so its length always equals
                    // size. For example, [a,b] plus e gives [a,b,e] of length 3.
                    Object[] copied = Arrays.copyOf(oldElements, this.size + 1);
                    copied[copied.length - 1] = e;
                    newElements = copied;
                }
                this.elements = newElements;
            } else {
                elements.getClass();
                // Past four the set's own add decides duplicates, and size grows only when that
                // add returns true.
                if (!MiscUtils.asMutableSet(elements).add(e)) {
                    return false;
                }
            }
        } else {
            // The first element is stored bare rather than in an array.
            this.elements = e;
        }
        // Every duplicate path returns before this line, so a duplicate never changes size.
        this.size++;
        return true;
    }

    @Override
    public final void clear() {
        this.elements = null;
        this.size = 0;
    }

    @Override
    public final boolean contains(Object e) {
        if (this.getSize() == 0) {
            return false;
        } else if (this.getSize() == 1) {
            return (Objects2.equals(this.elements, e));
        } else {
            int currentSize = this.getSize();
            // Sizes 2 to 4 are searched linearly in the array, and larger sizes use the set
            // lookup.
            if (currentSize < 5) {
                Object elements = this.elements;
                elements.getClass();
                return ArrayUtils.contains(e, (Object[]) elements);
            } else {
                Object elements = this.elements;
                elements.getClass();
                return ((Set) elements).contains(e);
            }
        }
    }

    @Override
    public final Iterator iterator() {
        int currentSize = this.size;
        if (currentSize == 0) {
            return Collections.EMPTY_SET.iterator();
        } else {
            Object elements = this.elements;
            if (currentSize == 1) {
                return new SingleValueIterator(1, elements);
            } else if (currentSize < 5) {
                elements.getClass();
                Object[] oldElements = (Object[]) elements;
                return new ObjectArrayIterator(oldElements);
            } else {
                elements.getClass();
                return MiscUtils.asMutableSet(elements).iterator();
            }
        }
    }
}
