/*
 * Closes an option sheet in a fixed order: the suspending hide must finish before onDismiss and
 * then onConfirm run, so neither callback fires if hiding is cancelled or throws. The class
 * exposes the same steps as a suspend function of a CoroutineScope and ignores the scope it
 * receives.
 */
package com.elsalix.uikit.infra.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun dismissOptionSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    ) {
    sheetState.hide()
    onDismiss()
    onConfirm()
}

/** The block OptionSheetDismissHandler launches: hides the sheet, then runs onDismiss and the chosen option's action. */
@OptIn(ExperimentalMaterial3Api::class)
internal class `OptionSheetKt$OptionSheet$2$1$1$1$1$1`(
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dismissOptionSheet(sheetState, onDismiss, onConfirm)
}
