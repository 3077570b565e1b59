/*
 * Copies the two key callbacks onto a KeyInputNode on creation and again on each update, and
 * compares elements by the identity of those callbacks.
 */
package unnamed

/** Modifier element that hands its two key callbacks to a [KeyInputNode]. */
internal class KeyEventElement(
    val onKeyEvent: ((Any?) -> Any?)?,
    val onPreviewKeyEvent: ((Any?) -> Any?)?,
) : NodeElement<KeyInputNode>() {
    override fun create(): KeyInputNode {
        return KeyInputNode().also {
            it.onEvent = onKeyEvent
            it.onPreEvent = onPreviewKeyEvent
        }
    }

    override fun update(node: KeyInputNode) {
        node.onEvent = onKeyEvent
        node.onPreEvent = onPreviewKeyEvent
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyEventElement) return false

        // Lambdas are compared by reference, so two structurally identical callbacks count as
        // different.
        if (onKeyEvent !== other.onKeyEvent) return false
        if (onPreviewKeyEvent !== other.onPreviewKeyEvent) return false
        return true
    }

    override fun hashCode(): Int {
        // Null callbacks hash as 0 through Kotlin's nullable hashCode.
        var result = onKeyEvent.hashCode()
        result = 31 * result + onPreviewKeyEvent.hashCode()
        return result
    }
}
