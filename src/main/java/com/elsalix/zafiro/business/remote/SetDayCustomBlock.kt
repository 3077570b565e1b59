/*
 * A scope-taking suspend function whose invoke throws NullPointerException without using the
 * scope.
 */
package com.elsalix.zafiro.business.remote

import kotlinx.coroutines.CoroutineScope

class SetDayCustomBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
