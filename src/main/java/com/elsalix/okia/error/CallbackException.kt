package com.elsalix.okia.error

/**
 * 回调执行阶段的异常，包装回调抛出的异常。
 */
class CallbackException(cause: Throwable) : Exception(cause)
