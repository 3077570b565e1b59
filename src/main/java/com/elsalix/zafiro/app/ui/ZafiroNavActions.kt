package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.elsalix.uikit.infra.TitleDirection
import unnamed.PageDescriptor
import unnamed.PageNavigator
import unnamed.PageUiState

/** 以 forward 方向入栈 */
internal fun push(
    navigator: PageNavigator,
    menuState: MutableState<Boolean>
): (PageDescriptor) -> Unit = { page ->
    menuState.value = false
    navigator.push(page, direction = TitleDirection.Forward)
}

/** back（title 左侧滑入） */
internal fun pushFromLeft(
    navigator: PageNavigator,
    menuState: MutableState<Boolean>
): (PageDescriptor) -> Unit = { page ->
    menuState.value = false
    navigator.push(page, direction = TitleDirection.Back)
}

/**
 * Pops with the Forward direction, not Back.
 */
internal fun popToRight(
    navigator: PageNavigator
): () -> Unit = {
    navigator.pop(direction = TitleDirection.Forward)
}

/** replace = clear stack + push */
internal fun resetTo(
    navigator: PageNavigator, menuState: MutableState<Boolean>
): (PageDescriptor) -> Unit = { page ->
    menuState.value = false
    val nav = navigator.controller
    val entries = nav.backStack
    if (nav.canReset()) {
        // If canReset is false, only the menu closes. Otherwise each store is cleared while its
        // entry is still in the list.
        entries.forEach { it.viewModelStore.clear() }
        entries.clear()
        // After a reset, the stack holds exactly one entry, for page.
        entries.add(nav.createEntry(page))
        nav.direction.value = TitleDirection.Forward
    }
}

internal fun closeChromeMenu(
    menuState: MutableState<Boolean>
): () -> Unit = {
    menuState.value = false
}

internal fun openChromeMenu(
    contribution: PageUiState,
    focusManager: FocusManager,
    menuState: MutableState<Boolean>
): () -> Unit = {
    val hasMenuContent = contribution.menuItems.isNotEmpty()
    if (hasMenuContent) {
        // force = true drops focus even if the focused node would keep it; with no menu items,
        // neither focus nor menu changes.
        focusManager.clearFocus(true)
        menuState.value = true
    }
}
