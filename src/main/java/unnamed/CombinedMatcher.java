/*
 * Implements Matcher as one of three variants chosen by kind, with items holding a List for kinds
 * 0 and 1 and a MatchContext for kind 2. Kind 0 wraps a plain list: isEmpty, iterator and toString
 * go straight to it, while matches and find fall back to MatcherDefaults. Kind 1 combines delegate
 * matchers: matches and find stop at the first delegate that succeeds, and isEmpty holds only when
 * every delegate is empty. Kind 2 recognises only the context it was built with.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

// class: CombinedMatcher
public final class CombinedMatcher implements Matcher {

   /**
    * Every method switches on this value. The array constructor sets 1, the context constructor
    * sets 2, and the list constructor stores whatever kind it is given.
    */
   public final int kind;
   /**
    * Typed Object because it holds a List for kinds 0 and 1 and the MatchContext itself for kind
    * 2; each method casts it according to kind.
    */
   public final Object items;

   public CombinedMatcher(int kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   public CombinedMatcher(Matcher[] matchers) {
      this.kind = 1;
      List list = ArrayHelpers.asList(matchers);
      this.items = list;
   }

   public CombinedMatcher(MatchContext context) {
      this.kind = 2;
      // getClass only forces a NullPointerException for a null context before it is stored.
      context.getClass();
      this.items = context;
   }

   @Override
   public final boolean matches(MatchContext context) {
      switch (this.kind) {
         case 0:
            // The plain-list variant has no matching rule of its own, so it uses the shared
            // default; the default branch does the same.
            return MatcherDefaults.matches(this, context);
         case 1:
            {
               context.getClass();
               boolean found;
               // Delegates are tried in list order, and the loop returns on the first true, so
               // later delegates are never asked; an empty list yields false.
               for (Matcher delegate : (Iterable<Matcher>) CollectionOps.asSequence((List) this.items).source) {
                  if (delegate.matches(context)) {
                     found = true;
                     return found;
                  }
               }
               found = false;
               return found;
            }
         default:
            return MatcherDefaults.matches(this, context);
      }
   }

   @Override
   public final df find(MatchContext context) {
      int kind = this.kind;
      Object items = this.items;
      switch (kind) {
         case 0:
            return MatcherDefaults.find(this, context);
         case 1:
            {
               context.getClass();
               // First result reported by any of the combined matchers.
               return (df) kotlin.sequences.a.a0(
                     kotlin.sequences.a.h0(CollectionOps.asSequence((List) items), new ContextLambda(context, 0)));
            }
         default:
            {
               context.getClass();
               // An equal context yields FixedDescriptor.INSTANCE and any other context yields
               // null.
               return context.equals((MatchContext) items) ? FixedDescriptor.INSTANCE : null;
            }
      }
   }

   @Override
   public final boolean isEmpty() {
      int kind = this.kind;
      Object items = this.items;
      boolean empty = false;
      switch(kind) {
         case 0:
            return ((List)items).isEmpty();
         case 1:
            {
               List list = (List) items;
               // An empty list returns true at once. Otherwise the loop returns true when the
               // iterator runs out, but leaves with false at the first delegate that is not empty;
               // for example, delegates [empty, non-empty] give false on the second step.
               if (list == null || !list.isEmpty()) {
                  Iterator iterator = list.iterator();
                  do {
                     if (!iterator.hasNext()) {
                        return true;
                     }
                  } while (((Matcher) iterator.next()).isEmpty());
                  return empty;
               }
               return true;
            }
         default:
            // Kind 2 always reports non-empty.
            return false;
      }
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      Object items = this.items;
      switch(kind) {
         case 0:
            return ((List)items).iterator();
         case 1:
            {
               FlatSequence flattened = kotlin.sequences.a.b0(CollectionOps.asSequence((List) items),
                     MatcherLambdas.FLATTEN);
               return new FlatIterator(flattened);
            }
         default:
            return NoElements.INSTANCE;
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 0:
            return ((List) this.items).toString();
         default:
            // Only the plain-list variant prints its contents; the other kinds use Object's
            // identity string.
            return super.toString();
      }
   }
}
