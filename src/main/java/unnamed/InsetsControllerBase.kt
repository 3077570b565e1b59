@file:JvmName("InsetsControllerBase")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

// The layout node's updater (a value class Java cannot build) for the compiled-form Java composables.

fun <T, V> setValueBlock(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

fun <T> setBlockOnly(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
