package com.elsalix.zafiro.app.ui.content

/** The configure page's fields that a failed check brings into view (and that open one at a time for editing). */
enum class ConfigureEditableField { Name, ApiKey, Model, Endpoint, Thinking, Proxy, MaxTokens, ContextWindow }
