package unnamed;

import android.graphics.RuntimeShader;
import android.os.Build;

import com.elsalix.uikit.infra.interaction.DragGestureHandler;

import kotlin.jvm.functions.Function2;

public final class ShaderAnimationState {
    public final AgentScope scope;
    public final Function2 frameCallback;
    public final FloatRangeSpec offsetSpring;
    public final FloatRangeSpec sizeSpring;
    public final androidx.compose.animation.core.a alphaAnimatable;
    public final androidx.compose.animation.core.a positionAnimatable;
    public long pendingOffset;
    public final RuntimeShader shader;
    public final BallHost derivedState;
    public final BallHost derivedFlow;

    public ShaderAnimationState(AgentScope agentScope) {
        IndexedLambda callback = new IndexedLambda((byte) 0, 25);
        this.scope = agentScope;
        this.frameCallback = callback;
        Float f = 0.001f;
        this.offsetSpring = new FloatRangeSpec(0.5f, 300.0f, f);
        // Packs the two floats (1.0, 1.0) into a single long
        long j = (long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        Offset offset = new Offset(j);
        this.sizeSpring = new FloatRangeSpec(0.5f, 300.0f, offset);
        this.alphaAnimatable = MathUtils.createAnimatable(0.0f, 0.001f);
        // Starts at the zero offset. The third argument packs (1.0, 1.0) the same way as the size
        // spring's offset.
        this.positionAnimatable = new androidx.compose.animation.core.a(new Offset(0L), ModifierExtensions.offsetConverter, new Offset((long) Float.floatToRawIntBits(1.0f) << 32 | Float.floatToRawIntBits(1.0f) & 0xffffffffL), 8);
        this.pendingOffset = 0L;
        RuntimeShader runtimeShader;
        // RuntimeShader exists only from API 33, so on older devices shader stays null and every
        // reader must allow for that.
        if (Build.VERSION.SDK_INT >= 33) {
            ShaderFactory.prepare();
            runtimeShader = ShaderFactory.create();
        } else {
            runtimeShader = null;
        }
        this.shader = runtimeShader;
        this.derivedState = Builders.derive(EmptyModifier.INSTANCE, new ShimmerDrawer(this, 1, false));
        this.derivedFlow = GestureModifiers.create(EmptyModifier.INSTANCE, agentScope, new DragGestureHandler(this));
    }

    /**
     * Adds pendingOffset to the animated position. It starts at 0, so at first this equals the
     * animated position alone.
     */
    public final long getCurrentOffset() {
        return Offset.plus(((Offset) this.positionAnimatable.d()).packedValue, this.pendingOffset);
    }

    /**
     * The alpha animatable starts at 0.0, so this reads 0 until it is animated.
     */
    public final float getCurrentAlpha() {
        return ((Number) this.alphaAnimatable.d()).floatValue();
    }
}
