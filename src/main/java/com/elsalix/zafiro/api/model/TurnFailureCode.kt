package com.elsalix.zafiro.api.model

/** Why a turn failed, as the conversation shows it. */
enum class TurnFailureCode {
    ConfigRequired, Auth, Quota, RateLimit, Overloaded, Transport, Parse, RetryExhausted, HookFailed,
    ToolExecutionFailed, IdleTimeout, OutputTruncated, Repetition,
}
