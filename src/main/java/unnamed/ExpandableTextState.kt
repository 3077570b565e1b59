package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether an expandable text shows in full; collapse() folds it (uikit's collapseExpandableText). */
class ExpandableTextState {
    var expanded by mutableStateOf(false)

    fun collapse() {
        expanded = false
    }
}
