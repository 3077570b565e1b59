package com.elsalix.zafiro.app.ui

import unnamed.NavigationController
import unnamed.PageStateRegistry

internal fun syncNavigationBackStack(navigation: NavigationController, store: PageStateRegistry) {
    val aliveIds = navigation.entries.map { it.key }.toSet()
    val retained = store.savedState.keys
    // keys is a live view, so this drops saved state for entries no longer on the stack.
    retained.retainAll(aliveIds)
}
