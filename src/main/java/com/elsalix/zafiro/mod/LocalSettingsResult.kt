package com.elsalix.zafiro.mod

import kotlinx.serialization.json.JsonObject

/** The hooks' local settings as read from the app: the hook config; empty when the app had none. */
data class LocalSettingsResult(val settings: JsonObject = JsonObject(emptyMap()))
