package unnamed

/**
 * The chat page's state: the draft, the main agent's turns as the page shows them, whether a turn runs,
 * and the tool run that waits for the user's consent.
 */
data class HomeUiState(
    @JvmField val inputText: String = "",
    @JvmField val messages: List<ChatTurn> = emptyList(),
    @JvmField val sessionId: String? = null,
    @JvmField val isStreaming: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isRestoring: Boolean = false,
    @JvmField val pendingApproval: ApprovalData? = null,
)
