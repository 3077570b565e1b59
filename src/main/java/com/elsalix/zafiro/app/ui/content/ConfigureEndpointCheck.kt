/*
 * Calls onDismiss only when configuration is disabled and the field being edited is Endpoint; in
 * every other case it does nothing.
 */
package com.elsalix.zafiro.app.ui.content

import unnamed.ChangeHandler
import unnamed.ConfigState

fun checkEndpointChange(state: ConfigState, editableField: ChangeHandler) {
    if (!state.isEnabled && editableField.field == ConfigureEditableField.Endpoint) {
        editableField.onDismiss.invoke()
    }
}
