package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.elsalix.uikit.infra.TitleDirection
import unnamed.Navigator
import unnamed.PageChromeContribution
import unnamed.ZafiroPage

/** 以 forward 方向入栈 */
internal fun push(
    navigator: Navigator,
    menuState: MutableState<Boolean?>
): (ZafiroPage) -> Unit = { page ->
    menuState.value = false
    navigator.push(page, direction = TitleDirection.Forward)
}

/** back（title 左侧滑入） */
internal fun pushFromLeft(
    navigator: Navigator,
    menuState: MutableState<Boolean?>
): (ZafiroPage) -> Unit = { page ->
    menuState.value = false
    navigator.push(page, direction = TitleDirection.Back)
}

/**
 * Pops with the Forward direction, not Back.
 */
internal fun popToRight(
    navigator: Navigator
): () -> Unit = {
    navigator.pop(direction = TitleDirection.Forward)
}

/** replace = clear stack + push */
internal fun resetTo(
    navigator: Navigator, menuState: MutableState<Boolean?>
): (ZafiroPage) -> Unit = { page ->
    menuState.value = false
    val nav = navigator.controller
    val entries = nav.entries
    if (nav.canReset()) {
        // If canReset is false, only the menu closes. Otherwise each store is cleared while its
        // entry is still in the list.
        entries.forEach { it.store.clear() }
        entries.clear()
        // After a reset, the stack holds exactly one entry, for page.
        entries.add(nav.createEntry(page))
        nav.titleDirection.value = TitleDirection.Forward
    }
}

internal fun closeChromeMenu(
    menuState: MutableState<Boolean?>
): () -> Unit = {
    menuState.value = false
}

internal fun openChromeMenu(
    contribution: PageChromeContribution,
    focusManager: FocusManager,
    menuState: MutableState<Boolean?>
): () -> Unit = {
    val hasMenuContent = contribution.menuItems.isNotEmpty()
    if (hasMenuContent) {
        // force = true drops focus even if the focused node would keep it; with no menu items,
        // neither focus nor menu changes.
        focusManager.clearFocus(true)
        menuState.value = true
    }
}
