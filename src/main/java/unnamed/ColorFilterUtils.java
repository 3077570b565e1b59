/*
 * Builds color-matrix filters that adjust brightness, contrast and saturation, and chains a color
 * filter onto a graphics layer's render effect. The raw matrix is kept on the returned wrapper
 * next to the platform filter built from it.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.RenderEffect;
import android.os.Build;

public abstract class ColorFilterUtils {

    /**
     * With brightness 0, contrast 1 and saturation 1.5 the offsets are 0 and the red row is
     * 1.3935, -0.3575, -0.036, which sums to 1, so grays stay gray while colors intensify.
     */
    public static final ColorFilterWrapper saturationFilter = createSaturationFilter(0f, 1f, 1.5f);

    public static final ColorFilterWrapper createSaturationFilter(
            final float brightness,
            final float contrast,
            final float saturation
    ) {
        float inverseSaturation = 1f - saturation;
        // Contrast pivots around mid-gray before brightness shifts the result, and the result is
        // scaled by 255 into channel units, so contrast 1 and brightness 0 give an offset of 0.
        float translateBase = (0.5f - contrast * 0.5f + brightness) * 255f;
        // Luminance weights for red, green and blue; blending each row toward them lowers
        // saturation.
        float rX = 0.213f;
        float gX = 0.715f;
        float bX = 0.072f;

        float scaleRX = inverseSaturation * rX * contrast;
        float scaleGX = inverseSaturation * gX * contrast;
        float scaleBX = inverseSaturation * bX * contrast;
        float scaleS = contrast * saturation;

        float r = scaleRX + scaleS, g = scaleGX,         b = scaleBX,         a = 0f, t = translateBase;
        float r2 = scaleRX,         g2 = scaleGX + scaleS, b2 = scaleBX,         a2 = 0f, t2 = translateBase;
        float r3 = scaleRX,         g3 = scaleGX,         b3 = scaleBX + scaleS, a3 = 0f, t3 = translateBase;
        // Alpha passes through unchanged.
        float r4 = 0f,              g4 = 0f,              b4 = 0f,              a4 = 1f, t4 = 0f;

        float[] matrix = new float[]{r, g, b, a, t, r2, g2, b2, a2, t2, r3, g3, b3, a3, t3, r4, g4, b4, a4, t4};
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        ColorFilterWrapper wrapper = new ColorFilterWrapper(filter);
        wrapper.colorMatrix = matrix;

        return wrapper;
    }

    public static final void applyColorFilter(GraphicsLayerState layer, BaseColorFilter colorFilterWrapper) {
        // Below API 31 the layer is left unchanged, because RenderEffect does not exist there.
        if (Build.VERSION.SDK_INT >= 31) {
            EffectSource existingEffect = layer.renderEffect;
            ColorFilter colorFilter = colorFilterWrapper.colorFilter;

            RenderEffectWrapper newEffect;

            // An existing effect becomes the input, so the color filter applies to that effect's
            // output rather than replacing it.
            if (existingEffect != null) {
                RenderEffect chainEffect = RenderEffect.createColorFilterEffect(colorFilter, existingEffect.asAndroidRenderEffect());
                newEffect = new RenderEffectWrapper(chainEffect);
            } else {
                RenderEffect createdEffect = RenderEffect.createColorFilterEffect(colorFilter);
                newEffect = new RenderEffectWrapper(createdEffect);
            }

            layer.renderEffect = newEffect;
        }
    }
}
