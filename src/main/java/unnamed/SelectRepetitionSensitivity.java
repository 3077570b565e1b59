/*
 * Settings intent carrying the chosen repetition sensitivity, which must be non-null; equality,
 * hash and text form come from that value alone.
 */
package unnamed;

import com.elsalix.zafiro.settings.model.RepetitionSensitivity;

public final class SelectRepetitionSensitivity implements SettingsIntent {
    public final RepetitionSensitivity sensitivity;

    public SelectRepetitionSensitivity(RepetitionSensitivity sensitivity) {
        // A null sensitivity throws NullPointerException here, so hashCode needs no null check.
        sensitivity.getClass();
        this.sensitivity = sensitivity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectRepetitionSensitivity) {
                SelectRepetitionSensitivity other = (SelectRepetitionSensitivity) o;
                // Compares by identity with == rather than by equals.
                if (sensitivity == other.sensitivity) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return sensitivity.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectRepetitionSensitivity(sensitivity=" + sensitivity + ")";
    }
}
