/*
 * Builds and refreshes a drag gesture node from the element's settings. create sets every field on
 * a new node. update copies the values onto an existing node and reports through P1 whether state
 * or reverseDirection changed. equals and hashCode compare the same eight fields, so an element
 * equal to the previous one can be detected as unchanged.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

/** Modifier element that creates and updates a drag gesture node. */
class DraggableElement(
    val state: androidx.compose.material3.p,
    val orientation: Orientation,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource?,
    val startDragImmediately: Boolean,
    val onDragStarted: (Any?, Any?, Any?) -> Any?,
    val onDragStopped: (Any?, Any?, Any?) -> Any?,
    val reverseDirection: Boolean,
) : NodeElement<androidx.compose.foundation.gestures.l>() {

    override fun create(): androidx.compose.foundation.gestures.l {
        // Four settings go through the node's constructor, and the rest are assigned as fields
        // afterwards.
        val node = androidx.compose.foundation.gestures.l(CanDragPredicate, enabled, interactionSource, orientation)
        node.R = state
        node.S = startDragImmediately
        node.T = onDragStarted
        node.U = onDragStopped
        node.V = reverseDirection
        return node
    }

    override fun update(node: androidx.compose.foundation.gestures.l) {
        // Only a new state or a new reverseDirection sets changed. New callbacks or a new
        // startDragImmediately are copied without raising it.
        var changed: Boolean
        if (node.R != state) {
            node.R = state
            changed = true
        } else {
            changed = false
        }
        if (node.V != reverseDirection) {
            node.V = reverseDirection
            changed = true
        }
        node.T = onDragStarted
        node.U = onDragStopped
        node.S = startDragImmediately
        // P1 receives the remaining settings together with the changed flag.
        node.P1(CanDragPredicate, enabled, interactionSource, orientation, changed)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableElement) return false

        // State is compared by identity while the other fields use equals. Because of this, two
        // distinct but equal state objects make the elements unequal.
        if (state !== other.state) return false
        if (orientation != other.orientation) return false
        if (enabled != other.enabled) return false
        if (interactionSource != other.interactionSource) return false
        if (startDragImmediately != other.startDragImmediately) return false
        if (onDragStarted != other.onDragStarted) return false
        if (onDragStopped != other.onDragStopped) return false
        if (reverseDirection != other.reverseDirection) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field compared in equals feeds the hash, so equal elements hash alike.
        var result = state.hashCode() * 31
        result = HashMixing.mixBoolean((orientation.hashCode() + result) * 31, 31, enabled)
        result = HashMixing.mixBoolean(
            (result + (interactionSource?.hashCode() ?: 0)) * 31,
            31,
            startDragImmediately
        )
        result = HashSteps.mixObject(onDragStarted, result, 31)
        result = HashSteps.mixObject(onDragStopped, result, 31)
        return reverseDirection.hashCode() + result
    }

    companion object {
        /**
         * One shared predicate instance, passed to the node both at creation and on every update.
         */
        @JvmField
        val CanDragPredicate = MappingFunction(12)
    }
}
