/*
 * Immutable snapshot of one UI node: its index, semantic type, text, content description, bounds,
 * five interaction flags, child nodes and a list of summary strings. The children are further
 * NodeInfo values, so one instance can describe a whole subtree. Equality, hashing and the string
 * form all work field by field and recurse through the children lists.
 */
package unnamed;

import com.elsalix.zafiro.chat.agentic.accessibility.SemanticType;

import java.util.List;

public final class NodeInfo {
    public final int index;
    public final boolean isChecked;
    public final boolean isClickable;
    public final boolean isEditable;
    public final boolean isLongClickable;
    public final boolean isScrollable;
    public final Rect2 bounds;
    /**
     * Holds NodeInfo values, which makes the structure recursive, so equals and hashCode walk the
     * whole subtree through it.
     */
    public final List children;
    public final String contentDesc;
    public final List moreSummary;
    public final SemanticType semanticType;
    public final String text;

    /**
     * Only semanticType is checked: getClass() throws NullPointerException if it is null. The
     * other references are stored as given, yet equals, hashCode and toString dereference text,
     * contentDesc, bounds, children and moreSummary, so those are expected to be non-null too.
     */
    public NodeInfo(int i, SemanticType semanticType, String str, String str2, Rect2 rect2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, List<NodeInfo> list, List<String> list2) {
        semanticType.getClass();
        this.index = i;
        this.semanticType = semanticType;
        this.text = str;
        this.contentDesc = str2;
        this.bounds = rect2;
        this.isClickable = z;
        this.isLongClickable = z2;
        this.isEditable = z3;
        this.isScrollable = z4;
        this.isChecked = z5;
        this.children = list;
        this.moreSummary = list2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeInfo)) {
            return false;
        }
        NodeInfo nodeInfo = (NodeInfo) other;
        // Compares every field. semanticType is compared by reference with ==, and the lists
        // compare element by element, so two trees are equal only if all their descendants are
        // equal.
        return this.index == nodeInfo.index && this.semanticType == nodeInfo.semanticType && this.text.equals(nodeInfo.text) && this.contentDesc.equals(nodeInfo.contentDesc) && this.bounds.equals(nodeInfo.bounds) && this.isClickable == nodeInfo.isClickable && this.isLongClickable == nodeInfo.isLongClickable && this.isEditable == nodeInfo.isEditable && this.isScrollable == nodeInfo.isScrollable && this.isChecked == nodeInfo.isChecked && this.children.equals(nodeInfo.children) && this.moreSummary.equals(nodeInfo.moreSummary);
    }

    @Override
    public final int hashCode() {
        // Folds in the same fields that equals compares, with multiplier 31, so equal nodes get
        // equal hashes. For index 2 the seed is 2 * 31 = 62 before the semantic type's hash is
        // added.
        int iHashCode = this.bounds.hashCode();
        return this.moreSummary.hashCode() + HashHelpers.combineObject(this.children, HashHelpers.combineBoolean(HashHelpers.combineBoolean(HashHelpers.combineBoolean(HashHelpers.combineBoolean(HashHelpers.combineBoolean((CodeHelpers.hashString(CodeHelpers.hashString((this.semanticType.hashCode() + (Integer.hashCode(this.index) * 31)) * 31, this.text, 31), this.contentDesc, 31) + iHashCode) * 31, 31, this.isClickable), 31, this.isLongClickable), 31, this.isEditable), 31, this.isScrollable), 31, this.isChecked), 31);
    }

    @Override
    public final String toString() {
        // Builds a name(field=value, ...) string. Children print through their own toString, so
        // the output grows with the size of the subtree.
        StringBuilder sb = new StringBuilder("NodeInfo(index=");
        sb.append(this.index);
        sb.append(", semanticType=");
        sb.append(this.semanticType);
        sb.append(", text=");
        Strings.appendFields(sb, this.text, ", contentDesc=", this.contentDesc, ", bounds=");
        sb.append(this.bounds);
        sb.append(", isClickable=");
        sb.append(this.isClickable);
        sb.append(", isLongClickable=");
        sb.append(this.isLongClickable);
        sb.append(", isEditable=");
        sb.append(this.isEditable);
        sb.append(", isScrollable=");
        sb.append(this.isScrollable);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", children=");
        sb.append(this.children);
        sb.append(", moreSummary=");
        sb.append(this.moreSummary);
        sb.append(")");
        return sb.toString();
    }
}
