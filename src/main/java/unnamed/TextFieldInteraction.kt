package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The press of a liquid-glass text field: a press (seen without taking the touch from the field) springs
 * [progress] up and a release lets it fall; the glass grows a little with it and its content is lit.
 */
class TextFieldInteraction(private val scope: CoroutineScope) {
    val progress = Animatable(0f)

    /** Follows presses on the field. */
    @JvmField val contentModifier: Modifier = Modifier.pointerInput(Unit) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            scope.launch { progress.animateTo(1f, spring(0.6f, 400f)) }
            waitForUpOrCancellation(PointerEventPass.Initial)
            scope.launch { progress.animateTo(0f, spring(0.6f, 400f)) }
        }
    }

    /** Lights the field's content while it is pressed. */
    @JvmField val overlayModifier: Modifier = Modifier.drawWithContent {
        drawContent()
        if (progress.value > 0f) drawRect(Color.White.copy(alpha = 0.08f * progress.value))
    }

    /** The glass's layer: it grows by up to 2 % while pressed. */
    val pressLayer: GraphicsLayerScope.() -> Unit = {
        val scale = 1f + 0.02f * progress.value
        scaleX = scale
        scaleY = scale
    }
}
