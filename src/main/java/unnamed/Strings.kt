@file:JvmName("Strings")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Sets a layout node's composite key hash, then reconciles it (the updater is a value class Java cannot build). */
fun <T> setHashAndBlock(hash: Int, composer: Composer, setHash: T.(Int) -> Unit, sameComposer: Composer, block: T.() -> Unit) {
    Updater<T>(composer).set(hash, setHash)
    Updater<T>(sameComposer).reconcile(block)
}
