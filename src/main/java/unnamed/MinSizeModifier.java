/*
 * Measures a child so it is at least a configured minimum width and height, with NaN meaning no
 * minimum on that axis. The configured minimum replaces the incoming one only when the incoming
 * minimum is 0, after N0's result is clamped into 0 to the incoming maximum. Maximums pass
 * through, and the result takes the child's measured size. Methods l, a, D and z raise the child's
 * intrinsic answer to at least N0 of the matching minimum.
 */
package unnamed;

public final class MinSizeModifier extends MeasuringModifier implements androidx.compose.ui.node.f {

    public float minWidth;

    public float minHeight;

    @Override
    public final MeasureResult o(final SizedFactory sizedFactory, final Measurable measurable, long j) {
        boolean widthUnset = Float.isNaN(this.minWidth);
        int clampedHeight = 0;
        int resolvedMinWidth;
        // Example: incoming width range 0 to 100, N0 gives 150 → minimum 100; gives -5 → 0; gives
        // 40 → 40. A nonzero incoming minimum is kept even if it is smaller.
        if (!widthUnset && ConstraintValues.minWidth(j) == 0) {
            int px = sizedFactory.N0(this.minWidth);
            resolvedMinWidth = ConstraintValues.maxWidth(j);
            if (px < 0) {
                px = 0;
            }
            if (px <= resolvedMinWidth) {
                resolvedMinWidth = px;
            }
        } else {
            resolvedMinWidth = ConstraintValues.minWidth(j);
        }
        int maxWidth = ConstraintValues.maxWidth(j);
        int resolvedMinHeight;
        if (!Float.isNaN(this.minHeight) && ConstraintValues.minHeight(j) == 0) {
            int px = sizedFactory.N0(this.minHeight);
            resolvedMinHeight = ConstraintValues.maxHeight(j);
            // Same clamp as width, but the non-negative result goes into clampedHeight, which
            // stays 0 for a negative N0 result.
            if (px >= 0) {
                clampedHeight = px;
            }
            if (clampedHeight <= resolvedMinHeight) {
                resolvedMinHeight = clampedHeight;
            }
        } else {
            resolvedMinHeight = ConstraintValues.minHeight(j);
        }
        final ModifierNode placeable = measurable.measure(ConstraintBuilder.create(resolvedMinWidth, maxWidth, resolvedMinHeight, ConstraintValues.maxHeight(j)));
        int width = placeable.width;
        int height = placeable.height;
        final PlacementAction placementAction = new PlacementAction(placeable, 11);
        return sizedFactory.create(width, height, kotlin.collections.a.F(), placementAction);
    }

    @Override
    public final int l(final androidx.compose.ui.node.k kVar, final Measurable measurable, int i) {
        int iMaxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        float f = this.minHeight;
        // A NaN minimum contributes 0, so the child's answer stands; e.g. child 40 and N0 giving
        // 60 returns 60.
        return Math.max(iMaxIntrinsicHeight, !Float.isNaN(f) ? kVar.N0(f) : 0);
    }

    @Override
    public final int a(final androidx.compose.ui.node.k kVar, final Measurable measurable, int i) {
        int iMinIntrinsicWidth = measurable.minIntrinsicWidth(i);
        float f = this.minWidth;
        return Math.max(iMinIntrinsicWidth, !Float.isNaN(f) ? kVar.N0(f) : 0);
    }

    @Override
    public final int D(final androidx.compose.ui.node.k kVar, final Measurable measurable, int i) {
        int iMinIntrinsicHeight = measurable.minIntrinsicHeight(i);
        float f = this.minHeight;
        return Math.max(iMinIntrinsicHeight, !Float.isNaN(f) ? kVar.N0(f) : 0);
    }

    @Override
    public final int z(final androidx.compose.ui.node.k kVar, final Measurable measurable, int i) {
        int iMaxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        float f = this.minWidth;
        return Math.max(iMaxIntrinsicWidth, !Float.isNaN(f) ? kVar.N0(f) : 0);
    }
}
