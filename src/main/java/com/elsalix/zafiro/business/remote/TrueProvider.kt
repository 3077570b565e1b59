/*
 * A suspend provider whose invoke always returns true.
 */
package com.elsalix.zafiro.business.remote

class TrueProvider : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = true
}
