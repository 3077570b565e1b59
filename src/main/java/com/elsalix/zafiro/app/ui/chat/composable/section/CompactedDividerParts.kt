/*
 * Kotlin helpers for CompactedDividerSection.java: the pieces it reaches through value classes (Dp, Color)
 * and the node Updater, over plain floats and longs.
 */
@file:JvmName("CompactedDividerParts")

package com.elsalix.zafiro.app.ui.chat.composable.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

fun <T, V> setNode(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> reconcileNode(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

fun verticalPadding(modifier: Modifier, vertical: Float): Modifier = modifier.padding(vertical = vertical.dp)

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun outlineVariant(colors: ColorScheme): Long = colors.outlineVariant.value.toLong()

fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

@Composable
fun dividerLine(modifier: Modifier, thickness: Float, color: Long) =
    HorizontalDivider(modifier, thickness.dp, Color(color.toULong()))

@Composable
fun labelText(text: String, color: Long, style: TextStyle) = Text(text, color = Color(color.toULong()), style = style)
