package unnamed;

public final class RepetitionConfig {
   public final int minUnit;
   public final int maxRepeats;

   public RepetitionConfig(int minUnit, int maxRepeats) {
      super();
      this.minUnit = minUnit;
      this.maxRepeats = maxRepeats;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof RepetitionConfig) {
         RepetitionConfig config = (RepetitionConfig)other;
         // Equal only when both fields match, matching the two fields that hashCode uses.
         if (this.minUnit == config.minUnit && this.maxRepeats == config.maxRepeats) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash = Integer.hashCode(this.minUnit);
      // Standard 31-multiplier combination. For example, minUnit 2 and maxRepeats 3 give 2*31+3 =
      // 65.
      return Integer.hashCode(this.maxRepeats) + hash * 31;
   }

   @Override
   public final String toString() {
      return "RepetitionConfig(minUnit=" + this.minUnit + ", maxRepeats=" + this.maxRepeats + ")";
   }
}
