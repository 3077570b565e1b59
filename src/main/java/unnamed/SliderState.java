/*
 * An immutable settings item describing a slider: its current value, range, step count, optional
 * end labels, enabled flag and two callbacks. equals and hashCode use all eight fields, so two
 * items built from the same values and the same callback objects are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SliderState implements SettingsItem {

    public final float value;

    public final FloatValueRange valueRange;

    public final int steps;

    public final String startLabel;

    public final String endLabel;

    public final boolean enabled;

    public final Function1 onValueChange;

    public final Function1 onValueCommit;

    public SliderState(float value, FloatValueRange valueRange, int steps, String startLabel, String endLabel, boolean enabled, Function1 onValueChange, Function1 onValueCommit) {
        // Only onValueChange is checked for null here; the labels and onValueCommit may be null.
        onValueChange.getClass();
        this.value = value;
        this.valueRange = valueRange;
        this.steps = steps;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onValueCommit = onValueCommit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SliderState) {
                SliderState sliderState = (SliderState) o;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // unlike ==.
                if (Float.compare(this.value, sliderState.value) == 0 && this.valueRange.equals(sliderState.valueRange) && this.steps == sliderState.steps && FormatSizeIcons.equal(this.startLabel, sliderState.startLabel) && FormatSizeIcons.equal(this.endLabel, sliderState.endLabel) && this.enabled == sliderState.enabled && FormatSizeIcons.equal(this.onValueChange, sliderState.onValueChange) && FormatSizeIcons.equal(this.onValueCommit, sliderState.onValueCommit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31; null labels and a null onValueCommit add 0.
        int valueHash = Float.hashCode(this.value) * 31;
        int rangeHash = (valueHash + this.valueRange.hashCode()) * 31;
        int stepsHash = CodeHelpers.hashInt(this.steps, rangeHash, 31);
        String str = this.startLabel;
        int startHash = (stepsHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.endLabel;
        int enabledHash = BooleanHashCombiner.combine((startHash + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.enabled);
        // onValueChange needs no null guard because the constructor rejects null.
        int changeHash = (this.onValueChange.hashCode() + enabledHash) * 31;
        Function1 function1 = this.onValueCommit;
        return (changeHash + (function1 != null ? function1.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Lists all eight fields, followed by onValueChangeFinished, which is always printed as
        // null.
        return "Slider(value=" + this.value + ", valueRange=" + this.valueRange + ", steps=" + this.steps + ", startLabel=" + this.startLabel + ", endLabel=" + this.endLabel + ", enabled=" + this.enabled + ", onValueChange=" + this.onValueChange + ", onValueCommit=" + this.onValueCommit + ", onValueChangeFinished=" + ((Object) null) + ")";
    }
}
