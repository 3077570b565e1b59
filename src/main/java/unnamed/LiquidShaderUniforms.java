/*
 * A one-argument callback that, given a runtime shader holder, writes the captured size, tint,
 * tint intensity, progress, fade start and top inset into the shader's named uniforms, then
 * returns Unit. The values are fixed at construction, so each new set of parameters needs a new
 * instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Applies progress, size, tint and top fade parameters to the liquid shader.
 */
public final class LiquidShaderUniforms implements Function1 {
    public final LayoutSize size;
    public final long tint;
    public final float tintIntensity;
    public final float progress;
    public final float fadeStartY;
    public final float topInset;

    public LiquidShaderUniforms(LayoutSize size, long tint, float tintIntensity, float progress, float fadeStartY, float topInset) {
        this.size = size;
        this.tint = tint;
        this.tintIntensity = tintIntensity;
        this.progress = progress;
        this.fadeStartY = fadeStartY;
        this.topInset = topInset;
    }

    @Override
    public final Object invoke(Object obj) {
        RuntimeShaderHolder updateShaderUniforms = (RuntimeShaderHolder) obj;
        updateShaderUniforms.getClass();
        LayoutSize layoutSize = this.size;
        // packedSize stores two float bit patterns in one long: the high 32 bits for the first
        // value and the low 32 bits for the second. Shifting by 32 and masking with 0xFFFFFFFF
        // recover each int, and Float.intBitsToFloat turns it back into a float.
        updateShaderUniforms.shader.setFloatUniform("size", Float.intBitsToFloat((int) (layoutSize.packedSize >> 32)), Float.intBitsToFloat((int) (layoutSize.packedSize & 4294967295L)));
        // The tint is held as a long colour and converted to an ARGB int for setColorUniform.
        updateShaderUniforms.shader.setColorUniform("tint", UiColorUtils.toArgbInt(this.tint));
        updateShaderUniforms.shader.setFloatUniform("tintIntensity", this.tintIntensity);
        updateShaderUniforms.shader.setFloatUniform("progress", this.progress);
        updateShaderUniforms.shader.setFloatUniform("fadeStartY", this.fadeStartY);
        updateShaderUniforms.shader.setFloatUniform("topInset", this.topInset);
        return Unit.INSTANCE;
    }
}
