/*
 * Holds serializable model selection preferences: an optional list of hints and three optional
 * priorities. A priority that is present must lie in 0.0 to 1.0 inclusive. The constructor takes a
 * presence mask, so missing fields become null, and then validates the priorities. equals,
 * hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public final class ModelPreferences {

    public static final SerializerProvider Companion = new SerializerProvider();
    /**
     * Entries line up with the four fields in declaration order, and only the one for hints is
     * non-null.
     */
    public static final KSerializerArray[] childSerializers = {kotlin.a.a(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(22)), null, null, null};

    public final Double costPriority;
    public final List hints;
    public final Double intelligencePriority;
    public final Double speedPriority;

    /**
     * Bit values in i record which arguments were supplied: 1 for hints, 2 for cost, 4 for speed
     * and 8 for intelligence. For example, i = 5 keeps hints and speedPriority and sets the other
     * two to null.
     */
    public ModelPreferences(int i, List hints, Double costPriority, Double speedPriority, Double intelligencePriority) {

        if ((i & 1) == 0) {
            this.hints = null;
        } else {
            this.hints = hints;
        }
        if ((i & 2) == 0) {
            this.costPriority = null;
        } else {
            this.costPriority = costPriority;
        }
        if ((i & 4) == 0) {
            this.speedPriority = null;
        } else {
            this.speedPriority = speedPriority;
        }
        if ((i & 8) == 0) {
            this.intelligencePriority = null;
        } else {
            this.intelligencePriority = intelligencePriority;
        }
        // The checks run in the order cost, speed, intelligence, so the first out-of-range value
        // decides the message. A value of 1.2 or any NaN fails, because its comparisons are false.
        Double cost = this.costPriority;
        if (cost != null) {
            double doubleValue = cost.doubleValue();
            if (!(0.0d <= doubleValue && doubleValue <= 1.0d)) {
                ErrorUtils.illegalArgument("costPriority must be in 0.0 <= x <= 1.0 value range");
                throw null;
            }
        }
        Double speed = this.speedPriority;
        if (speed != null) {
            double doubleValue2 = speed.doubleValue();
            if (!(0.0d <= doubleValue2 && doubleValue2 <= 1.0d)) {
                ErrorUtils.illegalArgument("speedPriority must be in 0.0 <= x <= 1.0 value range");
                throw null;
            }
        }
        Double intelligence = this.intelligencePriority;
        // A null intelligencePriority skips its check; a null cost or speed does the same in its
        // own block.
        if (intelligence == null) {
            return;
        }
        double doubleValue3 = intelligence.doubleValue();
        if (0.0d <= doubleValue3 && doubleValue3 <= 1.0d) {
            return;
        }
        ErrorUtils.illegalArgument("intelligencePriority must be in 0.0 <= x <= 1.0 value range");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModelPreferences)) {
            return false;
        }
        ModelPreferences modelPreferences = (ModelPreferences) obj;
        if (!Objects2.areEqual(this.hints, modelPreferences.hints) || !Objects2.areEqual(this.costPriority, modelPreferences.costPriority) || !Objects2.areEqual(this.speedPriority, modelPreferences.speedPriority) || !Objects2.areEqual(this.intelligencePriority, modelPreferences.intelligencePriority)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.hints;
        // The fields are combined with multiplier 31 in the order hints, cost, speed,
        // intelligence, and a null field contributes 0.
        int hash = (list == null ? 0 : list.hashCode()) * 31;
        Double cost = this.costPriority;
        int hash2 = (hash + (cost == null ? 0 : cost.hashCode())) * 31;
        Double speed = this.speedPriority;
        int hash3 = (hash2 + (speed == null ? 0 : speed.hashCode())) * 31;
        Double intelligence = this.intelligencePriority;
        return hash3 + (intelligence != null ? intelligence.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ModelPreferences(hints=" + this.hints + ", costPriority=" + this.costPriority + ", speedPriority=" + this.speedPriority + ", intelligencePriority=" + this.intelligencePriority + ")";
    }
}
