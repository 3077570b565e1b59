@file:JvmName("ValueHelper")
@file:JvmMultifileClass

package unnamed

import kotlin.math.roundToInt

/**
 * The size an ingested image is scaled to: the longer side at most 1600 px, the aspect ratio kept.
 * Smaller images keep their size; 4000×3000 gives 1600×1200.
 */
fun scaleDimensions(width: Int, height: Int): Pair<Int, Int> {
    val longest = maxOf(width, height)
    if (longest <= 1600) return width to height
    val scale = 1600.0 / longest
    return maxOf(1, (width * scale).roundToInt()) to maxOf(1, (height * scale).roundToInt())
}
