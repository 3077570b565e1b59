/*
 * Radial gradient brush defined by colors, optional stops, a packed center and a radius.
 * interpolate blends toward another radial gradient, treating null as an unspecified solid and
 * spreading a solid brush over every stop. createShader resolves an unspecified or infinite center
 * and an infinite radius against the draw size, then builds a native or legacy RadialGradient
 * depending on API level. equals, hashCode and toString use all four fields.
 */
package unnamed;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class RadialGradientBrush extends BaseBrush implements FloatInterpolator2 {
    public final List colors;
    public final List stops;
    /**
     * Packs two floats, x in the high 32 bits and y in the low 32 bits, as createShader unpacks
     * them.
     */
    public final long center;
    /**
     * POSITIVE_INFINITY makes createShader use half of SizeUtils.getMinDimension for the given
     * size.
     */
    public final float radius;

    public RadialGradientBrush(List list, List list2, long j, float f) {
        this.colors = list;
        this.stops = list2;
        this.center = j;
        this.radius = f;
    }

    @Override
    public final Object interpolate(Object obj, float f) {
        if (obj == null) {
            obj = new SolidBrush(Color2.UNSPECIFIED);
        }
        boolean isSolid = obj instanceof SolidBrush;
        List list = this.colors;
        if (isSolid) {
            // A solid brush is spread over every color stop before interpolating
            ArrayList arrayList = new ArrayList(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((Color2) list.get(i)).getClass();
                long color = ((SolidBrush) obj).color;
                // For three colors and a solid brush of color c, the list becomes c, c, c, and
                // this brush's stops, center and radius are kept.
                arrayList.add(new Color2(color));
            }
            obj = new RadialGradientBrush(arrayList, this.stops, this.center, this.radius);
        }
        if (obj instanceof RadialGradientBrush) {
            RadialGradientBrush radialGradientBrush = (RadialGradientBrush) obj;
            // Colors, stops, center and radius are each interpolated separately by the same
            // fraction f.
            return new RadialGradientBrush(ColorListUtils.lerpColorList(list, radialGradientBrush.colors, f), ColorListUtils.lerpFloatList(this.stops, radialGradientBrush.stops, f), GeometryMath.lerpOffset(f, this.center, radialGradientBrush.center), FormatSizeIcons.lerpFloat(this.radius, radialGradientBrush.radius, f));
        }
        // Any other brush type cannot be interpolated and yields null.
        return null;
    }

    @Override
    public final Shader createShader(long j) {
        long m = this.center;
        float m2;
        float m3;
        // An unspecified center falls back to the middle of the given size
        if ((0x7fffffff7fffffffL & m) == 9205357640488583168L) {
            long halveOffset = UiColorUtils3.halveOffset(j);
            m2 = Float.intBitsToFloat((int) (halveOffset >> 32));
            m3 = Float.intBitsToFloat((int) (halveOffset & 4294967295L));
        } else {
            m2 = Float.intBitsToFloat((int) (m >> 32));
            m3 = Float.intBitsToFloat((int) (m & 4294967295L));
            // An infinite coordinate is replaced by the matching half of the size, so a center of
            // (infinity, 20) on a 100 by 50 size resolves to (100, 20).
            if (Float.intBitsToFloat((int) (m >> 32)) == Float.POSITIVE_INFINITY) {
                m2 = Float.intBitsToFloat((int) (j >> 32));
            }
            if (Float.intBitsToFloat((int) (m & 4294967295L)) == Float.POSITIVE_INFINITY) {
                m3 = Float.intBitsToFloat((int) (j & 4294967295L));
            }
        }
        // The resolved x and y are repacked into the same high/low layout as center.
        long j2 = (4294967295L & Float.floatToRawIntBits(m3)) | ((long) Float.floatToRawIntBits(m2) << 32);
        float f = this.radius;
        if (f == Float.POSITIVE_INFINITY) {
            f = SizeUtils.getMinDimension(j) / 2.0f;
        }
        // Colors and stops are checked together before either shader path is built.
        Closeables.requireMatchingStops(this.colors, this.stops);
        // From API 29, colors stay as color-space-normalized longs and stops go in as a float
        // array, or null. Older releases convert colors to ARGB ints and let expandStops supply
        // the stop positions.
        if (Build.VERSION.SDK_INT >= 29) {
            List list = this.colors;
            long[] jArr = new long[list.size()];
            int size = list.size();
            for (int i = 0; i < size; i++) {
                jArr[i] = ColorListUtils.normalizeColorSpace(((Color2) list.get(i)).value);
            }
            List list2 = this.stops;
            return NativeShaderFactory.INSTANCE.createRadialGradient(j2, f, jArr, list2 != null ? CollectionsKt.toFloatArray(list2) : null, 0);
        }
        float intBitsToFloat = Float.intBitsToFloat((int) (j2 >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j2 & 4294967295L));
        List list3 = this.colors;
        int[] iArr = new int[list3.size()];
        int size2 = list3.size();
        for (int i2 = 0; i2 < size2; i2++) {
            iArr[i2] = UiColorUtils.toArgbInt(((Color2) list3.get(i2)).value);
        }
        float[] fArr = Closeables.expandStops(this.stops, this.colors);
        Shader.TileMode fromInt = TileModeUtils.fromInt(0);
        return new RadialGradient(intBitsToFloat, intBitsToFloat2, f, iArr, fArr, fromInt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RadialGradientBrush) {
            RadialGradientBrush radialGradientBrush = (RadialGradientBrush) obj;
            // The center is compared with Offset.isEqual and the radius with float ==, so a NaN
            // radius never matches.
            if (this.colors.equals(radialGradientBrush.colors) && FormatSizeIcons.areEqual(this.stops, radialGradientBrush.stops) && Offset.isEqual(this.center, radialGradientBrush.center) && this.radius == radialGradientBrush.radius) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.colors.hashCode() * 31;
        List list = this.stops;
        int hashLong = CodeHelpers.hashLong((hashCode + (list != null ? list.hashCode() : 0)) * 31, this.center, 31);
        float f = this.radius;
        int hashFloat = CodeHelpers.hashFloat(f, hashLong, 31);
        // Integer.hashCode(0) folds in the fixed tile mode 0, which is also the mode the shaders
        // and toString use.
        return Integer.hashCode(0) + hashFloat;
    }

    @Override
    public final String toString() {
        String str;
        long j = this.center;
        // The center part is left out of the text when the center is unspecified.
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            str = "center=" + Offset.toOffsetString(j) + ", ";
        } else {
            str = "";
        }
        String str2 = ((Float.floatToRawIntBits(this.radius) & Integer.MAX_VALUE) >= 2139095040 ? "" : "radius=" + this.radius + ", ") + "tileMode=" + InsetsControllerBase.getTileModeName(0);
        StringBuilder sb = new StringBuilder("RadialGradient(colors=");
        sb.append(this.colors);
        sb.append(", stops=");
        sb.append(this.stops);
        sb.append(", ");
        sb.append(str);
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
