/*
 * Immutable pair of a stroke width and a solid brush, compared by value. Widths are compared
 * through Modifier2.areEqual and printed with Modifier2.format.
 */
package unnamed;

public final class BorderStroke {
    public final float width;
    public final SolidBrush brush;

    public BorderStroke(float f, SolidBrush solidBrush) {
        this.width = f;
        this.brush = solidBrush;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BorderStroke) && Modifier2.areEqual(this.width, ((BorderStroke) obj).width) && this.brush.equals(((BorderStroke) obj).brush);
    }

    public final int hashCode() {
        // Adds the brush hash to 31 times the width's float hash.
        return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
    }

    public final String toString() {
        return "BorderStroke(width=" + Modifier2.format(this.width) + ", brush=" + this.brush + ")";
    }
}
