/*
 * Holds the four control points of a cubic Bézier curve as a value object, with equality, hashing
 * and text form built from all four points.
 */
package unnamed;

public final class CubicBezier {
    public final Point1D p0;
    public final Point1D p1;
    public final Point1D p2;
    public final Point1D p3;

    public CubicBezier(Point1D p0, Point1D p1, Point1D p2, Point1D p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CubicBezier)) {
            return false;
        }
        CubicBezier cubicBezier = (CubicBezier) obj;
        // Points are compared position by position from p0 to p3, so the same points in another
        // order are unequal. All four must be non-null.
        return this.p0.equals(cubicBezier.p0) && this.p1.equals(cubicBezier.p1) && this.p2.equals(cubicBezier.p2) && this.p3.equals(cubicBezier.p3);
    }

    @Override
    public final int hashCode() {
        // Combines the four point hashes with multiplier 31, so equal curves always hash equally.
        return (((((this.p0.hashCode() * 31) + this.p1.hashCode()) * 31) + this.p2.hashCode()) * 31) + this.p3.hashCode();
    }

    @Override
    public final String toString() {
        return "CubicBezier(p0=" + this.p0 + ", p1=" + this.p1 + ", p2=" + this.p2 + ", p3=" + this.p3 + ")";
    }
}
