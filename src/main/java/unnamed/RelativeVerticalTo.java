/*
 * Path command that moves vertically by dy relative to the current point. Equality uses
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0; this matches Float.hashCode.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3); 
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }

        return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    public final String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }
}
