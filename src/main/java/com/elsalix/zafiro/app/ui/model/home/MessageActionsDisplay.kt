package com.elsalix.zafiro.app.ui.model.home

/** When a message's actions (copy …) show: always, or once the message is tapped. */
enum class MessageActionsDisplay {
    Always,
    OnTap,
}
