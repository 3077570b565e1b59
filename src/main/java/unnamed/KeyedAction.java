/*
 * Pairs an AttributeKey with an action that runs against a RequestContext and a block.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyedAction {
   AttributeKey getKey();

   Object execute(RequestContext context, Function1 block);
}
