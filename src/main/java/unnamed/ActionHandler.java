/*
 * Contract for a handler that takes a LogHolder context and a list of arguments and returns a
 * MultiRoleAdapter.
 */
package unnamed;

import java.util.List;

public interface ActionHandler {
    MultiRoleAdapter handle(LogHolder context, List arguments);
}
