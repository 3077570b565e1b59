package com.elsalix.zafiro.app.ui.model

/** Where a matching app's assistant request goes. */
enum class TakeoverTarget {
    Zafiro,
    NativeAssistant,
}
