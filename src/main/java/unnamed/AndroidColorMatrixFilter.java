/*
 * Wraps an Android ColorFilter and exposes its color matrix as a float array. The array is read
 * from a ColorMatrixColorFilter on first request and cached in colorMatrix. Because equals
 * compares those matrices, it may trigger the read on either side, while hashCode and toString
 * only look at the cache.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import java.util.Arrays;

public final class AndroidColorMatrixFilter extends ColorFilterBase {
    public float[] colorMatrix;

    /**
     * Returns the cached array when present. Otherwise it copies the matrix out of the native
     * filter and caches it, or reports through ErrorUtils.fail when the filter is of another kind.
     */
    public float[] getColorMatrix() {
        float[] fArr = this.colorMatrix;
        if (fArr != null) {
            return fArr;
        }
        ColorFilter colorFilter = this.nativeFilter;
        if (colorFilter instanceof ColorMatrixColorFilter) {
            ColorMatrix colorMatrix = new ColorMatrix();
            ((ColorMatrixColorFilter) colorFilter).getColorMatrix(colorMatrix);
            float[] array = colorMatrix.getArray();
            this.colorMatrix = array;
            return array;
        }
        ErrorUtils.fail("Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. This method was invoked on an unsupported Android version");
        return null;
    }

    public AndroidColorMatrixFilter(ColorFilter colorFilter) {
        super(colorFilter);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidColorMatrixFilter) || !Arrays.equals(getColorMatrix(), ((AndroidColorMatrixFilter) other).getColorMatrix())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        float[] fArr = this.colorMatrix;
        if (fArr != null) {
            return Arrays.hashCode(fArr);
        }
        return 0;
    }

    public String toString() {
        float[] fArr = this.colorMatrix;
        return "ColorMatrixColorFilter(colorMatrix=" + (fArr != null ? "ColorMatrix(values=" + Arrays.toString(fArr) + ")" : "null") + ")";
    }
}
