/*
 * Static wrappers, each calling one Android graphics, text or window method. One group builds a
 * radial glow RuntimeShader, sets its uniforms and wraps a shader in a RenderEffect. The others
 * set a StaticLayout line break config and register a back callback. Each call needs an API level
 * that provides the method it wraps.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class RenderEffectHelper {
    public static RenderEffect createRenderEffect(RuntimeShader inputShader) {
        // The view's content is bound to the shader's child uniform named content.
        return RenderEffect.createRuntimeShaderEffect(inputShader, "content");
    }

    public static RuntimeShader createGlowShader() {
        // The glow has full color out to half the radius and fades to zero at the radius through
        // the reversed smoothstep. For example, with radius 100, a pixel 50 away gets intensity 1,
        // one 75 away gets 0.5, and one 100 or more away gets 0.
        return new RuntimeShader(
            "\nuniform float2 size;\nlayout(color) uniform half4 color;\nuniform float radius;\nuniform float2 position;\n\nhalf4 main(float2 coord) {\n    float dist = distance(coord, position);\n    float intensity = smoothstep(radius, radius * 0.5, dist);\n    return color * intensity;\n}"
        );
    }


    /**
     * The uniform names used by these setters must match the declarations in the glow shader
     * source, or setting the uniform fails.
     */
    public static void setColor(RuntimeShader shader, int color) {
        shader.setColorUniform("color", color);
    }

    public static void noop() {
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY places this callback ahead of callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static void setSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("size", width, height);
    }

    public static void setPosition(RuntimeShader shader, float x, float y) {
        shader.setFloatUniform("position", x, y);
    }

    public static void setRadius(RuntimeShader shader, float radius) {
        shader.setFloatUniform("radius", radius);
    }
}
