/*
 * Acts as a one-argument function chosen by mode. Modes 0 and 1 return whether the collection
 * contains the argument. Any other mode treats the argument as a List, keeps only the elements
 * found in the collection and returns whether that list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {
   public final int mode;
   public final Collection collection;

   public CollectionPredicate(int mode, Collection collection) {
      this.mode = mode;
      this.collection = collection;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0:
            return this.collection.contains(value);
         case 1:
            return this.collection.contains(value);
         default:
            return ((List)value).retainAll(this.collection);
      }

   }
}
