package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Takes a back press while [isActive] says so (a page's selection mode, an open search …). */
class BackInterceptor(val isActive: () -> Boolean, val onBack: () -> Unit)

/** What a page adds to the shell's title bar; null fields fall back to the page descriptor's. */
data class PageUiState(
    val title: TitleText? = null,
    val titleKey: String? = null,
    val titleContent: (@Composable () -> Unit)? = null,
    val leftAction: TitleBarAction? = null,
    val rightAction: TitleBarAction? = null,
    val menuItems: List<PageChromeMenuItem> = emptyList(),
    val backInterceptor: BackInterceptor? = null,
    val actionsVisible: Boolean = true,
) {
    companion object {
        val DEFAULT = PageUiState()
    }
}

/** The pages' title-bar contributions, by back-stack entry key. */
class PageUiRegistry {
    val states: SnapshotStateMap<String, PageUiState> = mutableStateMapOf()
}

/** What the activity hands the shell: the launch it decided. */
class RootHost(val launch: LaunchDecision)

/** Where the shell starts. */
class RootNavConfig(val startPage: PageDescriptor)

/** Root-level UI the pages share: the snackbar host. */
class RootUiState(val snackbarHostState: SnackbarHostState)

@Composable
fun rememberRootUiState(): RootUiState = remember { RootUiState(SnackbarHostState()) }

/** Where the page the shell shows puts its title-bar contribution. */
class PageUiSlot(val registry: PageUiRegistry, val key: String)

val LocalPageUiSlot = staticCompositionLocalOf<PageUiSlot?> { null }

/**
 * Hands the shell's title bar this page's [state] (title, buttons, menu, back interceptor); pass a
 * remembered value, it is applied each time it changes.
 */
@Composable
fun ProvideTopBar(state: PageUiState) {
    val slot = LocalPageUiSlot.current ?: return
    DisposableEffect(slot, state) {
        slot.registry.states[slot.key] = state
        onDispose {}
    }
}
