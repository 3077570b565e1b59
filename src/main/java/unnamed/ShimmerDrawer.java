/*
 * Both branches read the current alpha from the shared ShaderAnimationState. Variant 1 casts its
 * argument to ContentDrawScope and any other variant to GraphicsLayerScope, so the argument type
 * must match the variant. In variant 1 the highlight is painted before drawContent, so the content
 * lands on top, and drawContent runs even at zero intensity. When a RuntimeShader is usable, it is
 * sized, tinted, given a radius and a clamped light position before it fills the area; otherwise a
 * flat fill stands in.
 */
package unnamed;

import android.graphics.RuntimeShader;
import android.os.Build;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function object covers the press highlight's routines, chosen by variant. Variant 1 paints
 * the intensity fill. Every other variant is a glass layer block that grows with the press.
 */
public final class ShimmerDrawer implements Function1 {
    public final int variant;
    public final ShaderAnimationState state;

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ShaderAnimationState state = this.state;
        switch (variant) {
            case 1:
                {
                    ContentDrawScope scope = (ContentDrawScope) o;
                    // Throws NullPointerException here if the scope is null.
                    scope.getClass();
                    float intensity = state.getCurrentAlpha();
                    float clampedY = 0.0F;
                    if (intensity > 0.0F) {
                        // RuntimeShader needs API 33, and state.shader may still be null there;
                        // both must hold for the shader path.
                        if (Build.VERSION.SDK_INT >= 33 && state.shader != null) {
                            long base = ShimmerDrawerParts.BASE;
                            // Alpha scales with intensity: at 0.5 the base fill gets 0.04, the
                            // shader color 0.075, and the fallback fill 0.125.
                            ShimmerDrawerParts.fillRect(scope, ShimmerDrawerParts.withAlpha(base, 0.08F * intensity));
                            RuntimeShader shader = state.shader;
                            ContentDrawScope drawScope = scope;
                            long size = ShimmerDrawerParts.drawSize(drawScope);
                            long position = state.getCurrentOffset();
                            // The size's high 32 bits are read as width and the low 32 as height,
                            // both as float bits; the offset is unpacked the same way below.
                            RenderEffectHelper.setSize(shader, Float.intBitsToFloat((int) (ShimmerDrawerParts.drawSize(drawScope) >> 32)),
                                    Float.intBitsToFloat((int) (ShimmerDrawerParts.drawSize(drawScope) & 0xffffffffL)));
                            RenderEffectHelper.setColor(shader, ShimmerDrawerParts.toArgb(ShimmerDrawerParts.withAlpha(base, intensity * 0.15F)));
                            // Radius is 1.5 times minDimension of the size, e.g. 120 gives 180.
                            RenderEffectHelper.setRadius(shader, ShimmerDrawerParts.minDimension(ShimmerDrawerParts.drawSize(drawScope)) * 1.5F);
                            // the light position is clamped to the drawing bounds
                            float x = Float.intBitsToFloat((int) (position >> 32));
                            float clampedX = Float.intBitsToFloat((int) (ShimmerDrawerParts.drawSize(drawScope) >> 32));
                            if (x < 0.0F) {
                                x = 0.0F;
                            }
                            // For a 300-wide area, x of -10 becomes 0 and 500 becomes 300.
                            if (!(x > clampedX)) {
                                clampedX = x;
                            }
                            float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                            float height = Float.intBitsToFloat((int) (ShimmerDrawerParts.drawSize(drawScope) & 0xffffffffL));
                            if (!(y < 0.0F)) {
                                clampedY = y;
                            }
                            RenderEffectHelper.setPosition(shader, clampedX, !(clampedY > height) ? clampedY : height);
                            RuntimeShader brushShader = state.shader;
                            ShimmerDrawerParts.fillShader(scope, brushShader);
                        } else {
                            ShimmerDrawerParts.fillRect(scope, ShimmerDrawerParts.withAlpha(ShimmerDrawerParts.BASE, intensity * 0.25F));
                        }
                    }
                    scope.drawContent();
                    return unit;
                }
            default:
                {
                    GraphicsLayerScope layer = (GraphicsLayerScope) o;
                    ShimmerDrawerParts.pressLayer(layer, state.getCurrentAlpha());
                    return unit;
                }
        }
    }

    /** The marker argument is ignored. */
    public ShimmerDrawer(ShaderAnimationState state, int variant, boolean marker) {
        this.variant = variant;
        this.state = state;
    }
}
