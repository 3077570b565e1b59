/*
 * Describes one circular arc of a path by its center, radius, start angle and sweep angle, with
 * both angles in radians. addTo appends the arc to the platform path held in qb. equals, hashCode
 * and toString make it a value type over those four fields.
 */
package unnamed;

import android.graphics.RectF;

public final class ArcSegment implements PathSegment {
    public final PathPoint center;
    public final double radius;
    public final double startAngle;
    public final double sweepAngle;

    public ArcSegment(PathPoint center, double radius, double startAngle, double sweepAngle) {
        this.center = center;
        this.radius = radius;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    @Override
    public final PathPoint endPoint() {
        PathPoint center = this.center;
        double x = center.x;
        PathPoint center2 = this.center;
        double y = center2.y;
        return new PathPoint(x + (this.radius * Math.cos(this.startAngle + this.sweepAngle)), y + (this.radius * Math.sin(this.startAngle + this.sweepAngle)));
    }

    @Override
    public final void addTo(qb path) {
        // The oval passed to arcTo is the square centered on center with side 2 × radius. For
        // example, center (10, 20) and radius 5 give left 5, top 15, right 15, bottom 25, and
        // every coordinate is narrowed to float.
        PathPoint center = this.center;
        double x = center.x;
        double y = center.y;
        // Angles are stored in radians; arcTo expects degrees
        path.a.arcTo(new RectF((float) (x - this.radius), (float) (y - this.radius), (float) (x + this.radius), (float) (y + this.radius)),
                (float) (this.startAngle * 57.29577951308232), (float) (this.sweepAngle * 57.29577951308232));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArcSegment)) {
            return false;
        }
        ArcSegment arcSegment = (ArcSegment) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode values used in hashCode.
        return this.center.equals(arcSegment.center) &&
                Double.compare(this.radius, arcSegment.radius) == 0 &&
                Double.compare(this.startAngle, arcSegment.startAngle) == 0 &&
                Double.compare(this.sweepAngle, arcSegment.sweepAngle) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.sweepAngle) + ((Double.hashCode(this.startAngle) + ((Double.hashCode(this.radius) + (this.center.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Arc(center=" + this.center + ", radius=" + this.radius + ", startAngle=" + this.startAngle + ", sweepAngle=" + this.sweepAngle + ")";
    }
}
