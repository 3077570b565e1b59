package unnamed

object MiscUtils {
    /** True while the agent works: every state but the finished (idle) one. */
    @JvmStatic
    fun isNotSentinel(state: ScreenState): Boolean = state !is FinishedState
}
