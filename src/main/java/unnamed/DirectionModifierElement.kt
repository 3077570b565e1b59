/*
 * Modifier element whose b creates an af1 and whose c updates an existing one the same way,
 * setting w to direction and x to a fixed 1.0f, so equality and hash vary with direction alone.
 */
package unnamed

import androidx.compose.foundation.layout.Direction

internal class DirectionModifierElement(val direction: Direction) :
    jf3<af1>() {
    override fun b(): af1 {
        val node = af1()
        node.w = direction
        node.x = 1.0f
        return node
    }

    override fun c(packet: af1) {
        val node = packet
        node.w = direction
        node.x = 1.0f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DirectionModifierElement &&
            direction == other.direction
    }

    override fun hashCode(): Int = direction.hashCode() * 31 + 1.0f.hashCode()
}
