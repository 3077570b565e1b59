/*
 * Records float weights per MeasureKey in a ValueTable owned by the wrapped node, creating the
 * table on first write, and forwards g and x0 to that node.
 */
package unnamed;

import java.util.Arrays;

public final class MeasureCache implements ScrollDelegate {
    public final androidx.compose.ui.node.k node;
    public boolean dirty;
    public long minBounds;
    public long maxBounds;

    public MeasureCache(androidx.compose.ui.node.k node) {
        this.node = node;
        // both packed 32-bit halves hold Integer.MAX_VALUE
        this.minBounds = 9223372034707292159L;
        this.maxBounds = 0L;
    }

    /**
     * Keeps three parallel arrays in table, keys in c, weights in d and state bytes in e, with b
     * counting used entries; all three grow together so one index names the same entry in each.
     */
    public final void putWeight(MeasureKey key, float weight) {
        androidx.compose.ui.node.k node = this.node;
        ValueTable table = node.y;
        if (table == null) {
            table = new ValueTable();
            node.y = table;
        }
        int index = ArrayUtils.J0(key, (MeasureKey[]) table.c);
        // A negative result from ArrayUtils.J0 means the key is absent, so it is appended at index
        // b.
        if (index < 0) {
            int size = table.b;
            MeasureKey[] keys = (MeasureKey[]) table.c;
            if (size == keys.length) {
                // A full table doubles, e.g. 8 entries grow to 16.
                int newSize = size * 2;
                table.c = (MeasureKey[]) Arrays.copyOf(keys, newSize);
                table.d = Arrays.copyOf((float[]) table.d, newSize);
                table.e = Arrays.copyOf((byte[]) table.e, newSize);
            }

            // state byte: 3 on insert, 1 on change; 2 is reset to 0 when the value is unchanged
            ((MeasureKey[]) table.c)[size] = key;
            ((byte[]) table.e)[size] = 3;
            ((float[]) table.d)[size] = weight;
            table.b++;
        } else if (((float[]) table.d)[index] == weight) {
            if (((byte[]) table.e)[index] == 2) {
                ((byte[]) table.e)[index] = 0;
            }

        } else {
            ((float[]) table.d)[index] = weight;
            ((byte[]) table.e)[index] = 1;
        }
    }

    @Override
    public final float g() {
        return node.g();
    }

    @Override
    public final float x0() {
        return node.x0();
    }
}
