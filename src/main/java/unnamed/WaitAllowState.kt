package unnamed

/** The screen status of an agent whose tool call waits for the user's approval. */
data class WaitAllowState(val request: ApprovalData) : ScreenState
