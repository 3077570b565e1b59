/*
 * Iterator over an arithmetic progression from first to last by step; it counts down when step is
 * not positive.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, ie2 {
    public final int last;
    public boolean hasRemaining;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else if (first >= last) {
            z = true;
        }
        this.hasRemaining = z;
        // An empty range leaves nextValue on last with hasRemaining false, so nextInt goes
        // straight to its exhausted branch. Example: first 1, last 5, step 2 yields 1, 3, 5.
        this.nextValue = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int i = this.nextValue;
        // Reaching last clears hasRemaining, so last is returned exactly once; any further call
        // goes to xe1.d().
        if (i != this.last) {
            this.nextValue = this.step + i;
            return i;
        }
        if (this.hasRemaining) {
            this.hasRemaining = false;
            return i;
        }
        xe1.d();
        return 0;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
