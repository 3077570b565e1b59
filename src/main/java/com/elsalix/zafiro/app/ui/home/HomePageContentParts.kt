/*
 * Kotlin helpers for HomePageContentKt.java: the pieces it reaches through value classes (Dp), window insets
 * and Kotlin-only composables, over plain floats.
 */
@file:JvmName("HomePageContentParts")

package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController
import unnamed.HomeUiState

fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** A state holding [dp] as a Dp. */
fun dpState(dp: Float): MutableState<Dp> = mutableStateOf(dp.dp)

/** The keyboard's height at the bottom of the window, in dp. */
@Composable
fun imeBottom(): Float = with(LocalDensity.current) { WindowInsets.ime.getBottom(this).toDp().value }

/** The navigation bar's height at the bottom of the window, in dp. */
@Composable
fun navigationBottom(): Float = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp().value }

/** The list's overscroll controller, its springs run in the composition's scope. */
@Composable
fun rememberOverscrollController(): LiquidOverscrollController {
    val scope = rememberCoroutineScope()
    return remember(scope) { LiquidOverscrollController(scope) }
}

/**
 * Whether the list is away from its end: its last item is not shown, or ends more than [threshold] px below
 * the viewport. An empty page is never away.
 */
fun awayFromBottom(listState: LazyListState, threshold: Int, state: HomeUiState): Boolean {
    if (state.messages.isEmpty()) return false
    val info = listState.layoutInfo
    val last = info.visibleItemsInfo.lastOrNull() ?: return false
    return last.index < info.totalItemsCount - 1 || last.offset + last.size - info.viewportEndOffset > threshold
}

/** Hides the keyboard and lets the field lose the focus. */
fun hideKeyboard(keyboard: SoftwareKeyboardController?, focusManager: FocusManager) {
    keyboard?.hide()
    focusManager.clearFocus()
}
