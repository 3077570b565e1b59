/*
 * Maps one pointer position on the slider track to a value and applies it immediately. The x
 * offset is scaled by the range over the slider width, measured from the start edge for the layout
 * direction, and clamped to the range. The value is written to valueState, animated on the shared
 * DampedDragAnimation, passed to the current onValueChange, and then onDragStop runs if it is set.
 */
package com.elsalix.uikit.infra.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LiquidSliderDragHandler implements Function1 {
    public final ClosedFloatingPointRange valueRange;
    public final HapticFeedback haptics;
    public final MutableFloatState valueState;
    public final DampedDragAnimation state;
    public final boolean isLtr;
    public final State onValueChange;
    public final float sliderWidth;
    public final State onDragStop;

    public LiquidSliderDragHandler(ClosedFloatingPointRange r60Var, float f, boolean z, HapticFeedback bs1Var, DampedDragAnimation dampedDragAnimation, MutableFloatState w65Var, State ji3Var, State ji3Var2) {
        this.valueRange = r60Var;
        this.sliderWidth = f;
        this.isLtr = z;
        this.haptics = bs1Var;
        this.state = dampedDragAnimation;
        this.valueState = w65Var;
        this.onValueChange = ji3Var;
        this.onDragStop = ji3Var2;
    }

    @Override
    public final Object invoke(Object obj) {
        ClosedFloatingPointRange r60Var = this.valueRange;
        float f = ((Number) r60Var.getEndInclusive()).floatValue();
        float f2 = ((Number) r60Var.getStart()).floatValue();
        // maps the x position to a value in the range, from the start edge of the layout direction
        float intBitsToFloat = DampedDragAnimationJobs.offsetX(obj) / this.sliderWidth * (f - f2);
        // For range 0..100, width 200 and x 50 the offset is 25: left-to-right gives 25 and
        // right-to-left gives 75. An x past either edge, or a negative x, is clamped by coerceIn
        // to 0 or 100.
        float floatValue = ((Number) RangesKt.coerceIn(Float.valueOf(this.isLtr ? f2 + intBitsToFloat : f - intBitsToFloat), r60Var)).floatValue();
        DampedDragAnimationJobs.performHaptic(this.haptics, 9);
        this.valueState.setFloatValue(floatValue);
        DampedDragAnimation dampedDragAnimation = this.state;
        // The running value job is cancelled and replaced, so the thumb animates only toward the
        // newest value, and keeping it in valueJob lets a later press or stopDrag cancel it.
        Job cVar = dampedDragAnimation.valueJob;
        if (cVar != null) {
            cVar.cancel(null);
        }
        dampedDragAnimation.valueJob = BuildersKt.launch(dampedDragAnimation.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, DampedDragAnimationJobs.animateToValue(dampedDragAnimation, floatValue));
        ((Function1) this.onValueChange.getValue()).invoke(Float.valueOf(floatValue));
        Function0 function0 = (Function0) this.onDragStop.getValue();
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
