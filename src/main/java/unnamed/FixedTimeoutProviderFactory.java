/*
 * Factory that hands out timeout sources fixed to one integer value; two factories are equal
 * exactly when their values match, and hashCode is that value.
 */
package unnamed;

public final class FixedTimeoutProviderFactory implements TimeoutSourceFactory {
   public final int value;

   public FixedTimeoutProviderFactory(int value) {
      this.value = value;
   }

   @Override
   public final TimeoutSource create(ProviderContext context) {
      // The context is ignored, and each call builds a new source.
      return new FixedTimeoutSource(value);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FixedTimeoutProviderFactory && ((FixedTimeoutProviderFactory) other).value == value;
   }

   @Override
   public final int hashCode() {
      return value;
   }
}
