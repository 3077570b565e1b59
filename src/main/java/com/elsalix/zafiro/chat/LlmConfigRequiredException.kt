/*
 * Defines an IllegalStateException subtype that carries only a message.
 */
package com.elsalix.zafiro.chat

/**
 * Handlers that catch IllegalStateException also catch this type.
 */
class LlmConfigRequiredException(message: String) : IllegalStateException(message)
