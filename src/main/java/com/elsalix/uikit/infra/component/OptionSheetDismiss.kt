package com.elsalix.uikit.infra.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun dismissOptionSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    ) {
    // The callbacks run only after hide finishes; cancellation during hide skips them.
    sheetState.hide()
    onDismiss()
    onConfirm()
}
