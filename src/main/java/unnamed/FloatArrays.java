/*
 * Provides a shared zero-length float array. The static initializer also sizes and marks an empty
 * hash table, whose arrays are then dropped.
 */
package unnamed;

import java.util.Arrays;

public abstract class FloatArrays {
    public static final float[] EMPTY;

    static {
        // Lays out an empty hash table; only the empty array is kept
        long[] metadata = HashMaps.EMPTY_GROUP;
        int initialCapacity = HashMaps.sizeFor(0);
        int capacity;
        if (initialCapacity > 0) {
            capacity = Math.max(7, HashMaps.normalizeCapacity(initialCapacity));
        } else {
            capacity = 0;
        }
        if (capacity != 0) {
            // Worked number: a capacity of 7 gives (7 + 15 & ~7) >> 3 = 2 metadata words.
            int size = (capacity + 15 & ~7) >> 3;
            metadata = new long[size];
            Arrays.fill(metadata, 0, size, -9187201950435737472L);
        }
        int index = capacity >> 3;
        int shift = (capacity & 7) << 3;
        long group = metadata[index];
        // For capacity 7, the 0xFF byte goes into word 0 at shift 56, which is its top byte.
        long sentinel = 255L << shift;
        metadata[index] = group & ~sentinel | sentinel;
        float[] values = new float[capacity];
        EMPTY = new float[0];
    }
}
