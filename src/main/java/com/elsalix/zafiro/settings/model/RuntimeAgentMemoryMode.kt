package com.elsalix.zafiro.settings.model

/** Whether an agent sees the main memory. */
enum class RuntimeAgentMemoryMode { SharedMain, Disabled }
