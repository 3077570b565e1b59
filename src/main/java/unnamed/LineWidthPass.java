/*
 * Slot-table edit that walks a writer forward from its current group to an anchored target group,
 * counting the nodes that come before the target inside its closest enclosing node. emit reads an
 * IntHolder and a NodeRef from its arguments and drains groups up to the target. It then counts
 * nodes before the cursor and keeps counting while it moves on to the target. Finally it writes
 * the total into the IntHolder.
 */
package unnamed;

public final class LineWidthPass extends AbstractSpec {
    public static final LineWidthPass DEFAULT = new LineWidthPass(0, 2, 1);

    public LineWidthPass(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    // Moves the writer up to the anchored group and stores the number of nodes counted on the way
    @Override
    public final void emit(OpArgs rememberSlots, NodeSink applier, GapBuffer slots, RootState pendingRoot, LookupSource traversal) {
        IntHolder counter = (IntHolder) rememberSlots.get(0);
        int target = slots.anchorIndex((NodeRef) rememberSlots.get(1));
        int i = slots.currentGroup;
        // The target must lie strictly ahead of the cursor; a cursor at or past it fails the
        // check.
        if (i >= target) {
            Checks.fail("Check failed");
        }
        ComposeUiHelpers.drainGroups(slots, applier, target);
        int current = slots.currentGroup;
        int parent = slots.parentGroup;
        // Climbs parents until one is a node group, or -1 at the root; counting starts just after
        // that group.
        while (parent >= 0 && !slots.isNode(parent)) {
            parent = slots.parentOf(slots.groups, parent);
        }
        int index = parent + 1;
        int count = 0;
        // Groups holding the cursor are entered, and a node among them resets the count to 0.
        // Every other group is skipped whole, adding 1 if it is a node or else the count in the
        // low 26 bits of its second group word (mask 67108863).
        while (index < current) {
            if (slots.inGroup(current, index)) {
                if (slots.isNode(index)) {
                    count = 0;
                }
                index++;
            } else {
                count += slots.isNode(index) ? 1 : slots.groups[(slots.groupAddress(index) * 5) + 1] & 67108863;
                index += slots.groupSize(index);
            }
        }
        // The second walk moves the cursor itself: groups containing the target are entered, and
        // entering one with flag 0x40000000 set passes its node to the applier and resets the
        // count. Other groups are skipped and their node counts added.
        while (true) {
            int group = slots.currentGroup;
            if (group >= target) {
                break;
            }
            if (slots.inGroup(target, group)) {
                int next = slots.currentGroup;
                if (next < slots.groupEnd && (slots.groups[(slots.groupAddress(next) * 5) + 1] & 0x40000000) != 0) {
                    applier.accept(slots.nodeAt(slots.currentGroup));
                    count = 0;
                }
                slots.startGroup();
            } else {
                count += slots.skipGroupNodes();
            }
        }
        // The walk must stop exactly at the target; passing it fails the check.
        if (slots.currentGroup != target) {
            Checks.fail("Check failed");
        }
        counter.value = count;
    }
}
