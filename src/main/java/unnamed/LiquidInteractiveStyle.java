/*
 * Immutable value describing how an interactive control reacts: a press scale, a maximum drag
 * scale, a translation damping factor and a highlight switch. The two-argument constructor fills
 * in damping 0.05 and highlight on. Equality, hash and string form all cover the four fields.
 */
package unnamed;

/**
 * 控件交互效果。
 */
public final class LiquidInteractiveStyle {
    public final float pressScalePx;
    public final float maxDragScalePx;
    public final float translationDamping;
    public final boolean highlightEnabled;

    public LiquidInteractiveStyle(float pressScalePx, float maxDragScalePx, float translationDamping, boolean highlightEnabled) {
        this.pressScalePx = pressScalePx;
        this.maxDragScalePx = maxDragScalePx;
        this.translationDamping = translationDamping;
        this.highlightEnabled = highlightEnabled;
    }

    public LiquidInteractiveStyle(float pressScalePx, float maxDragScalePx) {
        // Shorthand for the common case, e.g. (4, 8) equals (4, 8, 0.05f, true).
        this(pressScalePx, maxDragScalePx, 0.05f, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LiquidInteractiveStyle) {
                LiquidInteractiveStyle that = (LiquidInteractiveStyle) obj;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which keeps equals consistent with Float.hashCode.
                if (Float.compare(this.pressScalePx, that.pressScalePx) == 0
                        && Float.compare(this.maxDragScalePx, that.maxDragScalePx) == 0
                        && Float.compare(this.translationDamping, that.translationDamping) == 0
                        && this.highlightEnabled == that.highlightEnabled) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31 before
        // the next field, so field order changes the result.
        int hash = Float.hashCode(this.pressScalePx) * 31;

        int hash2 = (Float.hashCode(this.maxDragScalePx) + hash) * 31;
        int hash3 = (Float.hashCode(this.translationDamping) + hash2) * 31;
        return Boolean.hashCode(this.highlightEnabled) + hash3;
    }

    @Override
    public final String toString() {
        // Both scale values are printed with a .dp suffix; damping and highlight are appended
        // without a unit.
        StringBuilder builder = new StringBuilder("LiquidInteractiveStyle(pressScalePx="
                + this.pressScalePx + ".dp" + ", maxDragScalePx="
                + this.maxDragScalePx + ".dp" + ", translationDamping=");
        builder.append(this.translationDamping);
        builder.append(", highlightEnabled=");
        builder.append(this.highlightEnabled);
        builder.append(")");
        return builder.toString();
    }
}
