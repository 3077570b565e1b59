/*
 * Defines an internal exception type that carries only a message.
 */
package com.eltevo.coilresvg

internal class InternalException(message: String) : Exception(message)
