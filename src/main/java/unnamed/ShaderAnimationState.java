/*
 * Holds animation state for a drawn effect: an alpha Animatable, a position Animatable, a pending
 * offset added on top of the animated position, and an optional RuntimeShader. Two modifiers built
 * in the constructor tie this state to drawing and input. One is a draw-with-content modifier
 * backed by ShimmerDrawer, the other a pointer-input modifier backed by DragGestureHandler, and
 * each is handed this instance. Readers get the combined offset from getCurrentOffset and the
 * alpha from getCurrentAlpha.
 */
package unnamed;

import android.graphics.RuntimeShader;
import android.os.Build;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import com.elsalix.uikit.infra.interaction.DragGestureHandler;
import com.elsalix.uikit.infra.interaction.HighlightOffsets;

import kotlinx.coroutines.CoroutineScope;

public final class ShaderAnimationState {
    public final CoroutineScope scope;
    public final SpringSpec<Float> offsetSpring;
    public final SpringSpec<Offset> sizeSpring;
    public final Animatable<Float, AnimationVector1D> alphaAnimatable;
    public final Animatable<Offset, AnimationVector2D> positionAnimatable;
    public long pendingOffset;
    public final RuntimeShader shader;
    public final Modifier derivedState;
    public final Modifier derivedFlow;

    public ShaderAnimationState(CoroutineScope agentScope) {
        this.scope = agentScope;
        Float f = 0.001f;
        // SpringSpec arguments are damping ratio 0.5, stiffness 300 and visibility threshold 0.001
        // for the float spring.
        this.offsetSpring = new SpringSpec<>(0.5f, 300.0f, f);
        // Packs the two floats (1.0, 1.0) into a single long
        long j = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        // With both halves set to the bits of 1.0f (0x3F800000), j is 0x3F8000003F800000; it
        // becomes the visibility threshold of the offset spring.
        Offset offset = (Offset) HighlightOffsets.offset(j);
        this.sizeSpring = new SpringSpec<>(0.5f, 300.0f, offset);
        // Alpha starts at 0 with threshold 0.001; the position Animatable starts from packed value
        // 0 with the same packed (1.0, 1.0) threshold.
        this.alphaAnimatable = AnimatableKt.Animatable(0.0f, 0.001f);
        this.positionAnimatable = HighlightOffsets.offsetAnimatable(0L, ((long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL));
        this.pendingOffset = 0L;
        RuntimeShader runtimeShader;
        // RuntimeShader exists only from API 33, so on older devices shader stays null.
        if (Build.VERSION.SDK_INT >= 33) {
            RenderEffectHelper.noop();
            runtimeShader = RenderEffectHelper.createGlowShader();
        } else {
            runtimeShader = null;
        }
        this.shader = runtimeShader;
        // Both modifiers receive this instance, so drawing and gesture handling share the
        // animatables and pendingOffset above; pointerInput is keyed on the given coroutine scope.
        this.derivedState = DrawModifierKt.drawWithContent(Modifier.Companion, new ShimmerDrawer(this, 1, false));
        this.derivedFlow = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, agentScope, new DragGestureHandler(this));
    }

    public final long getCurrentOffset() {
        // Converts the animated position to its packed long form and combines it with
        // pendingOffset through HighlightOffsets.plus, so an offset that has not been animated yet
        // still shows up.
        return HighlightOffsets.plus(HighlightOffsets.packed(this.positionAnimatable.getValue()), this.pendingOffset);
    }

    public final float getCurrentAlpha() {
        return ((Number) this.alphaAnimatable.getValue()).floatValue();
    }
}
