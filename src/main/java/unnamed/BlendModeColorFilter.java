/*
 * Wraps an Android color filter built from a color held in a long and an int blend-mode code, and
 * keeps both inputs for value equality and printing. The constructor builds the platform filter
 * before the fields are set. On API 29 and later it goes through BlendFilterHelper; below that it
 * builds a PorterDuffColorFilter from the Porter-Duff mode mapped from the same code.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter extends ColorFilterHolder {
    public final long color;
    public final int blendMode;

    public BlendModeColorFilter(int i, long j) {
        super(createFilter(i, j));
        this.color = j;
        this.blendMode = i;
    }

    private static ColorFilter createFilter(int i, long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            // BlendFilterHelper.init is called before each create on this path.
            BlendFilterHelper.init();
            return BlendFilterHelper.create(UiColorUtils.toArgbInt(j), BlendModes.toBlendMode(i));
        }
        return new PorterDuffColorFilter(UiColorUtils.toArgbInt(j), BlendModes.toPorterDuffMode(i));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BlendModeColorFilter) {
            BlendModeColorFilter blendModeColorFilter = (BlendModeColorFilter) obj;
            return Color2.areEqual(this.color, blendModeColorFilter.color) && this.blendMode == blendModeColorFilter.blendMode;
        }
        return false;
    }

    /**
     * Adds blendMode's hash to 31 times the color's long hash, the same two fields that equals
     * compares.
     */
    public final int hashCode() {
        int iHashCode = Color2.marker;
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    public final String toString() {
        return CodeHelpers.concat5("BlendModeColorFilter(color=", Color2.format(this.color), ", blendMode=", BlendModeText.describe(this.blendMode), ")");
    }
}
