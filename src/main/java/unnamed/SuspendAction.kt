/*
 * Declares one suspending operation that runs against an ActionScope.
 */
package unnamed

interface SuspendAction {
    suspend fun execute(scope: ActionScope)
}
