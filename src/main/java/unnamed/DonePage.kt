package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.elsalix.zafiro.R
import com.elsalix.zafiro.app.ui.nav.TitleBarMode

/** Onboarding's last page (DonePageRoute draws it): setup is done; enter home, or go back to the preferences. */
@Composable
fun DonePage(onDone: () -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.ui_onboard_done_message), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Button(onDone, Modifier.fillMaxWidth()) { Text(stringResource(R.string.ui_onboard_done_enter_home)) }
        TextButton(onBack, Modifier.fillMaxWidth()) { Text(stringResource(R.string.ui_onboard_done_back)) }
    }
}

/** The done page in the shell's back stack: its back is the page's own button, so the title bar has none. */
object OnboardingDonePage : PageDescriptor {
    override fun route() = "onboarding-done"
    override fun title(): TitleText = ResourceTitle(R.string.ui_onboard_done_title)
    override fun titleBarMode() = TitleBarMode.Collapsible
    override fun leftAction(): TitleBarAction? = null
    override fun rightAction(): TitleBarAction? = null
    override fun hasTitleBarDivider() = false
    override fun allowsBack() = true
}
