package com.elsalix.zafiro.runtime.ipc

/** Where a tool call of a rendered turn stands; crosses the binder as its ordinal. */
enum class ToolStatus {
    PROCESSING,
    SUCCESS,
    FAILURE,
}
