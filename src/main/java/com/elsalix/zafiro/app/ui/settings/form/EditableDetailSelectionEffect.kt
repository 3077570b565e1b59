/*
 * Each time selectedValue changes to a non-null value, copies it into selectedState, then calls
 * onApplied. A null value does nothing, and an unchanged value does not rerun the effect.
 */
package com.elsalix.zafiro.app.ui.settings.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun EditableDetailSelectionEffect(
    selectedValue: Enum<*>?,
    onApplied: () -> Unit,
    selectedState: MutableState<Enum<*>?>,
) {
    LaunchedEffect(selectedValue) {
        selectedValue?.let {
            selectedState.value = it
            onApplied()
        }
    }
}
