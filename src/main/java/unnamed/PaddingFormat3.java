package unnamed;

import kotlinx.datetime.format.Padding;

public final class PaddingFormat3 extends kotlinx.datetime.internal.format.e {
    public final Padding padding;

    public PaddingFormat3() {
        super(kotlinx.datetime.format.a.a, 4, null);
        this.padding = Padding.ZERO;
    }

    @Override
    public final boolean equals(Object obj) {
        // padding is set to ZERO in every instance, so any two instances compare equal.
        return (obj instanceof PaddingFormat3) && this.padding == ((PaddingFormat3) obj).padding;
    }

    @Override
    public final int hashCode() {
        // The false term is constant, so the hash depends only on padding, matching equals.
        return Boolean.hashCode(false) + (this.padding.hashCode() * 31);
    }
}
