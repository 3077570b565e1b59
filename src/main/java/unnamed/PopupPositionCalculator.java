/*
 * Places a popup beside an anchor and returns x in the high 32 bits and y in the low 32 bits, the
 * same packing as popupSize and anchorSize. x is pulled back when it falls below 0 or past the
 * limit read from anchorSize; y sits gap above the anchor, or gap below it when negative.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class PopupPositionCalculator implements v14 {
    public final int gap;
    public final long anchorSize;

    public PopupPositionCalculator(int gap, long anchorSize) {
        this.gap = gap;
        this.anchorSize = anchorSize;
    }

    @Override
    public final long o(j52 anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        int left = anchorBounds.a;
        int shift = 0;
        // With a = 100, c() = 50 and a popup width of 30, x = (50 - 30) / 2 + 100 = 110.
        int x = (anchorBounds.c() - ((int) (popupSize >> 32))) / 2 + left;
        int limit = (int) (this.anchorSize >> 32);
        if (x < 0) {
            int overflow = (((int) (popupSize >> 32)) + anchorBounds.a) - limit;
            if (overflow >= 0) {
                shift = overflow;
            }
            x = anchorBounds.a - shift;
        } else if (((int) (popupSize >> 32)) + x > limit) {
            x = anchorBounds.c - ((int) (popupSize >> 32));
            if (x < 0) {
                x = 0;
            }
        }
        // With b = 40, a popup height of 60 and gap 8, y = -28, so the popup moves to d + 8.
        int y = (anchorBounds.b - ((int) (popupSize & 4294967295L))) - this.gap;
        if (y < 0) {
            y = anchorBounds.d + this.gap;
        }
        return (((long) x) << 32) | ((long) y & 4294967295L);
    }
}
