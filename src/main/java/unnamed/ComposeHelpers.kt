@file:JvmName("ComposeHelpers")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings section: its title (none when null) over one card holding [content]. */
@Composable
fun renderSectionHeader(title: String?, modifier: Modifier? = null, content: @Composable ColumnScope.() -> Unit) {
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        title?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
        Card(Modifier.fillMaxWidth()) { Column(content = content) }
    }
}
