/*
 * A date-time field format whose padding is always ZERO; equality and hash depend only on that
 * padding, so all instances compare equal.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public final class PaddingFormat4 extends kotlinx.datetime.internal.format.f {
    public final Padding padding;

    public PaddingFormat4() {
        super(kotlinx.datetime.format.j.a, 2, null);
        Padding padding = Padding.ZERO;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PaddingFormat4) && this.padding == ((PaddingFormat4) obj).padding;
    }

    @Override
    public final int hashCode() {
        return this.padding.hashCode();
    }
}
