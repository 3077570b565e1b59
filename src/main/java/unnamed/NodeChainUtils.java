/*
 * Classifies modifier nodes into bit masks of capabilities and pushes change notifications along
 * node chains. getNodeKind and calculateModifierKind turn instanceof checks into masks, with
 * getNodeKind caching results per class in the shared cache; getAggregateNodeKind ORs these masks
 * over an aggregate's delegates. propagateChanges splits a requested mask between an aggregate
 * node and its delegates. applyNodeChanges then acts on each bit a node owns, varying some actions
 * with lifecycleChange 0, 1 or 2. autoInvalidateNode requests every bit with lifecycleChange 0.
 */
package unnamed;

public abstract class NodeChainUtils {
    public static final AlignmentLinesMap cache;

    static {
        AlignmentLinesMap defaults = NodeDefaults.emptyMap;
        // Keyed by node class with the computed kind as value. getNodeKind fills it, so a class's
        // instanceof checks run only the first time one of its nodes reaches the lookup with
        // kindSet 0.
        cache = new AlignmentLinesMap();
    }

    public static final void propagateChanges(
            final MeasuringModifier node,
            final int kind,
            final int lifecycleChange) {
        if (node instanceof AggregateNode) {
            AggregateNode aggregateNode = (AggregateNode) node;
            // The aggregate keeps only the bits in its own selfKindSet and forwards the rest to
            // each delegate. For example, kind 6 with selfKindSet 2 handles 2 itself and passes 4
            // down the delegate list.
            applyNodeChanges(node, kind & aggregateNode.selfKindSet, lifecycleChange);
            int kindRemaining = kind & (~aggregateNode.selfKindSet);

            for (MeasuringModifier current = aggregateNode.firstDelegate; current != null; current = current.child) {
                propagateChanges(current, kindRemaining, lifecycleChange);
            }
        } else {
            // A plain node is limited to the bits in its kindSet, so a request of -1 acts only on
            // the capabilities it actually has.
            applyNodeChanges(node, kind & node.kindSet, lifecycleChange);
        }
    }

    public static final void applyNodeChanges(final MeasuringModifier node, final int kind, final int lifecycleChange) {
        // With lifecycleChange 0 nothing happens unless shouldAutoInvalidate() is true; values 1
        // and 2 always reach the bit checks.
        if (lifecycleChange != 0 || node.shouldAutoInvalidate() != false) {
            if ((kind & 2) != 0 && node instanceof androidx.compose.ui.node.f) {
                final androidx.compose.ui.node.f layoutModifierNode = (androidx.compose.ui.node.f) node;
                ComposeUiHelpers.invalidateNode(layoutModifierNode);
                // Only lifecycleChange 2 also calls L1 on the node's coordinator for kind 2.
                if (lifecycleChange == 2) {
                    Illuminant.getCoordinator(node, 2).L1();
                }
            }

            // Bits 128 and 4194304 are skipped for lifecycleChange 2; these are the same two bits
            // that needsAutoInvalidate tests.
            if ((kind & 128) != 0 && lifecycleChange != 2) {
                Illuminant.getLayoutNode(node).F();
            }

            if ((kind & 4194304) != 0 && lifecycleChange != 2) {
                androidx.compose.ui.node.i layoutNode = Illuminant.getLayoutNode(node);
                LayoutNodeCompanion companion = androidx.compose.ui.node.i.X;
                layoutNode.Y(false);
            }

            if ((kind & 256) != 0 && node instanceof GlobalPositionAwareNode) {
                // V is changed through e0: up by one for lifecycleChange 1, down by one for 2, and
                // unchanged for 0.
                if (lifecycleChange == 1) {
                    androidx.compose.ui.node.i layoutNode = Illuminant.getLayoutNode(node);
                    layoutNode.e0(layoutNode.V + 1);
                } else if (lifecycleChange == 2) {
                    androidx.compose.ui.node.i layoutNode = Illuminant.getLayoutNode(node);
                    layoutNode.e0(layoutNode.V - 1);
                }

                if (lifecycleChange != 2) {
                    androidx.compose.ui.node.i layoutNode = Illuminant.getLayoutNode(node);
                    // The node is added to adapter.primary only when V is positive, p() and q()
                    // are false and U is not yet set. U is set right after the add, so repeated
                    // calls do not add it twice while U stays true. owner.L(null) runs whenever
                    // this outer test passes, even if V is negative and nothing was added.
                    if (layoutNode.V != 0 && !layoutNode.p() && !layoutNode.q() && !layoutNode.U) {
                        androidx.compose.ui.platform.c owner = (androidx.compose.ui.platform.c) LayoutNodeUtils.requireOwner(layoutNode);
                        MultiRoleAdapter adapter = owner.a0.e;
                        adapter.getClass();
                        if (layoutNode.V > 0) {
                            NodeVector nodeVector = (NodeVector) adapter.primary;
                            nodeVector.add(layoutNode);
                            layoutNode.U = true;
                        }
                        owner.L(null);
                    }
                }
            }

            if ((kind & 4) != 0 && node instanceof DrawModifierNode) {
                DrawModifierNode drawNode = (DrawModifierNode) node;
                ComposeUiHelpers2.markDirty(drawNode);
            }

            if ((kind & 8) != 0 && node instanceof SemanticsModifierNode) {
                SemanticsModifierNode semanticsNode = (SemanticsModifierNode) node;
                androidx.compose.ui.node.i layoutNode = Illuminant.getLayoutNode(semanticsNode);
                layoutNode.z = true;
            }

            if ((kind & 64) != 0 && node instanceof ParentDataModifierNode) {
                ParentDataModifierNode parentDataNode = (ParentDataModifierNode) node;
                androidx.compose.ui.node.i layoutNode = Illuminant.getLayoutNode(parentDataNode);
                LayoutDelegate chain = layoutNode.O;
                // The measure pass delegate's y is always set. The lookahead delegate's E is set
                // only when that delegate exists, since it can be null.
                chain.measurePassDelegate.y = true;

                androidx.compose.ui.node.l lookahead = chain.lookaheadPassDelegate;
                if (lookahead != null) {
                    lookahead.E = true;
                }
            }

            if ((kind & 2048) != 0 && node instanceof androidx.compose.ui.node.b) {
                androidx.compose.ui.node.b modifierLocalNode = (androidx.compose.ui.node.b) node;
                // canFocusValue is reset to null before v1, so a value left from an earlier call
                // cannot start the traversal; only a non-null value after v1 does.
                CanFocusChecker.canFocusValue = null;
                modifierLocalNode.v1(CanFocusChecker.instance);
                if (CanFocusChecker.canFocusValue != null) {
                    // Schedule invalidation of every focus target below this node.
                    MeasuringModifier waitForHead = (MeasuringModifier) modifierLocalNode;
                    MeasuringModifier headNode = waitForHead.node;
                    // The traversal requires the head node to be attached and reports through
                    // Checks.throwIllegalState otherwise.
                    if (!headNode.isAttached) {
                        Checks.throwIllegalState("visitChildren called on an unattached node");
                    }

                    NodeVector stack = new NodeVector(new MeasuringModifier[16]);
                    MeasuringModifier child = headNode.child;
                    // With no child, the head itself goes to addToVector. Otherwise its first
                    // child seeds the stack, which starts with 16 slots and is processed last-in
                    // first-out.
                    if (child == null) {
                        Illuminant.addToVector(stack, headNode);
                    } else {
                        stack.add(child);
                    }

                    while (stack.size != 0) {
                        MeasuringModifier current = (MeasuringModifier) stack.removeAt(stack.size - 1);
                        // Entries whose aggregateChildKindSet lacks bit 1024 are expanded through
                        // addToVector; the others are walked along their child chain.
                        if ((current.aggregateChildKindSet & 1024) == 0) {
                            Illuminant.addToVector(stack, current);
                        } else {
                            for (MeasuringModifier traversableChild = current; traversableChild != null; traversableChild = traversableChild.child) {
                                // Only the first chain node carrying bit 1024 is processed. The
                                // break below ends the chain walk, so later nodes in that chain
                                // are not reached from this entry.
                                if ((traversableChild.kindSet & 1024) != 0) {
                                    NodeVector nodeVector = null;

                                    MeasuringModifier firstMatchingChild = traversableChild;
                                    while (firstMatchingChild != null) {
                                        if (firstMatchingChild instanceof androidx.compose.ui.focus.d) {
                                            androidx.compose.ui.focus.d focusTargetNode = (androidx.compose.ui.focus.d) firstMatchingChild;
                                            androidx.compose.ui.platform.c owner = (androidx.compose.ui.platform.c) Illuminant.getOwner(focusTargetNode);
                                            androidx.compose.ui.focus.a invalidationManager = ((androidx.compose.ui.focus.c) owner.getFocusOwner()).d;
                                            // a() runs only when c.d returns true for this target.
                                            if (invalidationManager.c.d(focusTargetNode)) {
                                                invalidationManager.a();
                                            }
                                        } else if ((firstMatchingChild.kindSet & 1024) != 0 && firstMatchingChild instanceof AggregateNode) {
                                            // If an aggregate delegates to exactly one node with
                                            // bit 1024, the loop continues with that delegate
                                            // directly and allocates nothing. With two or more,
                                            // all of them go into a local vector, created on first
                                            // need with 16 slots, and are taken back out one at a
                                            // time below.
                                            int increasedOverlapCount = 0;
                                            for (MeasuringModifier increasedOverlap = ((AggregateNode) firstMatchingChild).firstDelegate; increasedOverlap != null; increasedOverlap = increasedOverlap.child) {
                                                if ((increasedOverlap.kindSet & 1024) != 0) {
                                                    ++increasedOverlapCount;
                                                    if (increasedOverlapCount == 1) {
                                                        firstMatchingChild = increasedOverlap;
                                                    } else {
                                                        if (nodeVector == null) {
                                                            nodeVector = new NodeVector(new MeasuringModifier[16]);
                                                        }

                                                        // The first match is still held in
                                                        // firstMatchingChild. It is pushed once when the
                                                        // second match appears, then cleared so it is not
                                                        // pushed again.
                                                        if (firstMatchingChild != null) {
                                                            nodeVector.add(firstMatchingChild);
                                                            firstMatchingChild = null;
                                                        }

                                                        nodeVector.add(increasedOverlap);
                                                    }
                                                }
                                            }

                                            if (increasedOverlapCount == 1) {
                                                continue;
                                            }
                                        }

                                        // Takes the next pending delegate from nodeVector through
                                        // popFromVector; nodeVector is still null when no
                                        // aggregate produced several matches.
                                        firstMatchingChild = Illuminant.popFromVector(nodeVector);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if ((kind & 4096) != 0 && node instanceof FocusEventModifierNode) {
                FocusEventModifierNode focusPropertiesModifierNode = (FocusEventModifierNode) node;
                androidx.compose.ui.platform.c owner = (androidx.compose.ui.platform.c) Illuminant.getOwner(focusPropertiesModifierNode);
                androidx.compose.ui.focus.a invalidationManager = ((androidx.compose.ui.focus.c) owner.getFocusOwner()).d;
                // Follows the same pattern as focus targets, but goes through the invalidation
                // manager's d field instead of c.
                if (invalidationManager.d.d(focusPropertiesModifierNode)) {
                    invalidationManager.a();
                }
            }

            // onUnplaced fires only for lifecycleChange 2.
            if ((kind & 2097152) != 0 && node instanceof OnUnplacedModifierNode && lifecycleChange == 2) {
                OnUnplacedModifierNode rotaryInputModifierNode = (OnUnplacedModifierNode) node;
                rotaryInputModifierNode.onUnplaced();
            }
        }
    }

    public static final void autoInvalidateNode(final MeasuringModifier $this$autoInvalidateUpdatedNode) {
        if (!$this$autoInvalidateUpdatedNode.isAttached) {
            Checks.throwIllegalState("autoInvalidateUpdatedNode called on unattached node");
        }

        // Mask -1 requests every bit, and lifecycleChange 0 means each node acts only if its
        // shouldAutoInvalidate() is true.
        propagateChanges($this$autoInvalidateUpdatedNode, -1, 0);
    }

    public static final int calculateModifierKind(final ModifierElement instance) {
        // Starts at 1, or 3 for layout.f instances. For example, a layout.f that is also a
        // DrawModifier and a SemanticsModifier yields 3 | 4 | 8 = 15.
        int kind = instance instanceof androidx.compose.ui.layout.f ? 3 : 1;
        if ((instance instanceof DrawModifier)) {
            kind |= 4;
        }

        if ((instance instanceof SemanticsModifier)) {
            kind |= 8;
        }

        if ((instance instanceof PointerInputModifier)) {
            kind |= 16;
        }

        if ((instance instanceof ParentDataModifier)) {
            kind |= 64;
        }

        if ((instance instanceof BringIntoViewAware)) {
            kind |= 524288;
        }

        return kind;
    }

    public static final int getNodeKind(final MeasuringModifier node) {
        int cachedNodeKind = node.kindSet;
        // A non-zero kindSet is returned as already computed; 0 falls through to the class cache.
        if (cachedNodeKind != 0) {
            return cachedNodeKind;
        }

        Class instanceClass = node.getClass();
        AlignmentLinesMap alignmentLines = cache;
        int index = alignmentLines.findKeyIndex(instanceClass);
        if (index >= 0) {
            return alignmentLines.values[index];
        }

        int calculatedNodeKind = 0;
        if (node instanceof androidx.compose.ui.node.f) {
            calculatedNodeKind = 3;
        } else {
            calculatedNodeKind = 1;
        }

        if (node instanceof DrawModifierNode) {
            calculatedNodeKind |= 4;
        }

        if (node instanceof SemanticsModifierNode) {
            calculatedNodeKind |= 8;
        }

        if (node instanceof PointerInputModifierNode) {
            calculatedNodeKind |= 16;
        }

        if (node instanceof ModifierLocalNode) {
            calculatedNodeKind |= 32;
        }

        if (node instanceof ParentDataModifierNode) {
            calculatedNodeKind |= 64;
        }

        // These branches are exclusive and checked in order. A node that is both
        // RemeasureAwareNode and LayoutAwareNode gets only 4194304, while LayoutAwareNode alone
        // gets 4194432, which is 4194304 plus 128.
        if (node instanceof RemeasureAwareNode) {
            calculatedNodeKind |= 4194304;
        } else if (node instanceof LayoutAwareNode) {
            calculatedNodeKind |= 4194432;
        } else if (node instanceof LongCallback) {
            calculatedNodeKind |= 128;
        }

        if (node instanceof GlobalPositionAwareNode) {
            calculatedNodeKind |= 256;
        }

        if (node instanceof ApproachLayoutNode) {
            calculatedNodeKind |= 512;
        }

        if (node instanceof androidx.compose.ui.focus.d) {
            calculatedNodeKind |= 1024;
        }

        if (node instanceof androidx.compose.ui.node.b) {
            calculatedNodeKind |= 2048;
        }

        if (node instanceof FocusEventModifierNode) {
            calculatedNodeKind |= 4096;
        }

        if (node instanceof KeyInputNode) {
            calculatedNodeKind |= 8192;
        }

        if (node instanceof androidx.compose.ui.platform.b) {
            calculatedNodeKind |= 16384;
        }

        if (node instanceof LayoutModifierMarker) {
            calculatedNodeKind |= 32768;
        }

        if (node instanceof TraversableNode) {
            calculatedNodeKind |= 262144;
        }

        if (node instanceof BringIntoViewAware) {
            calculatedNodeKind |= 524288;
        }

        // focus.d instances carry both 1024 and 1048576. For example, one that is not node.f and
        // implements nothing else gets 1 | 1024 | 1048576 = 1049601.
        if (node instanceof androidx.compose.ui.focus.d) {
            calculatedNodeKind |= 1048576;
        }

        if (node instanceof OnUnplacedModifierNode) {
            calculatedNodeKind |= 2097152;
        }

        if (node instanceof InteropViewNode) {
            calculatedNodeKind |= 8388608;
        }

        // Stored only in the class cache; node.kindSet is not written here, so later calls for the
        // same class find the value in the cache.
        alignmentLines.set(calculatedNodeKind, instanceClass);
        return calculatedNodeKind;
    }

    public static final int getAggregateNodeKind(final MeasuringModifier node) {
        int calculatedKind = 0;
        if (node instanceof AggregateNode) {
            // Starts from the aggregate's own selfKindSet and ORs in each delegate's kind
            // recursively, so nested aggregates contribute their whole subtree.
            calculatedKind = ((AggregateNode) node).selfKindSet;

            for (MeasuringModifier child = ((AggregateNode) node).firstDelegate; child != null; child = child.child) {
                calculatedKind |= getAggregateNodeKind(child);
            }

            return calculatedKind;
        } else {
            return getNodeKind(node);
        }
    }

    public static final boolean needsAutoInvalidate(final int $this$needsAutoInvalidate) {
        // True when bit 128 or bit 4194304 is set: 4194432 and 128 both qualify, while 15 does
        // not.
        return ($this$needsAutoInvalidate & 128) != 0 || ($this$needsAutoInvalidate & 4194304) != 0;
    }
}
