/*
 * Creates DefaultStateNode instances that start with no pending state, and on update releases
 * whatever pending state a node holds before clearing it. All instances count as equal.
 */
package unnamed

internal class DefaultStateFactory : NodeElement() {
    override fun create(): ModifierNode {
        val node = DefaultStateNode()
        node.pendingState = null
        return node
    }

    override fun update(node: ModifierNode) {
        val stateNode = node as DefaultStateNode
        val state = stateNode.pendingState
        if (state != null) {
            stateNode.release(state)
        }
        stateNode.pendingState = null
        stateNode.pendingState = null
    }

    /**
     * Any two instances are equal, which keeps equals consistent with the constant hashCode of 0.
     */
    override fun equals(other: Any?): Boolean = this === other || other is DefaultStateFactory

    override fun hashCode(): Int = 0
}
