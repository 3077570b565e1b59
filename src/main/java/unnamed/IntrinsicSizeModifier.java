/*
 * Wraps a measurable so that measuring it yields a size taken from the wrapped node's intrinsic
 * width or height instead of a real layout. minMax picks the min or max intrinsic, and widthHeight
 * picks which axis is intrinsic. The other axis takes the constraint's maximum, or 32767 when that
 * axis is unbounded. Every intrinsic query and the parent data pass straight through to the
 * wrapped node.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

public final class IntrinsicSizeModifier implements Measurable {
    public final Measurable measurable;
    public final IntrinsicMinMax minMax;
    public final IntrinsicWidthHeight widthHeight;

    public IntrinsicSizeModifier(Measurable measurable, IntrinsicMinMax minMax, IntrinsicWidthHeight widthHeight) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
    }

    @Override
    public final int minIntrinsicWidth(int h) {
        return measurable.minIntrinsicWidth(h);
    }


    @Override
    public final Placeable measure(long constraints) {
        final IntrinsicWidthHeight width = IntrinsicWidthHeight.Width;
        // Size used for the non-intrinsic axis when the constraints leave it unbounded.
        final int max = 32767;
        // Width mode uses the intrinsic width at the constraint's max height. For example, a
        // bounded max height of 200 in Max mode gives maxIntrinsicWidth(200) by 200.
        if (this.widthHeight == width) {
            int j;
            if (this.minMax == IntrinsicMinMax.Max) {
                j = this.measurable.maxIntrinsicWidth(ConstraintsUtils.maxHeight(constraints));
            } else {
                j = this.measurable.minIntrinsicWidth(ConstraintsUtils.maxHeight(constraints));
            }
            int height = ConstraintsUtils.hasBoundedHeight(constraints) ? ConstraintsUtils.maxHeight(constraints) : max;
            return new PointerInputState(j, height, 0);
        }
        // Height mode mirrors the width case: the height is the intrinsic height at the max width,
        // and the width comes from the constraints, or 32767 when unbounded.
        int intrinsicHeight;
        if (this.minMax == IntrinsicMinMax.Max) {
            intrinsicHeight = this.measurable.maxIntrinsicHeight(ConstraintsUtils.maxWidth(constraints));
        } else {
            intrinsicHeight = this.measurable.minIntrinsicHeight(ConstraintsUtils.maxWidth(constraints));
        }

        int widthValue = ConstraintsUtils.hasBoundedWidth(constraints) ? ConstraintsUtils.maxWidth(constraints) : max;

        return new PointerInputState(widthValue, intrinsicHeight, 0);
    }

    @Override
    public final Object getParentData() {
        return this.measurable.getParentData();
    }

    @Override
    public final int maxIntrinsicWidth(int h) {
        return this.measurable.maxIntrinsicWidth(h);
    }

    @Override
    public final int minIntrinsicHeight(int w) {
        return this.measurable.minIntrinsicHeight(w);
    }

    @Override
    public final int maxIntrinsicHeight(int w) {
        return this.measurable.maxIntrinsicHeight(w);
    }
}
