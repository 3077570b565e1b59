package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The home page's overlay: while a conversation opens ([HomeUiState.isRestoring]) a progress indicator shows over
 * the page, as [overlay] allows. The first commit hands it [onDismiss] and [onSelect] too; what it offers with them
 * stands in no file, and it calls neither.
 */
@Composable
fun HomeOverlay(uiState: HomeUiState, overlay: OverlayState, onDismiss: () -> Unit, onSelect: (Any?) -> Unit) {
    if (uiState.isRestoring && overlay.progress) {
        Box(Modifier.fillMaxSize().testTag("home-overlay"), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
