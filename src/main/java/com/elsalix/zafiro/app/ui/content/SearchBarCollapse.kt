package com.elsalix.zafiro.app.ui.content

import androidx.compose.ui.focus.FocusRequester

/**
 * Requests the focus only while search is active; an inactive bar is left untouched.
 */
suspend fun collapseSearchBar(
    isSearchActive: Boolean,
    searchState: FocusRequester
) {
    if (isSearchActive) {
        searchState.requestFocus()
    }
}
