package com.elsalix.uikit.infra

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import unnamed.ItemStateStore

/** The backdrop the screen records for the glass surfaces drawn over it; null when the screen records none. */
val LocalLiquidBackdrop = staticCompositionLocalOf<Any?> { null }

/**
 * The screen that dialogs, menus and popovers register with (LiquidDialogs.LocalLiquidScreen): [content] first,
 * then every registered surface above it, in the order they registered.
 */
@Composable
fun LiquidScreen(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val store = remember { ItemStateStore() }
    CompositionLocalProvider(LiquidDialogs.LocalLiquidScreen provides store) {
        Box(modifier) {
            content()
            for (item in store.items) {
                androidx.compose.runtime.key(item.id) { item.content.value() }
            }
        }
    }
}
