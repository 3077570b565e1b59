package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.elsalix.zafiro.app.ui.model.home.HomeChatViewModel

/**
 * The home page's refresh layer, under the chat: a pull on it resets the list ([onReset]: it follows new content
 * again), reloads the open conversation from the store ([onLoad]) and tells the shell ([onRefresh]); its indicator
 * shows while [loading]. The shell's [onRetry] has nothing to retry on this layer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullRefreshLayout(
    loading: Boolean,
    onLoad: () -> Unit,
    onRefresh: () -> Unit,
    onReset: () -> Unit,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    PullToRefreshBox(loading, {
        onReset()
        onLoad()
        onRefresh()
    }, Modifier.fillMaxSize()) { content() }
}

/**
 * The refresh layer's content. What the first commit draws there stands in no file; it holds nothing of its own
 * (the chat draws above it).
 */
fun refreshContent(
    uiState: State<HomeUiState>,
    viewModel: State<HomeChatViewModel>,
    overlay: State<OverlayState>,
): @Composable () -> Unit = {}
