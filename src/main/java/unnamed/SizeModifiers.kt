@file:JvmName("SizeModifiers")

package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Size modifiers over plain floats (dp) for the compiled-form Java composables, which cannot call the Dp overloads.

@JvmField val fill: Modifier = Modifier.fillMaxSize()

/** The full width (as SizeKt's whole-width fill): the floating ball card's rows of buttons and its preview span the card. */
@JvmField val base: Modifier = Modifier.fillMaxWidth()

fun sizeSquare(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun sizeWH(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

@JvmField val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
