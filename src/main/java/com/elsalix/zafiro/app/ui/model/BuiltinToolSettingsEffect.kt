package com.elsalix.zafiro.app.ui.model

/** The built-in tools page sends no effects. */
sealed interface BuiltinToolSettingsEffect
