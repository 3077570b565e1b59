package unnamed;

/**
 * Value type for a quadratic path segment; equality, hash and text all use the four coordinates.
 */
public final class QuadToSegment extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(float f, float f2, float f3, float f4) {
        super(1);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, and the hash
     * follows the same rule.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToSegment)) {
            return false;
        }
        QuadToSegment quadToSegment = (QuadToSegment) obj;
        if (Float.compare(this.x1, quadToSegment.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, quadToSegment.y1) != 0) {
            return false;
        }
        return Float.compare(this.x2, quadToSegment.x2) == 0 && Float.compare(this.y2, quadToSegment.y2) == 0;
    }

    public final int hashCode() {
        // Folds x1, y1, x2 and y2 in that order with multiplier 31.
        return Float.hashCode(this.y2) + CodeHelpers.hashFloat(this.x2, CodeHelpers.hashFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        return CodeHelpers.startBuilder("QuadTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=")
                .append(this.y2).append(")").toString();
    }
}
