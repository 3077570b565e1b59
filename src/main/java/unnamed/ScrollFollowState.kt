package unnamed

import androidx.compose.runtime.MutableState

/** Whether a list follows new content, and whether the scroll-to-bottom button shows. */
class ScrollFollowState(val autoFollow: MutableState<Boolean>, val showScrollButton: MutableState<Boolean>)
