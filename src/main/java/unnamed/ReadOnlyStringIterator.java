/*
 * ListIterator that forwards all navigation to delegate and rejects every mutation with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyStringIterator implements ListIterator {
    /**
     * No constructor sets this, so it must be assigned before use; a null delegate makes every
     * navigation call throw NullPointerException.
     */
    public ListIterator delegate;

    public final void add(Object element) {
        // The cast runs before the throw, so a non-String argument raises ClassCastException
        // instead.
        String value = (String) element;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        // Elements are cast to String, so a non-String element throws ClassCastException.
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object element) {
        String value = (String) element;
        throw new UnsupportedOperationException();
    }
}
