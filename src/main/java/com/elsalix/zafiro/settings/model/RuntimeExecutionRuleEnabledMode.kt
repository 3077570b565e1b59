package com.elsalix.zafiro.settings.model

/** When an execution rule applies; the settings screen labels them in this order. */
enum class RuntimeExecutionRuleEnabledMode { ENABLED, LOCKED_ONLY, DISABLED, CONFIRM }
