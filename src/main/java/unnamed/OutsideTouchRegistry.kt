package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Listeners MainActivity tells of a press outside their area: [kind] 0 checks [boundsState] (else
 * [bounds]), any other kind counts a press outside both.
 */
class OutsideTouchListener(
    val kind: Int,
    val boundsState: State<Rect?>,
    val bounds: Rect?,
    val onOutsideTouch: State<() -> Unit>,
)

object OutsideTouchRegistry {
    @JvmField
    val listeners = CopyOnWriteArrayList<OutsideTouchListener>()
}
