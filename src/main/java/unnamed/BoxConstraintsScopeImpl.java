/*
 * Gives a box's children the incoming packed constraints and a density source so they can read the
 * maximum size in dp, and lets them add alignment to a modifier chain. Equality and hashing use
 * both the density object and the constraints value.
 */
package unnamed;

public final class BoxConstraintsScopeImpl implements AlignableScope {
    public final ScrollDelegate density;
    public final long constraints;

    public BoxConstraintsScopeImpl(SubcomposeScope subcomposeMeasureScope, long j) {
        this.density = subcomposeMeasureScope;
        this.constraints = j;
    }

    public final float getMaxHeight() {
        // An unbounded height yields positive infinity. Otherwise the maximum pixel height is
        // converted to dp through the density field.
        if (!ConstraintsOps.hasBoundedHeight(this.constraints)) {
            return Float.POSITIVE_INFINITY;
        }
        return this.density.toDp(ConstraintsOps.maxHeight(this.constraints));
    }

    public final float getMaxWidth() {
        // This is the width counterpart of getMaxHeight. An unbounded width gives positive
        // infinity, and a bounded one is converted from pixels to dp.
        if (!ConstraintsOps.hasBoundedWidth(this.constraints)) {
            return Float.POSITIVE_INFINITY;
        }
        return this.density.toDp(ConstraintsOps.maxWidth(this.constraints));
    }

    @Override
    public final BallHost align(BallHost modifier, AlignmentSpec alignment) {
        // Returns the result of chaining the given modifier with a new element that carries the
        // alignment.
        return modifier.then(new AlignedChildElement(alignment, androidx.compose.ui.platform.s.a()));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BoxConstraintsScopeImpl)) {
                return false;
            }
            BoxConstraintsScopeImpl other = (BoxConstraintsScopeImpl) obj;
            if (!FormatSizeIcons.areEqual(this.density, other.density) || !ConstraintsOps.same(this.constraints, other.constraints)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same two fields as equals, so equal scopes produce equal hashes.
        return Long.hashCode(this.constraints) + (this.density.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String constraintsText = ConstraintsOps.asString(this.constraints);
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + constraintsText + ")";
    }
}
