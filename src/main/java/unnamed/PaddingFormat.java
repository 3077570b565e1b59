/*
 * A kotlinx datetime format node built from the superclass with kotlinx.datetime.format.j.b, 2 and
 * null, fixed to zero padding; equality and hashing use only the padding.
 */
package unnamed;

import kotlinx.datetime.format.Padding;

public final class PaddingFormat extends kotlinx.datetime.internal.format.f {
    public final Padding padding;

    public PaddingFormat() {
        super(kotlinx.datetime.format.j.b, 2, null);
        this.padding = Padding.ZERO;
    }

    public final boolean equals(Object o) {
        return o instanceof PaddingFormat && this.padding == ((PaddingFormat) o).padding;
    }

    public final int hashCode() {
        return this.padding.hashCode();
    }
}
