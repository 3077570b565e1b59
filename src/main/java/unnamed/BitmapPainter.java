/*
 * Draws a bitmap image into the current draw area with a stored alpha, color filter and filter
 * quality. The constructor checks the packed source size against the bitmap's dimensions before
 * the painter can be used. applyAlpha and applyColorFilter only store values; onDraw reads them on
 * each draw. Equality and hashing use the image, source size and filter quality, but not alpha or
 * color filter.
 */
package unnamed;

public final class BitmapPainter extends Painter {
    public final ImageResource image;
    /**
     * Packed source size: the width is in the high 32 bits and the height in the low 32 bits.
     */
    public final long srcSize;
    public ColorFilter colorFilter;
    public final long size;
    public float alpha;
    public int filterQuality;

    public BitmapPainter(ImageResource imageResource, long j) {
        this.image = imageResource;
        this.srcSize = j;
        // Filter quality starts at 1, which toString shows as "Low".
        this.filterQuality = 1;
        // For example, j = (100L << 32) | 50 unpacks to width 100 and height 50. Both must be
        // non-negative and no larger than the bitmap's width and height, or failRequirement is
        // called.
        int i = (int) (j >> 32);
        if (i >= 0) {
            int i2 = (int) (j & 4294967295L);
            if (i2 >= 0 && i <= imageResource.bitmap.getWidth() && i2 <= imageResource.bitmap.getHeight()) {
                this.size = j;
                this.alpha = 1.0f;
                return;
            }
        }
        Errors.failRequirement("Failed requirement.");
        throw null;
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter bitmapPainter = (BitmapPainter) obj;
        ImageResource image = bitmapPainter.image;
        if (!FormatSizeIcons.equals(this.image, image)) {
            return false;
        }
        // The source offset is fixed at zero in this class, so both sides of this check are 0L.
        if (!PackedOffset.isSamePacked(0L, 0L)) {
            return false;
        }
        if (!PackedSize.isSamePacked(this.srcSize, bitmapPainter.srcSize)) {
            return false;
        }
        return this.filterQuality == bitmapPainter.filterQuality;
    }

    @Override
    public final long getIntrinsicSize() {
        return AppUtils.toRawFloatBits(this.size);
    }

    @Override
    public final void onDraw(androidx.compose.ui.graphics.drawscope.a aVar) {
        // aVar.b() packs the draw size as two float bit patterns. Each half is rounded to an int
        // and repacked as width << 32 | height, so 120.6 x 40.2 becomes 121 x 40.
        long j = (long) Math.round(Float.intBitsToFloat((int) (aVar.b() >> 32))) << 32;
        long round = 4294967295L & ((long) Math.round(Float.intBitsToFloat((int) (aVar.b() & 4294967295L))));
        float f = this.alpha;
        ColorFilter colorFilter = this.colorFilter;
        int i = this.filterQuality;
        androidx.compose.ui.graphics.drawscope.a.t0(aVar, this.image, this.srcSize, round | j, f, colorFilter, i, 328);
    }

    @Override
    public final int hashCode() {
        // The hash folds in the image, the zero offset, srcSize and filterQuality, the same fields
        // equals compares, so equal painters hash alike.
        int combined = CodeHelpers.hashLong(CodeHelpers.hashLong(this.image.hashCode() * 31, 0L, 31), this.srcSize, 31);
        return Integer.hashCode(this.filterQuality) + combined;
    }

    public final String toString() {
        String offsetString = PackedOffset.toDisplayString(0L);
        String sizeString = PackedSize.toDisplayString(this.srcSize);
        int i = this.filterQuality;
        // Filter quality codes 0 to 3 map to None, Low, Medium and High; any other value prints as
        // Unknown.
        String filterString = i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : "Unknown";
        return CodeHelpers.appendStrings(new StringBuilder("BitmapPainter(image=").append(this.image)
                .append(", srcOffset=").append(offsetString).append(", srcSize="), sizeString, ", filterQuality=",
                filterString, ")");
    }
}
