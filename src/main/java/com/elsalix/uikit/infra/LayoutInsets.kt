package com.elsalix.uikit.infra

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** What a screen's content needs to know of the window's bars (dp as plain floats), and its scroll-to-top. */
object LayoutInsets {
    /** The scroll-to-top actions the screen's content registered; the screen's title bar runs the latest. */
    @JvmField
    val LocalScrollToTopActions = staticCompositionLocalOf<MutableList<() -> Unit>?> { null }

    /** Registers [action] as the screen's scroll-to-top while this call stays in the composition. */
    @JvmStatic
    @Composable
    fun registerScrollToTop(action: () -> Unit) {
        val actions = LocalScrollToTopActions.current
        DisposableEffect(actions, action) {
            actions?.add(action)
            onDispose { actions?.remove(action) }
        }
    }

    /** The status bar's height plus [extra]. */
    @JvmStatic
    @Composable
    fun statusBarPadding(extra: Float): Float {
        val density = LocalDensity.current
        return with(density) { WindowInsets.statusBars.getTop(this).toDp().value } + extra
    }

    /** The navigation bar's height plus [extra]. */
    @JvmStatic
    @Composable
    fun navigationBarPadding(extra: Float): Float {
        val density = LocalDensity.current
        return with(density) { WindowInsets.navigationBars.getBottom(this).toDp().value } + extra
    }

    /** A form's content padding: [horizontal] at both sides. */
    @JvmStatic
    @Composable
    fun contentPadding(horizontal: Float): PaddingValues = PaddingValues(horizontal = horizontal.dp)
}
