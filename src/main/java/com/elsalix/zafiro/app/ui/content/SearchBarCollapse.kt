/*
 * Clears the search state only while search is active; otherwise nothing happens.
 */
package com.elsalix.zafiro.app.ui.content

import unnamed.SearchState

suspend fun collapseSearchBar(
    isSearchActive: Boolean,
    searchState: SearchState
) {
    if (isSearchActive) {
        searchState.clear()
    }
}
