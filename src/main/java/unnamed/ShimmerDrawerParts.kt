@file:JvmName("ShimmerDrawerParts")

package unnamed

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb

// Draw helpers over packed longs for ShimmerDrawer, which can't call the value-class members from Java.

@JvmField val BASE: Long = Color.White.value.toLong()

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun drawSize(scope: DrawScope): Long = scope.size.packedValue

fun minDimension(size: Long): Float = Size(size).minDimension

fun fillRect(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

fun fillShader(scope: DrawScope, shader: Shader) = scope.drawRect(ShaderBrush(shader))

/** The pressed glass grows with the highlight's [progress], by up to 2 %. */
fun pressLayer(scope: GraphicsLayerScope, progress: Float) {
    val scale = 1f + 0.02f * progress
    scope.scaleX = scale
    scope.scaleY = scale
}
