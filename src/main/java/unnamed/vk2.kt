/*
 * Holds a three-argument function, copies it into a new al2 from b or into an existing one from c,
 * and compares and hashes by that function's identity.
 */
package unnamed

internal class vk2(
    @JvmField val b: Function3<*, *, *, *>
) : jf3() {

    override fun b(): ff3 {
        val node = al2()
        node.w = b
        return node
    }

    override fun c(ff: ff3) {
        (ff as al2).w = b
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is vk2) return false
        val otherBlock = other.b
        return this.b === otherBlock
    }

    override fun hashCode(): Int = b.hashCode()
}
