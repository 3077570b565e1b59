package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout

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
                SettingsSectionLayout.GroupedCard -> Card(Modifier.fillMaxWidth()) {
                    for (entry in section.items) SettingsEntryRow(entry, onEvent)
                }
                SettingsSectionLayout.CardList -> for (entry in section.items) {
                    Card(Modifier.fillMaxWidth()) { SettingsEntryRow(entry, onEvent) }
                }
            }
        }
    }
}

@Composable
private fun SettingsEntryRow(entry: SettingsEntry, onEvent: (SettingsEvent) -> Unit) {
    val rowModifier = Modifier.fillMaxWidth().testTag(entry.key)
    when (entry) {
        is SettingsItem -> Row(
            rowModifier.clickable(enabled = entry.enabled) { onEvent(SettingClickEvent(entry.key)) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            EntryTexts(entry.title, entry.summary, Modifier.weight(1f))
            entry.valueText?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
        is SwitchEntry -> Row(
            rowModifier.toggleable(entry.checked, enabled = entry.enabled, role = Role.Switch) {
                onEvent(SettingToggleEvent(entry.key, it))
            }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            EntryTexts(entry.title, entry.summary, Modifier.weight(1f))
            Switch(entry.checked, onCheckedChange = null, enabled = entry.enabled)
        }
        is SliderEntry -> Column(rowModifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                EntryTexts(entry.title, entry.summary, Modifier.weight(1f))
                Text(entry.label ?: "${(entry.progress * 100.0f).toInt()}%")
            }
            // The slider moves with the finger; its last value is handed on when it is let go.
            var moving by remember(entry.key, entry.progress) { mutableFloatStateOf(entry.progress) }
            Slider(
                moving,
                onValueChange = { moving = it; onEvent(SliderMoved(entry.key, it)) },
                enabled = entry.enabled,
                valueRange = entry.range,
                onValueChangeFinished = { onEvent(SliderReleased(entry.key, moving)) },
            )
            Row {
                entry.startLabel?.let { Text(it, Modifier.weight(1f)) }
                entry.endLabel?.let { Text(it) }
            }
        }
    }
}

@Composable
private fun EntryTexts(title: String, summary: String?, modifier: Modifier) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.bodyLarge)
        summary?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
