/*
 * Keeps four node vectors, each starting with room for 16 entries; the constructor ignores its
 * argument. The static visitSubtreeIf walks the attached subtree below a node depth-first with an
 * explicit stack. For every node in a chain that has kind bit 32, it offers the tracked node to
 * each VisitorNode reached, either directly or through an AggregateNode's delegates. Calling it on
 * an unattached node goes to Check.fail first.
 */
package unnamed;

public final class PendingNodeQueues {
    public final NodeVector layoutNodes = new NodeVector(new androidx.compose.ui.node.b[16]);
    public final NodeVector modifierNodes = new NodeVector(new TrackedNode[16]);
    public final NodeVector coordinators = new NodeVector(new androidx.compose.ui.node.i[16]);
    public final NodeVector pendingNodes = new NodeVector(new TrackedNode[16]);

    public PendingNodeQueues(androidx.compose.ui.platform.c cVar) {
    }

    public static final void visitSubtreeIf(DelegatableNode delegatableNode, TrackedNode trackedNode) {
        if (!delegatableNode.node.isAttached) {
            Check.fail("visitSubtreeIf called on an unattached node");
        }
        NodeVector nodeVector = new NodeVector(new DelegatableNode[16]);
        DelegatableNode delegatableNode2 = delegatableNode.node;
        DelegatableNode delegatableNode3 = delegatableNode2.child;
        // Traversal starts at the node's child, or at its children through addChildren when it has
        // none.
        if (delegatableNode3 == null) {
            NodeChainAccess.addChildren(nodeVector, delegatableNode2);
        } else {
            nodeVector.add(delegatableNode3);
        }
        outer:
        while (true) {
            int i = nodeVector.size;
            if (i == 0) {
                return;
            }
            // Popping the last entry makes the walk last-in first-out.
            DelegatableNode delegatableNode4 = (DelegatableNode) nodeVector.removeAt(i - 1);
            // aggregateChildKindSet lets a whole subtree without kind 32 be skipped before its
            // chain is scanned.
            if ((delegatableNode4.aggregateChildKindSet & 32) != 0) {
                // Follows the child chain from the popped node, stopping at the first null or
                // detached link.
                for (DelegatableNode delegatableNode5 = delegatableNode4; delegatableNode5 != null && delegatableNode5.isAttached; delegatableNode5 = delegatableNode5.child) {
                    if ((delegatableNode5.kindSet & 32) != 0) {
                        DelegatableNode delegatableNode6 = delegatableNode5;
                        NodeVector nodeVector2 = null;
                        while (delegatableNode6 != null) {
                            if (delegatableNode6 instanceof VisitorNode) {
                                // A visitor returning true keeps the children of this node from being queued.
                                if (((VisitorNode) delegatableNode6).visitor().visit(trackedNode)) {
                                    continue outer;
                                }
                            } else if ((delegatableNode6.kindSet & 32) != 0 && (delegatableNode6 instanceof AggregateNode)) {
                                DelegatableNode delegatableNode7 = ((AggregateNode) delegatableNode6).delegate;
                                int i2 = 0;
                                while (delegatableNode7 != null) {
                                    if ((delegatableNode7.kindSet & 32) != 0) {
                                        i2++;
                                        // The first matching delegate is taken directly, so a
                                        // single delegate needs no extra stack.
                                        if (i2 == 1) {
                                            delegatableNode6 = delegatableNode7;
                                        } else {
                                            if (nodeVector2 == null) {
                                                nodeVector2 = new NodeVector(new DelegatableNode[16]);
                                            }
                                            // On the second match, the first one held in
                                            // delegatableNode6 is moved to the stack too;
                                            // delegates A, B and C give a stack of A, B, C with
                                            // delegatableNode6 null.
                                            if (delegatableNode6 != null) {
                                                nodeVector2.add(delegatableNode6);
                                                delegatableNode6 = null;
                                            }
                                            nodeVector2.add(delegatableNode7);
                                        }
                                    }
                                    delegatableNode7 = delegatableNode7.child;
                                }
                                // With exactly one delegate, the loop examines that delegate at
                                // once instead of popping.
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            // Takes the next pending delegate; the walk for this chain entry ends
                            // once popOrNull yields null.
                            delegatableNode6 = NodeChainAccess.popOrNull(nodeVector2);
                        }
                    }
                }
            }
            // Children are queued only after the whole chain was scanned without a visitor
            // returning true.
            NodeChainAccess.addChildren(nodeVector, delegatableNode4);
        }
    }
}
