package com.elsalix.zafiro.chat.agentic.python

/**
 * 将 [PyRuntime.dispatch] 以绑定函数引用的形式提供给 [CustomPyToolExecutor] 作为 runner。
 */
internal fun PyRuntime.runtimeDispatch(): suspend (String, Long) -> Any? =
    this::dispatch
