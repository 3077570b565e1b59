package com.elsalix.zafiro.chat

/** Why an LLM turn failed: okia's termination codes and the missing provider config. */
enum class LlmErrorCode {
    ConfigRequired, Auth, Quota, RateLimit, Overloaded, Transport, Parse, RetryExhausted, HookFailed,
    ToolExecutionFailed, IdleTimeout, OutputTruncated, Repetition, Http,
}
