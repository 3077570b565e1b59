/*
 * A suspend provider whose invoke always returns false.
 */
package com.elsalix.zafiro.business.remote

class FalseProvider : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = false
}
