/*
 * Kotlin helpers for HomePageContentKt.java: the pieces it reaches through value classes (Dp), window insets
 * and Kotlin-only composables, over plain floats.
 */
@file:JvmName("HomePageContentParts")

package com.elsalix.zafiro.app.ui.home

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController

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
