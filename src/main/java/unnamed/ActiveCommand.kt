package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * The command in flight in a session: its output starts at [startOffset] of the session's output
 * and ends with the exit line tagged with [marker]; [exitCode] completes when that line arrives.
 */
class ActiveCommand(
    val command: String,
    val marker: String,
    val startOffset: Int,
) {
    val exitCode = CompletableDeferred<Int>()

    @Volatile
    var output: String? = null
}
