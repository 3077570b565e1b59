package com.elsalix.zafiro.settings.model

/** Who answers a taken-over voice assistant request. */
enum class RuntimeTakeoverTarget { NATIVE_ASSISTANT, ZAFIRO }
