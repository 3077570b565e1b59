package com.elsalix.zafiro.app.ui.content

import android.text.format.Formatter
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elsalix.uikit.infra.component.settings.SettingsSectionLayout
import com.elsalix.zafiro.app.ui.model.StorageIntent
import com.elsalix.zafiro.app.ui.model.StorageSettingsViewModel
import unnamed.SettingClickEvent
import unnamed.SettingsItem
import unnamed.SettingsList
import unnamed.SettingsListContent
import unnamed.SettingsSection

/**
 * The storage page: what each category holds, a tap on one asks to clear it ([StorageScreens.StorageClearDialog]),
 * and a failed load or clear is told below ([StorageScreens.StorageErrorText]).
 */
@Composable
internal fun StorageSettingsPage(viewModel: StorageSettingsViewModel = viewModel()) {
    val state by viewModel.stateHolder.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(Unit) { sendStorageIntent(viewModel) }
    val items = state.categories.map { usage ->
        SettingsItem(
            usage.category.name,
            stringResource(usage.category.titleRes),
            null,
            Formatter.formatShortFileSize(context, usage.sizeBytes),
        )
    }
    Column {
        SettingsListContent(
            SettingsList(null, listOf(SettingsSection(null, SettingsSectionLayout.GroupedCard, items))),
            Modifier.weight(1f),
            null,
        ) { event ->
            if (event is SettingClickEvent) {
                val usage = state.categories.firstOrNull { it.category.name == event.key }
                if (usage != null) viewModel.sendIntent(StorageIntent.ClearRequest(usage.category))
            }
        }
        state.error?.let { StorageScreens.StorageErrorText(it, currentComposer, 0) }
    }
    StorageScreens.StorageClearDialog(
        state.clear,
        { viewModel.sendIntent(StorageIntent.DismissClear) },
        { viewModel.sendIntent(StorageIntent.ConfirmClear) },
        currentComposer,
        0,
    )
}
