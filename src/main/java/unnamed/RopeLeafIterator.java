/*
 * Walks the leaves of a rope tree from left to right, using an explicit stack of branches whose
 * right subtrees are still unvisited. The constructor descends the left spine to the first leaf.
 * Each call to next returns the pending leaf and then advances to the next leaf with non-empty
 * data, so empty leaves after the first are skipped.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;

public final class RopeLeafIterator implements Iterator {

    public final Stack stack = new Stack<>();
    public RopeLeaf next;

    public RopeLeafIterator(RopeNode root) {
        RopeNode node = root;
        for (; node instanceof RopeBranch; node = ((RopeBranch) node).left) {
            this.stack.push((RopeBranch) node);
        }

        // The first leaf is kept even when its data is empty, unlike the leaves that follow.
        this.next = (RopeLeaf) node;
    }

    @Override
    public final RopeLeaf next() {
        RopeLeaf result = this.next;
        RopeLeaf following = null;
        if (result != null) {
            while (!this.stack.isEmpty()) {
                RopeNode node;
                // Descend to the leftmost leaf of the next right subtree
                for (node = ((RopeBranch) this.stack.pop()).right; node instanceof RopeBranch; node = ((RopeBranch) node).left) {
                    this.stack.push((RopeBranch) node);
                }

                RopeLeaf popped = (RopeLeaf) node;
                if (popped.data.length != 0) {
                    following = popped;
                    break;
                }
            }

            this.next = following;
            return result;
        }
        // With no pending leaf, next calls ThrowingPermissionHandler.noSuchElement; null is
        // returned only if that call returns.
        ThrowingPermissionHandler.noSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
