package unnamed;

import android.graphics.RuntimeShader;
import android.os.Build;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One function object covers seven draw routines, chosen by variant. Variant 1 paints the
 * intensity fill. Every other variant draws a border over the target's full size, using the
 * state's width and color. These differ only in the shape.
 */
public final class ShimmerDrawer implements Function1 {
    public final int variant;
    public final SurfaceEffect state;

    public ShimmerDrawer(SurfaceEffect state, int variant) {
        this.variant = variant;
        switch (variant) {
            default:
                {
                    // reading the field makes sure DefaultShapes is initialised
                    OutlineShape shape = DefaultShapes.DEFAULT;
                    this.state = state;
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        SurfaceEffect state = this.state;
        switch (variant) {
            case 0:
                {
                    OutlineShape shape = DefaultShapes.ALTERNATE;
                    DrawTarget target = (DrawTarget) o;
                    target.getClass();
                    BorderPainter.drawBorder(target, shape, state.borderWidth(), state.borderColor(), target.getSize());
                    return unit;
                }
            case 1:
                {
                    androidx.compose.ui.node.j scope = (androidx.compose.ui.node.j) o;
                    scope.getClass();
                    float intensity = ((Number) state.intensity.getValue()).floatValue();
                    float clampedY = 0.0F;
                    // At zero or negative intensity both fills are skipped, but scope.a() still
                    // runs.
                    if (intensity > 0.0F) {
                        // RuntimeShader exists only from API 33. Older devices, or a state without
                        // a shader, get the plain translucent fill in the else branch instead.
                        if (Build.VERSION.SDK_INT >= 33 && state.shader != null) {
                            // The base color's alpha scales with intensity. At intensity 0.5 it is
                            // 0.04 for the underlay and 0.075 for the shader color. The fallback
                            // fill would use 0.125.
                            long base = ColorValues.BASE;
                            androidx.compose.ui.graphics.drawscope.a.e0(scope, ColorValues.withAlpha(base, 0.08F * intensity), 0L, 0.0F,
                                    null, 12, 62);
                            RuntimeShader shader = state.shader;
                            Function2 positionResolver = state.lightPosition;
                            androidx.compose.ui.graphics.drawscope.a drawScope = scope.b;
                            // Sizes and offsets are packed as two float bit patterns: x or width
                            // in the high 32 bits, y or height in the low 32 bits.
                            long size = drawScope.b();
                            // The light position comes from lightPosition, given the current size
                            // and pointer value.
                            long position = ((OffsetValue) positionResolver.invoke(new SizeValue(size), state.pointer.getValue())).packed;
                            ShaderUniforms.setSize(shader, Float.intBitsToFloat((int) (drawScope.b() >> 32)),
                                    Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL)));
                            ShaderUniforms.setColor(shader, ColorConversions.toArgb(ColorValues.withAlpha(base, intensity * 0.15F)));
                            ShaderUniforms.setRadius(shader, SizeValue.dimension(drawScope.b()) * 1.5F);
                            // the light position is clamped to the drawing bounds
                            float x = Float.intBitsToFloat((int) (position >> 32));
                            float clampedX = Float.intBitsToFloat((int) (drawScope.b() >> 32));
                            if (x < 0.0F) {
                                x = 0.0F;
                            }
                            if (!(x > clampedX)) {
                                clampedX = x;
                            }
                            // A negative y leaves clampedY at its initial 0. For example, a
                            // position of (-5, 300) in a 200 by 100 area becomes (0, 100), and
                            // (250, 40) becomes (200, 40).
                            float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                            float height = Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL));
                            if (!(y < 0.0F)) {
                                clampedY = y;
                            }
                            ShaderUniforms.setLightPosition(shader, clampedX, !(clampedY > height) ? clampedY : height);
                            RuntimeShader brushShader = state.shader;
                            androidx.compose.ui.graphics.drawscope.a.Q0(scope, new ShaderBrushValue(brushShader), 0L, 0L, 0.0F, null, null, 62);
                        } else {
                            androidx.compose.ui.graphics.drawscope.a.e0(scope, ColorValues.withAlpha(ColorValues.BASE, intensity * 0.25F), 0L, 0.0F,
                                    null, 12, 62);
                        }
                    }
                    scope.a();
                    return unit;
                }
            case 2:
                {
                    OutlineShape shape = DefaultShapes.DEFAULT;
                    DrawTarget target = (DrawTarget) o;
                    target.getClass();
                    BorderPainter.drawBorder(target, shape, state.borderWidth(), state.borderColor(), target.getSize());
                    return unit;
                }
            case 3:
                {
                    DrawTarget target = (DrawTarget) o;
                    target.getClass();
                    float width = state.borderWidth();
                    long color = state.borderColor();
                    long size = target.getSize();
                    BorderPainter.drawBorder(target, com.elsalix.uikit.infra.component.ComponentOutlines.SHAPE, width, color, size);
                    return unit;
                }
            case 4:
                {
                    DrawTarget target = (DrawTarget) o;
                    target.getClass();
                    float width = state.borderWidth();
                    long color = state.borderColor();
                    long size = target.getSize();
                    BorderPainter.drawBorder(target, com.elsalix.zafiro.app.ui.home.composer.ComposerStyles.SHAPE, width, color, size);
                    return unit;
                }
            // Draws the same outline as variant 2, with DefaultShapes.DEFAULT.
            case 5:
                {
                    DrawTarget target = (DrawTarget) o;
                    target.getClass();
                    BorderPainter.drawBorder(target, DefaultShapes.DEFAULT, state.borderWidth(), state.borderColor(), target.getSize());
                    return unit;
                }
            default:
                {
                    DrawTarget target = (DrawTarget) o;
                    target.getClass();
                    float width = state.borderWidth();
                    long color = state.borderColor();
                    long size = target.getSize();
                    BorderPainter.drawBorder(target, com.elsalix.zafiro.app.ui.content.ContentScreens.SHAPE, width, color, size);
                    return unit;
                }
        }
    }

    /**
     * Unlike the other constructor, this one skips the DefaultShapes.DEFAULT read. The marker
     * argument is ignored.
     */
    public ShimmerDrawer(SurfaceEffect state, int variant, boolean marker) {
        this.variant = variant;
        this.state = state;
    }
}
