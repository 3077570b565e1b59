package com.elsalix.zafiro.api

/** What AgentImpl.send did with the draft. */
enum class TurnStart { Started, DraftEmpty, Busy }
