package com.elsalix.zafiro.chat.agentic.python;

/**
 * How a Python run ended (the compiled name of PyExecResult.Status): its text is the output, the
 * traceback or the time limit.
 */
public enum PyExecResult$Status {
    SUCCESS,
    ERROR,
    TIMEOUT
}
