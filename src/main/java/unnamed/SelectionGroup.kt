package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A row of options of which one is selected (a swatch or an icon before each title); a tap runs its onClick. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectionGroup(options: List<SelectionOption>, enabled: Boolean, modifier: Modifier?) {
    FlowRow(
        (modifier ?: Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (option in options) {
            FilterChip(
                selected = option.selected,
                onClick = { option.onClick.invoke() },
                label = { Text(option.title) },
                enabled = enabled,
                leadingIcon = {
                    val swatch = option.leadingSwatchColor
                    val vector = option.leadingIconVector
                    if (swatch != null) {
                        Box(Modifier.size(18.dp).background(swatch, CircleShape))
                    } else if (vector != null) {
                        Icon(vector, null, Modifier.size(18.dp))
                    }
                },
            )
        }
    }
}

/** The boxed colour of a swatch, for Java callers that hold an ARGB long. */
fun swatchColor(argb: Long): Color? = Color(argb)
