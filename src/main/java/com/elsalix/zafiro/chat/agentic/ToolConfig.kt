package com.elsalix.zafiro.chat.agentic

/** Settings shared by the built-in tools: how long a command is waited for before it goes on in the background. */
class ToolConfig(val defaultTimeoutSeconds: Long = 30)
