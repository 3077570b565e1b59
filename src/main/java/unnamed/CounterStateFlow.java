/*
 * Exposes an int counter as a state flow. It reads one slot of the inherited buffer, and writes a
 * new total, under the object's own lock.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class CounterStateFlow extends kotlinx.coroutines.flow.g implements StateFlow {
    @Override
    public final Object getValue() {
        int intValue;
        synchronized (this) {
            Object[] objArr = this.p;
            objArr.getClass();
            // The position is folded into the array by AND-ing it with length minus one; for
            // example, length 8 and position 9 give slot 1.
            int p = ((int) (q + (int) (p() + s - q))) - 1;
            int length = objArr.length - 1;
            Object obj = objArr[length & p];
            intValue = ((Number) obj).intValue();
        }
        return Integer.valueOf(intValue);
    }

    public final void incrementBy(int i) {
        synchronized (this) {
            Object[] objArr = this.p;
            objArr.getClass();
            int p = ((int) (q + (int) (p() + s - q))) - 1;
            int length = objArr.length - 1;
            Object obj = objArr[length & p];
            int intValue = ((Number) obj).intValue();
            // The read and the write sit in one synchronized block, so two concurrent increments
            // cannot both start from the same old value.
            r(i + intValue);
        }
    }

    public CounterStateFlow(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }
}
