package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.elsalix.uikit.infra.component.DampedDragAnimation;
import com.elsalix.uikit.infra.component.LiquidSliderDragHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pointer input handler that runs the liquid slider drag handling with this state, slop, enabled
 * flag and callbacks.
 */
public final class PointerGestureHandler implements PointerInputEventHandler {
    public final SliderState state;
    public final float slop;
    public final boolean enabled;
    public final DragListener handler;
    public final DampedDragAnimation config;
    public final ValueCallback callback;
    public final MutableState2 onDown;
    public final MutableState2 onUp;

    public PointerGestureHandler(SliderState state, float slop, boolean enabled, DragListener handler, DampedDragAnimation config, ValueCallback callback, MutableState2 onDown, MutableState2 onUp) {
        this.state = state;
        this.slop = slop;
        this.enabled = enabled;
        this.handler = handler;
        this.config = config;
        this.callback = callback;
        this.onDown = onDown;
        this.onUp = onUp;
    }

    @Override
    public final Object invoke(DensityScope densityScope, Continuation continuation) {
        Object object = androidx.compose.foundation.gestures.v.f(densityScope, null, null, new LiquidSliderDragHandler(this.state, this.slop, this.enabled, this.handler, this.config, this.callback, this.onDown, this.onUp), continuation, 7);
        // When the gesture call suspends, the COROUTINE_SUSPENDED marker must be passed back
        // unchanged so the caller suspends too; any other result means it finished, and Unit is
        // returned.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
