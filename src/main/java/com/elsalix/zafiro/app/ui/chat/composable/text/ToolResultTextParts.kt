/*
 * Kotlin helpers for ToolResultTextSection.java: the pieces it reaches through value classes (Dp, Color),
 * the node Updater and its composable body, over plain floats and longs.
 */
@file:JvmName("ToolResultTextParts")

package com.elsalix.zafiro.app.ui.chat.composable.text

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

fun <T, V> setNode(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> reconcileNode(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)

fun maxHeight(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)

/** The result text; once it overflows the box's height, [autoScrollEnabled] turns on the box's scrolling. */
fun toolResultBody(text: String, color: Long, style: TextStyle, autoScrollEnabled: MutableState<Boolean>): @Composable () -> Unit = {
    Text(text, color = Color(color.toULong()), style = style, onTextLayout = { result ->
        if (result.didOverflowHeight) autoScrollEnabled.value = true
    })
}
