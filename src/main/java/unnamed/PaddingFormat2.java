/*
 * Fixed kotlinx-datetime format directive whose padding is always ZERO. Equality and hash depend
 * only on that padding, so all instances are equal to one another.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public final class PaddingFormat2 extends kotlinx.datetime.internal.format.f {
    public final Padding padding;

    public PaddingFormat2() {
        super(kotlinx.datetime.format.i.c, 2, null);
        this.padding = Padding.ZERO;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingFormat2)) {
            return false;
        } else {
            Padding other = ((PaddingFormat2) obj).padding;
            if (this.padding == other) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return padding.hashCode();
    }
}
