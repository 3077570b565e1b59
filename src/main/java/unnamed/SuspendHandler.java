/*
 * Callback whose handle receives an AgentEvent plus a Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object handle(AgentEvent agentEvent, Continuation continuation);
}
