package com.elsalix.zafiro.chat.agentic

/**
 * The agentic host that ImageIngestionManager builds and OkiaConfig carries; no member is called yet.
 */
class AgenticHost
