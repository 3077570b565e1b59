/*
 * Builds a suspending block that, run on a MutableState receiver, decodes the image file at path
 * on the IO dispatcher and assigns either a PathBitmapLoaded holding the bitmap or
 * PathBitmapEmpty.
 */
package com.elsalix.zafiro.app.ui.helper

import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun pathBitmapLoader(path: String): suspend MutableState<Any>.() -> Unit {
    return {
        value = withContext(Dispatchers.IO) {
            // Cancellation and interruption propagate; any other failure falls back to the empty state.
            val result: Result<Any> = try {
                val file = File(path)
                Result.success(
                    if (!file.exists() || !file.isFile || file.length() <= 0L) {
                        PathBitmapEmpty
                    } else {
                        // decodeFile returns null for data it cannot decode, which also ends in
                        // PathBitmapEmpty.
                        BitmapFactory.decodeFile(path)?.asImageBitmap()?.let(::PathBitmapLoaded)
                            ?: PathBitmapEmpty
                    }
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: InterruptedException) {
                // The interrupt flag is set again before rethrowing so callers further up still
                // see the interruption.
                Thread.currentThread().interrupt()
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.getOrDefault(PathBitmapEmpty)
        }
    }
}
