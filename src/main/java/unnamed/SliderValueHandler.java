package unnamed;

import com.elsalix.uikit.control.ZafiroSliderKt;

import kotlin.jvm.functions.Function1;

/**
 * Drag handler: snaps each raw value, stores it and notifies the listener.
 */
public final class SliderValueHandler implements Function1 {
    public final int steps;
    public final FeedbackHandle valueRange;
    public final MutableValueState isDragging;
    public final SnapRange rounding;
    public final FloatValueState valueState;
    public final FloatValueState lastValueState;
    public final MutableValueState onValueChange;

    public SliderValueHandler(int steps, FeedbackHandle valueRange, MutableValueState isDragging, SnapRange rounding,
                              FloatValueState valueState, FloatValueState lastValueState, MutableValueState onValueChange) {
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
        // Dragging is flagged before any callback runs, so listeners see it set.
        this.isDragging.setValue(Boolean.TRUE);
        int stepCount = this.steps;
        float snapped = ZafiroSliderKt.snapToSteps(floatValue, stepCount, this.rounding);
        this.valueState.setFloat(snapped);
        FloatValueState lastValue = this.lastValueState;
        // The callback is read from state at call time, so the newest listener is used.
        ValueState valueChangeState = this.onValueChange;
        // With steps, feedback and the callback fire only when the snapped value moves by more
        // than 0.0001, so dragging within one step stays quiet. A continuous slider reports every
        // value.
        if (stepCount > 0) {
            // Check if significant change in value to avoid unnecessary updates
            float diff = Math.abs(snapped - lastValue.getFloat());
            if (diff > 0.0001f) {
                lastValue.setFloat(snapped);
                ((FeedbackPerformer) this.valueRange).perform(9);
                ((Function1) valueChangeState.getValue()).invoke(snapped);
            }
        } else {
            lastValue.setFloat(snapped);
            ((Function1) valueChangeState.getValue()).invoke(snapped);
        }
        return UnitValue.INSTANCE;
    }
}
