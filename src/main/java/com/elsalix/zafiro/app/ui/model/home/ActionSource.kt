package com.elsalix.zafiro.app.ui.model.home

/** Which part of a turn the user picked to act on (copy): the user's message or the agent's reply. */
enum class ActionSource {
    User,
    Agent,
}
