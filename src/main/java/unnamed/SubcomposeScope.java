/*
 * Measure scope that can also compose content for a slot id, returning a list.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface SubcomposeScope extends SizedFactory {
    List subcompose(Object slotId, Function2 content);
}
