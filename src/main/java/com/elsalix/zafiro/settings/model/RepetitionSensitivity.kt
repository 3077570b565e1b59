package com.elsalix.zafiro.settings.model

/** How readily a repeating reply is cut off; [label] is the stored value. */
enum class RepetitionSensitivity(@JvmField val label: String) {
    Off("off"),
    Relaxed("relaxed"),
    Loose("loose"),
    Standard("standard"),
    Strict("strict"),
    Stricter("stricter"),
    Strictest("strictest");

    companion object {
        @JvmField
        val DEFAULT = Loose
    }
}
