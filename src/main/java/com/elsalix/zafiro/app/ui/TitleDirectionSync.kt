/*
 * Pushes the current page's title bar settings into the mutable title state, choosing the title
 * animation direction by comparing this back-stack entry's key with the key recorded on the
 * previous call.
 */
package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import com.elsalix.uikit.infra.TitleDirection
import unnamed.MutableTitleState
import unnamed.NavEntry
import unnamed.NavState
import unnamed.PageDescriptor
import unnamed.PageUiState
import unnamed.TitleSpec

internal fun syncTitleDirection(
    contribution: PageUiState,
    stack: NavEntry,
    navigation: NavState,
    titleState: MutableState<String?>,
    stateValue: TitleSpec,
    leftEnabled: Boolean,
    rightEnabled: Boolean,
    centerEnabled: Boolean,
    navigator: PageDescriptor,
    rt: MutableTitleState,
    visibleState: MutableState<Boolean>,
    onPrimary: () -> Unit,
    onSecondary: (() -> Unit)?,
) {
    val currentTitle = stack.key
    // With no menu items the menu is hidden; a non-empty list leaves visibility unchanged.
    if (contribution.menuItems.isEmpty()) visibleState.value = false

    val samePage = titleState.value == currentTitle
    titleState.value = currentTitle

    // If the key matches the previous call's key, the title does not animate (None); a different
    // key takes the navigation's direction.
    val currentDirection = if (samePage) {
        TitleDirection.None
    } else {
        navigation.direction.value
    }

    val showMenu = navigator.hasTitleBarDivider()
    rt.direction.value = currentDirection

    rt.update(stateValue, leftEnabled, rightEnabled, centerEnabled, showMenu, onPrimary, onSecondary)
}
