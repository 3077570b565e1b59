package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.elsalix.uikit.infra.TitleDirection

/** One page on the back stack; its view models live in its own store and go with it. */
class NavEntry(val key: String, val page: PageDescriptor) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}

/** The shell's back stack (never empty: it starts at [startPage]) and the direction of the last move. */
class NavState(startPage: PageDescriptor) {
    private var nextId = 0
    val backStack: SnapshotStateList<NavEntry> = mutableStateListOf(createEntry(startPage))
    val direction: MutableState<TitleDirection> = mutableStateOf(TitleDirection.None)
    val navigator = PageNavigator(this)

    fun createEntry(page: PageDescriptor) = NavEntry("${page.route()}#${nextId++}", page)

    /** A reset clears the stack and starts it again at one page; it needs a stack to clear. */
    fun canReset(): Boolean = backStack.isNotEmpty()
}

class PageNavigator(val controller: NavState) {
    fun push(page: PageDescriptor, direction: TitleDirection = TitleDirection.Forward) {
        controller.direction.value = direction
        controller.backStack.add(controller.createEntry(page))
    }

    /** Pops the top page; the root page stays. */
    fun pop(direction: TitleDirection = TitleDirection.Back) {
        val stack = controller.backStack
        if (stack.size <= 1) return
        controller.direction.value = direction
        stack.removeAt(stack.lastIndex).viewModelStore.clear()
    }
}

/** Keeps the shell's navigation state across recompositions and configuration changes. */
class RootViewModel : ViewModel() {
    var navState: NavState? = null
}
