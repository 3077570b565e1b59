package unnamed;

import android.graphics.Paint;

public final class PaintHelper {
    public static final PaintHelper INSTANCE = new PaintHelper();

    public final long readColor(Paint paint) {
        int i = Color2.defaultId;
        long colorLong = paint.getColorLong();
        // Clears the six low bits, keeping the rest of the packed color.
        long j = colorLong & (~63);
        // The low 6 bits hold the color space id; ids from 16 upwards are shifted by one.
        long j2 = colorLong & 63;
        // Ids 0 to 15 return unchanged; id 16 becomes 17 and id 20 becomes 21, with the upper bits
        // untouched.
        if (j2 < 16) {
            return colorLong;
        }
        return j | (j2 + 1);
    }

    public final void applyBlendMode(Paint paint, int i) {
        paint.setBlendMode(BlendModes.toPlatformBlendMode(i));
    }

    public final void applyColor(Paint paint, long j) {
        paint.setColor(ColorListUtils.toArgb(j));
    }
}
