package com.elsalix.zafiro.settings.model

/** Where a custom tool's validation result came from. */
enum class RuntimeToolValidationOrigin { Code }
