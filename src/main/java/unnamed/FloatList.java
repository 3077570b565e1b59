/*
 * Growable list of primitive floats. content is the backing array and size counts the slots in
 * use. Slots past size are spare capacity, and get, equals, hashCode and the string form ignore
 * them.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList {
    public float[] content;
    public int size;

    public FloatList(int i) {
        // A zero capacity reuses the shared FloatArrays.EMPTY array instead of allocating a new
        // one.
        this.content = i == 0 ? FloatArrays.EMPTY : new float[i];
    }

    public static String joinToString(FloatList floatList, int i) {
        // Flag bit 2 drops the opening bracket and bit 4 drops the closing one. toString passes
        // 25, which has neither bit set, so a list holding 1.0 and 2.5 prints as [1.0, 2.5].
        String str = (i & 2) != 0 ? "" : "[";
        String str2 = (i & 4) == 0 ? "]" : "";
        floatList.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) str);
        float[] fArr = floatList.content;
        int i2 = floatList.size;
        for (int i3 = 0; i3 < i2; i3++) {
            float f = fArr[i3];
            if (-1 == i3) {
                sb.append((CharSequence) "...");
                break;
            }
            if (i3 != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(f);
        }
        sb.append((CharSequence) str2);
        return sb.toString();
    }

    public final void add(float f) {
        int i = this.size + 1;
        float[] fArr = this.content;
        if (fArr.length < i) {
            // The array grows to the larger of the needed size and one and a half times the old
            // length. For example, a full 4-slot array becomes 6 and a full 1-slot array becomes
            // 2.
            this.content = Arrays.copyOf(fArr, Math.max(i, (fArr.length * 3) / 2));
        }
        float[] fArr2 = this.content;
        int i2 = this.size;
        fArr2[i2] = f;
        this.size = i2 + 1;
    }

    public final float get(int i) {
        if (i < 0 || i >= this.size) {
            // An index outside 0..size-1 is reported through Errors.throwIndexOutOfBounds instead
            // of reading a spare slot.
            Errors.throwIndexOutOfBounds("Index must be between 0 and size");
            return 0.0f;
        }
        return this.content[i];
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatList)) {
            return false;
        }
        FloatList other = (FloatList) obj;
        int i = other.size;
        int i2 = this.size;
        if (i != i2) {
            return false;
        }
        float[] fArr = this.content;
        float[] fArr2 = other.content;
        // Only the first size slots are compared, walking from range.first to range.last
        // inclusive. An empty range means both lists are empty, so they are equal.
        IntProgressionResult range = RangeUtils.until(0, i2);
        int integer = range.first;
        int integer2 = range.last;
        if (integer > integer2) {
            return true;
        }
        while (fArr[integer] == fArr2[integer]) {
            if (integer == integer2) {
                return true;
            }
            integer++;
        }
        return false;
    }

    public final int hashCode() {
        float[] fArr = this.content;
        int count = this.size;
        int i = 0;
        for (int i2 = 0; i2 < count; i2++) {
            // Each element's hash is multiplied by 31 and added to the total, so the result does
            // not depend on element order.
            i += Float.hashCode(fArr[i2]) * 31;
        }
        return i;
    }

    public final String toString() {
        return joinToString(this, 25);
    }
}
