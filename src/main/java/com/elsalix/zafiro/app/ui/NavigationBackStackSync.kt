/*
 * Trims the registry's state keys to those that still match the key of an entry on the navigation
 * back stack.
 */
package com.elsalix.zafiro.app.ui

import unnamed.NavState
import unnamed.PageUiRegistry

internal fun syncNavigationBackStack(navigation: NavState, store: PageUiRegistry) {
    val aliveIds = navigation.backStack.map { it.key }.toSet()
    val retained = store.states.keys
    retained.retainAll(aliveIds)
}
