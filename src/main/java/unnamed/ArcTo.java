/*
 * A path segment value for an elliptical arc: two radii, a rotation theta, two flags and a start
 * point. Instances are immutable, and equals, hashCode and toString cover all seven fields.
 */
package unnamed;

public final class ArcTo extends PathSegment {

    public final float arcStartX;
    public final float arcStartY;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float theta;
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;

    /**
     * Parameter order is both radii, theta, the two flags, then the start point. This differs from
     * the field declaration order, so positional calls must follow this list.
     */
    public ArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArcTo)) return false;
        ArcTo arcTo = (ArcTo) other;
        // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
        // -0.0f differ. This matches Float.hashCode below, so equal objects always have equal
        // hashes.
        return Float.compare(this.horizontalEllipseRadius, arcTo.horizontalEllipseRadius) == 0 &&
                Float.compare(this.verticalEllipseRadius, arcTo.verticalEllipseRadius) == 0 &&
                Float.compare(this.theta, arcTo.theta) == 0 &&
                this.isMoreThanHalf == arcTo.isMoreThanHalf &&
                this.isPositiveArc == arcTo.isPositiveArc &&
                Float.compare(this.arcStartX, arcTo.arcStartX) == 0 &&
                Float.compare(this.arcStartY, arcTo.arcStartY) == 0;
    }

    @Override
    public final int hashCode() {
        // A standard 31-multiplier fold over the fields, in the same order that equals checks
        // them.
        int result = Float.hashCode(this.horizontalEllipseRadius);
        result = 31 * result + Float.hashCode(this.verticalEllipseRadius);
        result = 31 * result + Float.hashCode(this.theta);
        result = 31 * result + Boolean.hashCode(this.isMoreThanHalf);
        result = 31 * result + Boolean.hashCode(this.isPositiveArc);
        result = 31 * result + Float.hashCode(this.arcStartX);
        return 31 * result + Float.hashCode(this.arcStartY);
    }

    @Override
    public final String toString() {
        // Prints every field by name, for example ArcTo(horizontalEllipseRadius=1.0,
        // verticalEllipseRadius=2.0, ...), ending with arcStartY.
        StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=");
        sb.append(this.horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=");
        sb.append(this.verticalEllipseRadius);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", isMoreThanHalf=");
        sb.append(this.isMoreThanHalf);
        sb.append(", isPositiveArc=");
        sb.append(this.isPositiveArc);
        sb.append(", arcStartX=");
        sb.append(this.arcStartX);
        sb.append(", arcStartY=");
        sb.append(this.arcStartY);
        sb.append(")");
        return sb.toString();
    }
}
