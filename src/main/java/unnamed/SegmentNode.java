/*
 * Node in a tree of segments, each with a label, a segment number, a destination and optional
 * children. A node can print itself and its subtree as indented text.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentNode {
    /**
     * Null for a leaf, in which case appendTree prints no children.
     */
    public ArrayList<SegmentNode> children;
    public NodeTarget destination;
    public final RouteNode label;
    public final int segment;

    public SegmentNode(RouteNode label, int i, StartTarget destination) {
        this.label = label;
        this.segment = i;
        this.destination = destination;
    }

    /**
     * Writes this node's toString on its own line after an indent derived from the level, then
     * recurses into the children with level + 1. The result is a preorder listing.
     */
    public final void appendTree(StringBuilder sb2, int indent) {
        sb2.append(NumberParser.repeat(indent, "  ") + this);
        sb2.append('\n');
        ArrayList<SegmentNode> arrayList = this.children;
        if (arrayList != null) {
            for (SegmentNode segmentNode : arrayList) {
                segmentNode.appendTree(sb2, indent + 1);
            }
        }
    }

    @Override
    public final String toString() {
        return ValueHelper.describe(this.label) + ", segment:" + this.segment + " -> " + this.destination;
    }
}
