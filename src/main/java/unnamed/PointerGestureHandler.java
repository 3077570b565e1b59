/*
 * Pointer input handler that, on each run, builds a fresh LiquidSliderDragHandler from its eight
 * stored values and runs TapGestures.detectTaps with it in the given pointer scope. The values
 * (range, slop, enabled flag, haptic feedback, drag animation, float state and the two State
 * objects) are fixed at construction and passed in constructor order, so changing any of them
 * needs a new instance.
 */
package unnamed;


import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableFloatState;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.ranges.ClosedFloatingPointRange;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.elsalix.uikit.infra.component.DampedDragAnimation;
import com.elsalix.uikit.infra.component.LiquidSliderDragHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final ClosedFloatingPointRange state;
    public final float slop;
    public final boolean enabled;
    public final HapticFeedback handler;
    public final DampedDragAnimation config;
    public final MutableFloatState callback;
    public final State onDown;
    public final State onUp;

    public PointerGestureHandler(ClosedFloatingPointRange state, float slop, boolean enabled, HapticFeedback handler, DampedDragAnimation config, MutableFloatState callback, State onDown, State onUp) {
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
    public final Object invoke(PointerInputScope densityScope, Continuation continuation) {
        Object object = TapGestures.detectTaps(densityScope, new LiquidSliderDragHandler(this.state, this.slop, this.enabled, this.handler, this.config, this.callback, this.onDown, this.onUp), continuation);
        // Follows the coroutine convention: if detection suspends, the COROUTINE_SUSPENDED marker
        // goes back to the caller; otherwise the call has finished and Unit is returned.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
