package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import com.elsalix.uikit.infra.TitleDirection
import unnamed.BackStackEntry
import unnamed.NavigationController
import unnamed.PageChromeContribution
import unnamed.TitleBarConfig
import unnamed.TitleBarState
import unnamed.ZafiroPage

internal fun syncTitleDirection(
    contribution: PageChromeContribution,
    stack: BackStackEntry,
    navigation: NavigationController,
    titleState: MutableState<String?>,
    stateValue: TitleBarConfig,
    leftEnabled: Boolean,
    rightEnabled: Boolean,
    centerEnabled: Boolean,
    navigator: ZafiroPage,
    rt: TitleBarState,
    visibleState: MutableState<Boolean>,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    val currentTitle = stack.key
    // An empty menu forces it hidden; a non-empty menu leaves visibility unchanged.
    if (contribution.menuItems.isEmpty()) visibleState.value = false

    // Compared before being overwritten, so running again on the same key counts as the same page.
    val samePage = titleState.value == currentTitle
    titleState.value = currentTitle

    // An unchanged key, such as recomposing the same page, gives None; a new key takes the
    // controller's direction.
    val currentDirection = if (samePage) {
        TitleDirection.None
    } else {
        navigation.titleDirection.value
    }

    val showMenu = navigator.showsMenu()
    rt.direction.value = currentDirection

    when (currentDirection) {
        TitleDirection.None -> rt.update(stateValue, leftEnabled, rightEnabled, centerEnabled, showMenu, onPrimary, onSecondary)

        TitleDirection.Forward -> rt.update(
            stateValue, leftEnabled, rightEnabled, centerEnabled, showMenu, onPrimary, onSecondary
        )

        TitleDirection.Back -> rt.update(
            stateValue, leftEnabled, rightEnabled, centerEnabled, showMenu, onPrimary, onSecondary
        )
    }
}
