/*
 * Runs one deferred action chosen by kind, using the stored float. Kinds 0 and 1 scroll the target
 * by value and return the scroll result. Any other kind writes a Dimension of value into the
 * target's offset state and returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredInvoker implements Function0 {
   public final int kind;
   public final Object target;
   public final float value;

   public DeferredInvoker(Object target, float value, int kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ((ScrollDelegate)this.target).scrollBy(this.value);
         case 1:
            return ((ScrollDelegate)this.target).scrollBy(this.value);
         default: {
            MutableState offset = ((MutableTitleState)this.target).offset;
            Dimension dimension = new Dimension(this.value);
            ((SnapshotState)offset).setValue(dimension);
            return UnitValue.INSTANCE;
         }
      }
   }
}
