package com.elsalix.zafiro.api.model

/** How a finished turn ended. */
enum class TurnOutcome { Completed, Failed }
