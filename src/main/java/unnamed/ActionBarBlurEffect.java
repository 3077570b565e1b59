/*
 * Sets up an action-bar blur on the BlurScope passed to invoke. It first sets a blur radius from
 * the scope's density, then, on API 33 and above, takes a runtime shader from the scope's cache
 * and hands it to a LiquidShaderUniforms built from the six stored values. The shader is wrapped
 * as a RenderEffect and stored on the scope. Any effect already on the scope is kept by chaining
 * it in front of the new one. Below API 33 only the radius is changed.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.os.Build;

import kotlin.jvm.functions.Function1;

public final class ActionBarBlurEffect implements Function1 {
    public final float scale;
    public final long tintColor;
    public final float fadeStartY;
    public final float topInset;
    public final float progress;
    public final float tintIntensity;

    public ActionBarBlurEffect(float scale, long tintColor, float fadeStartY, float topInset, float progress, float tintIntensity) {
        this.scale = scale;
        this.tintColor = tintColor;
        this.fadeStartY = fadeStartY;
        this.topInset = topInset;
        this.progress = progress;
        this.tintIntensity = tintIntensity;
    }

    public final Object invoke(Object obj) {
        BlurScope blurScope = (BlurScope) obj;
        blurScope.getClass();
        // The radius grows with screen density: density 2.5 and scale 8 give a radius of 20.
        Illuminant.applyRadius(blurScope, blurScope.density * this.scale);
        // Holds the tint, positions, progress and intensity so they can be written onto the shader
        // obtained below.
        LiquidShaderUniforms liquidShaderUniforms = new LiquidShaderUniforms(blurScope, this.tintColor, this.fadeStartY, this.topInset, this.progress, this.tintIntensity);

        // Runtime shaders are only available from API 33
        if (Build.VERSION.SDK_INT >= 33) {
            // The cache returns the shader for this key. Its source fades blur and tint from
            // fadeStartY down to zero at the bottom edge (size.y), both scaled by progress. It
            // also raises the tint intensity toward 1.0 across the topInset band at the top, so
            // the status-bar area shows only the tint.
            RuntimeShaderHolder shader = blurScope.shaderCache.obtain("ActionBarProgressiveBlur_v3",
                    "uniform shader content;\nuniform float2 size;\nlayout(color) uniform half4 tint;\nuniform float tintIntensity;\nuniform float progress;\nuniform float fadeStartY;\nuniform float topInset;\n\nhalf4 main(float2 coord) {\n    // 从 fadeStartY（标题中线）向下衰减至 size.y 归零完全透明\n    float blurAlpha = smoothstep(size.y, fadeStartY, coord.y) * progress;\n    float tintAlpha = smoothstep(size.y, fadeStartY, coord.y) * progress;\n\n    // 向上到达屏幕顶部（0 ~ topInset 状态栏区间）时，底色浓度平滑升至 1.0，呈现纯正的 surfaceContainerHigh 原生背景色\n    float topSolidFactor = smoothstep(topInset, 0.0, coord.y);\n    float currentTintIntensity = mix(tintIntensity, 1.0, topSolidFactor);\n\n    return mix(content.eval(coord) * blurAlpha, tint * tintAlpha, currentTintIntensity);\n}");
            liquidShaderUniforms.invoke(shader);
            RenderEffect effect = ShaderEffects.createEffect(shader.shader);
            effect.getClass();
            EffectSource effectSource = new RenderEffectWrapper(effect);
            EffectSource old = blurScope.renderEffect;
            
            if (old != null) {
                // createChainEffect applies its second argument first, so the existing effect
                // renders before this shader processes its output.
                RenderEffect chainEffect = RenderEffect.createChainEffect(effectSource.asRenderEffect(), old.asRenderEffect());
                chainEffect.getClass();
                effectSource = new RenderEffectWrapper(chainEffect);
            }
            blurScope.renderEffect = effectSource;
        }
        return g46.a;
    }
}
