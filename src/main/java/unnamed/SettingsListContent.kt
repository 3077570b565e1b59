package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import com.elsalix.uikit.infra.component.settings.item.IconLeading
import com.elsalix.uikit.infra.component.settings.item.LeadingContent
import com.elsalix.uikit.infra.component.settings.item.NoContent
import com.elsalix.uikit.infra.component.settings.item.NoControl
import com.elsalix.uikit.infra.component.settings.item.NoLeading
import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt
import com.elsalix.uikit.infra.component.settings.item.SliderContent
import com.elsalix.uikit.infra.component.settings.item.SwitchControl
import com.elsalix.uikit.infra.component.settings.item.ValueControl

/**
 * Draws a [SettingsList]: its description, then each section (one card, or a card an entry), and hands the
 * user's acts on an entry to [onEvent] keyed by the entry's key. Each entry's row is tagged with its key.
 */
@Composable
fun SettingsListContent(
    list: SettingsList,
    modifier: Modifier,
    header: (@Composable ColumnScope.() -> Unit)?,
    onEvent: (SettingsEvent) -> Unit,
) {
    Column(
        modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        header?.invoke(this)
        list.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        for (section in list.sections) {
            section.title?.let { Text(it, style = MaterialTheme.typography.labelLarge) }
            when (section.layout) {
                // A grouped section's cards sit close together; a card list's are spaced as the sections are.
                SettingsSectionLayout.GroupedCard -> Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(28.dp)),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    for (entry in section.items) SettingsEntryRow(entry, onEvent)
                }
                SettingsSectionLayout.CardList -> for (entry in section.items) SettingsEntryRow(entry, onEvent)
            }
        }
    }
}

@Composable
private fun SettingsEntryRow(entry: SettingsEntry, onEvent: (SettingsEvent) -> Unit) {
    val rowModifier = Modifier.fillMaxWidth().testTag(entry.key)
    // Each entry is one of uikit's setting cards: an item opens on a tap of its header, a switch toggles from the
    // whole header, a slider card shows its value and expands into the slider.
    when (entry) {
        is SettingsItem -> SettingCardItemKt.SettingCard(
            entry.title, rowModifier, entry.summary, leadingOf(entry.icon),
            entry.valueText?.let { ValueControl(it) } ?: NoControl, NoContent, false, null, entry.enabled, false,
            null, 0L, 500, { onEvent(SettingClickEvent(entry.key)) }, currentComposer, 0, 0, 0,
        )
        is SwitchEntry -> SettingCardItemKt.SettingCard(
            entry.title, rowModifier, entry.summary, NoLeading,
            SwitchControl(entry.checked, { checked: Boolean -> onEvent(SettingToggleEvent(entry.key, checked)) }, entry.enabled),
            NoContent, false, null, entry.enabled, false, null, 0L, 500, null, currentComposer, 0, 0, 0,
        )
        is SliderEntry -> {
            var expanded by rememberSaveable(entry.key) { mutableStateOf(false) }
            // The slider moves with the finger; its last value is handed on when it is let go.
            var moving by remember(entry.key, entry.progress) { mutableFloatStateOf(entry.progress) }
            SettingCardItemKt.SettingCard(
                entry.title, rowModifier, entry.summary, NoLeading,
                ValueControl(entry.label ?: "${(entry.progress * 100.0f).toInt()}%", true),
                SliderContent(
                    moving, entry.range, 0, entry.startLabel, entry.endLabel, entry.enabled,
                    { value: Float -> moving = value; onEvent(SliderMoved(entry.key, value)) },
                    { value: Float -> onEvent(SliderReleased(entry.key, value)) },
                ),
                expanded, { open: Boolean -> expanded = open }, entry.enabled, false, null, 0L, 500, null,
                currentComposer, 0, 0, 0,
            )
        }
    }
}

/** An entry's icon as the card's leading slot: an image vector or a painter in a filled circle. */
private fun leadingOf(icon: Any?): LeadingContent = when (icon) {
    is ImageVector -> IconLeading(null, icon)
    is Painter -> IconLeading(icon)
    else -> NoLeading
}
