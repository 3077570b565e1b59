/*
 * Span that keeps letterSpacing as a size-independent amount by converting it to ems for both
 * measuring and drawing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Paint spacing is in ems, so the value is divided by size times scaleX: 4 / (20 × 1) =
        // 0.2. A zero size leaves the paint unchanged, avoiding a division by zero.
        float originalSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (originalSize == 0.0F) {
            return;
        } else {
            textPaint.setLetterSpacing(this.letterSpacing / originalSize);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        float originalSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (originalSize == 0.0F) {
            return;
        } else {
            textPaint.setLetterSpacing(this.letterSpacing / originalSize);
        }
    }
}
