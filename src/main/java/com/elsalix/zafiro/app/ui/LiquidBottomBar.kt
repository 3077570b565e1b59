/*
 * Java's form of the title bar's LiquidGlassTransition (ZafiroAppKt.kt): the colour as a packed long (Color is a value
 * class, which Java cannot pass) and the modifier nullable.
 */
@file:JvmName("LiquidBottomBarKt")

package com.elsalix.zafiro.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.elsalix.uikit.base.ThemeStyle
import unnamed.TitleBarAction

@Composable
fun LiquidGlassTransition(action: TitleBarAction, style: ThemeStyle, color: Long, label: String, modifier: Modifier?) =
    LiquidGlassTransition(action, style, Color(color.toULong()), label, modifier ?: Modifier)
