package com.elsalix.uikit.infra.component

import unnamed.ExpandableTextState

/** Collapses the text state once the menu is both available and shown. */
internal fun collapseExpandableText(menuAvailable: Boolean, showMenu: Boolean, state: ExpandableTextState) {
    // Either flag being false leaves the state as it is.
    if (menuAvailable && showMenu) state.collapse()
}
