/*
 * Holds one fixed set of scroll settings: create copies them onto a new ScrollNode, and update
 * pushes them into an existing one. equals and hashCode are built from the same eight properties,
 * so elements constructed with equal arguments compare equal and hash equally.
 */
package unnamed

import androidx.compose.foundation.c
import androidx.compose.foundation.gestures.Orientation

internal class ScrollableElement(
    val bringIntoViewSpec: RevealSpec?,
    val flingBehavior: FlingStrategy?,
    val interactionSource: InteractionSink?,
    val state: ScrollTarget,
    val overscrollEffect: c?,
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val enabled: Boolean
) : NodeElement() {
    /**
     * Every constructor value is assigned onto the fresh node.
     */
    override fun create(): NodeBase {
        return ScrollNode().apply {
            state = this@ScrollableElement.state
            orientation = this@ScrollableElement.orientation
            reverseDirection = this@ScrollableElement.reverseDirection
            flingBehavior = this@ScrollableElement.flingBehavior
            interactionSource = this@ScrollableElement.interactionSource
            bringIntoViewSpec = this@ScrollableElement.bringIntoViewSpec
            enabled = this@ScrollableElement.enabled
            overscrollEffect = this@ScrollableElement.overscrollEffect
        }
    }

    override fun update(node: NodeBase) {
        // Assumes the node came from create; any other NodeBase type throws ClassCastException.
        // The update argument order differs from the constructor, with enabled before
        // reverseDirection.
        val scrollNode = node as ScrollNode
        scrollNode.update(bringIntoViewSpec, flingBehavior, interactionSource, state, overscrollEffect, orientation, enabled, reverseDirection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Requires the exact runtime class, so a subclass instance is never equal to this one.
        if (ScrollableElement::class.java != other::class.java) return false

        other as ScrollableElement

        if (state != other.state) return false
        if (orientation != other.orientation) return false
        if (reverseDirection != other.reverseDirection) return false
        if (flingBehavior != other.flingBehavior) return false
        if (interactionSource != other.interactionSource) return false
        if (bringIntoViewSpec != other.bringIntoViewSpec) return false
        if (enabled != other.enabled) return false
        if (overscrollEffect != other.overscrollEffect) return false

        return true
    }

    /**
     * Every property compared in equals also feeds the hash, with a null nullable property
     * contributing 0.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + reverseDirection.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (flingBehavior?.hashCode() ?: 0)
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (bringIntoViewSpec?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (overscrollEffect?.hashCode() ?: 0)
        return result
    }
}
