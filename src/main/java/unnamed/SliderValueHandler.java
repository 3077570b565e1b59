/*
 * Drag-value callback for a slider: each raw value marks the slider as dragging, is snapped with
 * steps and rounding, and is stored in valueState. With steps above zero, the change callback and
 * a haptic pulse fire only when the snapped value moves away from the last reported one; with no
 * steps, every value is reported without haptics.
 */
package unnamed;

import com.elsalix.uikit.control.ZafiroSliderKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.elsalix.uikit.infra.component.DampedDragAnimationJobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderValueHandler implements Function1 {
    public final int steps;
    public final HapticFeedback valueRange;
    public final MutableState isDragging;
    public final ClosedFloatingPointRange rounding;
    /**
     * Current snapped value, written on every call before any comparison.
     */
    public final MutableFloatState valueState;
    /**
     * The last value passed to the callback; the stepped case compares against it.
     */
    public final MutableFloatState lastValueState;
    /**
     * A State holding the callback, read at call time so the latest callback gets the value.
     */
    public final State onValueChange;

    public SliderValueHandler(int steps, HapticFeedback valueRange, MutableState isDragging, ClosedFloatingPointRange rounding,
                              MutableFloatState valueState, MutableFloatState lastValueState, State onValueChange) {
        this.steps = steps;
        this.valueRange = valueRange;
        this.isDragging = isDragging;
        this.rounding = rounding;
        this.valueState = valueState;
        this.lastValueState = lastValueState;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        this.isDragging.setValue(Boolean.TRUE);
        int stepCount = this.steps;
        float snapped = ZafiroSliderKt.snapToSteps(floatValue, stepCount, this.rounding);
        this.valueState.setFloatValue(snapped);
        MutableFloatState lastValue = this.lastValueState;
        State valueChangeState = this.onValueChange;
        if (stepCount > 0) {
            // Check if significant change in value to avoid unnecessary updates
            float diff = Math.abs(snapped - lastValue.getFloatValue());
            // Example: snapped values 0.25 then 0.25 give a difference of 0, so nothing fires; a
            // move to 0.5 gives 0.25, so the haptic and the callback fire once.
            if (diff > 0.0001f) {
                lastValue.setFloatValue(snapped);
                DampedDragAnimationJobs.performHaptic(this.valueRange, 9);
                ((Function1) valueChangeState.getValue()).invoke(snapped);
            }
        } else {
            lastValue.setFloatValue(snapped);
            ((Function1) valueChangeState.getValue()).invoke(snapped);
        }
        return Unit.INSTANCE;
    }
}
