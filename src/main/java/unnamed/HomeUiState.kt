package unnamed

import com.elsalix.zafiro.app.ui.model.home.ActionSource

/**
 * The chat page's state: the draft, the main agent's turns as the page shows them, whether a turn runs,
 * and what waits for the user's answer ([pendingEvent]: a tool run an execution rule holds).
 * [isRestoring] is set while a conversation opens, [isLoading] while the open one reloads from the store.
 * [primaryItems] and [secondaryItems] are the draft's images and attached files; [selectedId] is the turn that
 * SelectTurnIntent selected (the page's ItemSelectHandler sends it, from list gestures that stand in no file);
 * [actionMessageId], [actionSource] and [actionText] name the turn part whose
 * text the user picked to act on; [messageExtras] holds the tool calls whose output the user opened.
 */
data class HomeUiState(
    @JvmField val inputText: String = "",
    @JvmField val messages: List<ChatTurn> = emptyList(),
    @JvmField val sessionId: String? = null,
    @JvmField val isStreaming: Boolean = false,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isRestoring: Boolean = false,
    @JvmField val pendingEvent: AgentEvent? = null,
    @JvmField val primaryItems: List<DraftImage> = emptyList(),
    @JvmField val secondaryItems: List<FileHandle> = emptyList(),
    @JvmField val selectedId: String? = null,
    @JvmField val actionMessageId: Long? = null,
    @JvmField val actionSource: ActionSource? = null,
    @JvmField val actionText: String? = null,
    @JvmField val messageExtras: Map<String, Boolean> = emptyMap(),
) {
    // The page's effects read the same state under these names.
    /** The open conversation. */
    val query: String? get() = sessionId

    val loading: Boolean get() = isLoading

    /** The list's rows: the turns. */
    val items: List<ChatTurn> get() = messages

    val isRefreshing: Boolean get() = isRestoring
}
