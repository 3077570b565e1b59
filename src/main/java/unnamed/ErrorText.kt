package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** [text] in the scheme's onSurface colour, for Java callers that hold the scheme. */
@Composable
fun ErrorText(text: String, colors: ColorScheme, style: TextStyle) {
    Text(text, color = colors.onSurface, style = style)
}
