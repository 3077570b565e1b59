package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import com.elsalix.zafiro.app.ui.home.composer.ZafiroChatComposerKt

/** The Material container's content: the field shared by both containers. */
class ComposerContentLambda(
    private val theme: ColorScheme,
    private val appBarNeeded: Boolean,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val snapAppBarVisibility: (TextLayoutResult) -> Unit,
    private val textFieldValue: MutableState<TextFieldValue>,
    private val textFieldFocused: MutableState<Boolean>,
    private val onAddAttachment: (() -> Unit)?,
    private val isGenerating: Boolean,
    private val maxHeightDp: Float?,
    private val onSend: () -> Unit,
    private val onCancel: () -> Unit,
    private val measuredHeightPx: MutableIntState,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ZafiroChatComposerKt.ComposerBody(
                theme, appBarNeeded, text, onTextChange, snapAppBarVisibility, textFieldValue, textFieldFocused,
                onAddAttachment, isGenerating, maxHeightDp, onSend, onCancel, measuredHeightPx, composer,
            )
        }
    }
}
