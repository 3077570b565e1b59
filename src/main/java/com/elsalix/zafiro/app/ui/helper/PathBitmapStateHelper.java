/*
 * Composable helper that returns the current PathBitmap for a file path. The value starts as
 * PathBitmapLoading while a producer from pathBitmapLoader fills in the result, and the producer
 * is cached in a remembered slot.
 */
package com.elsalix.zafiro.app.ui.helper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function2;

public abstract class PathBitmapStateHelper {
    public static final PathBitmap rememberPathBitmapState(String filepath, Composer composer, int changed) {
        // Throws NullPointerException for a null path.
        filepath.getClass();
        // The flag bits decide whether the path changed: with changed 4 it counts as changed, with
        // 2 it counts as unchanged, and with 0 composer.changed(filepath) decides.
        int keyChanged = (changed & 0xe ^ 6) > 4 && composer.changed(filepath) || (changed & 6) == 4 ? 1 : 0;
        Object producer = composer.rememberedValue();
        // Recreate the producer when the path changed or nothing is remembered yet; the state starts
        // as PathBitmapLoading
        if (keyChanged != 0 || producer == Composer.Companion.getEmpty()) {
            producer = PathBitmapLoaderKt.pathBitmapLoader(filepath);
            composer.updateRememberedValue(producer);
        }
        // produceState is keyed on filepath, so a new path restarts the producer.
        return (PathBitmap) SnapshotStateKt.produceState(PathBitmapLoading.INSTANCE, filepath, (Function2) producer, composer, changed << 3 & 0x70 | 6).getValue();
    }
}
