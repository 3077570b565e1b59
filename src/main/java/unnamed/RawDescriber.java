package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Applies RawDescriber's raw flag to a DescribedValue argument; any other argument type throws
 * ClassCastException.
 */
public final class RawDescriber implements Function1 {
   public final boolean raw;

   public RawDescriber(boolean raw) {
      this.raw = raw;
   }

   @Override
   public final Object invoke(Object argument) {
      DescribedValue value = (DescribedValue)argument;
      // Throws NullPointerException for a null argument.
      value.getClass();
      return (this.raw ? "(raw) " : "") + value;
   }
}
