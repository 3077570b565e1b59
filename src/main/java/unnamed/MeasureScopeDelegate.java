/*
 * Serves as a measure scope for subcomposing layouts. Density, font scale, layout direction and
 * result creation are forwarded to a scope taken from the layout node at construction, while
 * subcompose works directly on that node's slot maps and lists. subcompose either returns the
 * existing measurables of a slot already placed early enough, or records the slot id, reuses,
 * moves or composes a node for it, and returns that node's measurables after flagging each one.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureScopeDelegate implements SubcomposeScope, SizedFactory {
    public final androidx.compose.ui.layout.g layoutNode;
    /**
     * Read from layoutNode.p once in the constructor; if that field is replaced on the node later,
     * this delegate still forwards to the old scope.
     */
    public final MeasureScopeImpl scope;

    public MeasureScopeDelegate(androidx.compose.ui.layout.g layoutNode) {
        this.layoutNode = layoutNode;
        this.scope = layoutNode.p;
    }

    @Override
    public final boolean isInteractive() {
        return this.scope.isInteractive();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.scope.layoutDirection;
    }

    @Override
    public final float getDensityValue() {
        return this.scope.densityValue;
    }

    @Override
    public final float getFontScale() {
        return this.scope.fontScale;
    }

    @Override
    public final float toDp(float pxValue) {
        // Result is fontScale times pxValue: fontScale 1.5 with 10 gives 15.
        return this.scope.getFontScale() * pxValue;
    }

    @Override
    public final List subcompose(Object slotId, Function2 content) {
        androidx.compose.ui.layout.g state = this.layoutNode;
        androidx.compose.ui.node.i root = state.b;
        SlotMap mutableVector = state.o;
        androidx.compose.ui.node.i nodeAtIndex = (androidx.compose.ui.node.i) mutableVector.get(slotId);
        // Early return: a slot already held in state.o whose node sits below position state.l
        // among root's children returns that node's m() without changing state.m or state.u.
        if (nodeAtIndex != null && ((NodeVector) ((VectorList) root.o()).vector).indexOf(nodeAtIndex) < state.l) {
            return nodeAtIndex.m();
        } else {
            SlotMap nodes = state.t;
            SlotMap index = state.r;
            NodeVector mutableVector2 = state.u;
            // Precondition: state.m may equal but not exceed the size of state.u. Otherwise
            // Checks.throwIllegalArgument is called before any bookkeeping changes.
            if (mutableVector2.size < state.m) {
                Checks.throwIllegalArgument("Error: currentApproachIndex cannot be greater than the size of the" + "approachComposedSlotIds list.");
            }

            androidx.compose.ui.node.i pre = (androidx.compose.ui.node.i) mutableVector.get(slotId);
            // When state.m equals the size, the id is appended; when it is smaller, the id at
            // position state.m is overwritten. With 3 ids and state.m 3 the id is appended, while
            // with state.m 1 position 1 is replaced. Either way state.m then grows by one.
            if (mutableVector2.size == state.m) {
                mutableVector2.add(slotId);
            } else {
                Object[] slotIds = mutableVector2.content;
                int approachIndex = state.m;
                Object previous = slotIds[approachIndex];
                slotIds[approachIndex] = slotId;
            }

            ++state.m;
            androidx.compose.ui.node.i subcomposed;
            // Three cases follow: the slot is already in state.r; it exists only in state.o and is
            // moved over; or it is new and goes through k.
            if (index.containsKey(slotId) || pre != null) {
                if (!index.containsKey(slotId) && pre != null) {
                    // Passes the node's current child position and the child count to j and
                    // increments state.w. The slot then moves from state.o to state.r and
                    // f(slotId) is recorded in state.t; h() runs only when root.I() is true.
                    int placeableIndex = ((NodeVector) ((VectorList) root.o()).vector).indexOf(pre);
                    int subcomposeIndex = ((NodeVector) ((VectorList) root.o()).vector).size;
                    state.j(placeableIndex, subcomposeIndex);
                    state.w++;
                    mutableVector.remove(slotId);
                    index.set(slotId, pre);
                    nodes.set(slotId, state.f(slotId));
                    if (root.I()) {
                        state.h();
                    }
                }

                subcomposed = (androidx.compose.ui.node.i) index.get(slotId);
                SlotNodeState nodeState;
                if (subcomposed != null) {
                    nodeState = (SlotNodeState) state.n.get(subcomposed);
                } else {
                    nodeState = null;
                }

                // A set forceRecompose makes m re-run the content for this slot. A recorded
                // composition then leads to d(nodeState, true).
                if (nodeState != null && nodeState.forceRecompose) {
                    state.m(subcomposed, slotId, false, content);
                }

                SlotComposition composition;
                if (nodeState != null) {
                    composition = nodeState.composition;
                } else {
                    composition = null;
                }

                if (composition != null) {
                    state.d(nodeState, true);
                }
            } else {
                state.k(slotId, content, false);
                nodes.set(slotId, state.f(slotId));
            }

            // Read again after the branches, so it reflects whatever node k or the move step left
            // in state.r; a slot still missing yields an empty list.
            subcomposed = (androidx.compose.ui.node.i) index.get(slotId);
            if (subcomposed != null) {
                List measurables = subcomposed.O.measurePassDelegate.G0();
                VectorList measurableList = (VectorList) measurables;
                int childIndex = 0;
                int childCount = ((NodeVector) measurableList.vector).size;
                // Every measurable in the list gets its n.b set to true, and the same list object
                // is then returned.
                while (childIndex < childCount) {
                    ((androidx.compose.ui.node.m) measurableList.get(childIndex++)).n.b = true;
                }

                return measurables;
            } else {
                return EmptyList.INSTANCE;
            }
        }
    }

    @Override
    public final ScopeLayoutResult create(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // create and createImpl forward identical arguments to the same scope.createImpl, so both
        // behave the same.
        return this.scope.createImpl(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final float toDpFromInt(int $this$toDp) {
        return this.scope.toDpFromInt($this$toDp);
    }

    @Override
    public final float toDpFromPx(long $this$toDp) {
        return this.scope.toDpFromPx($this$toDp);
    }

    @Override
    public final long toDpSize(long $this$toDpSize) {
        return this.scope.toDpSize($this$toDpSize);
    }

    @Override
    public final float toEm(float $this$toEm) {
        // Divides by the font scale, the reverse of toDp: 15 with fontScale 1.5 gives 10.
        return $this$toEm / this.scope.getFontScale();
    }

    @Override
    public final long toSp(float $this$toSp) {
        return this.scope.toSp($this$toSp);
    }

    @Override
    public final float toSp(long $this$toSp) {
        return this.scope.toSp($this$toSp);
    }

    @Override
    public final long toPxFromSp(float $this$toPxFromSp) {
        return this.scope.toPxFromSp($this$toPxFromSp);
    }

    @Override
    public final int roundToPx(float value) {
        return this.scope.roundToPx(value);
    }

    @Override
    public final long roundToPxLong(long value) {
        return this.scope.roundToPxLong(value);
    }

    @Override
    public final ScopeLayoutResult createFull(int width, int height, Function1 rulers, Function2 content, Map alignmentLines, Function1 placementBlock) {
        return this.scope.createFull(width, height, rulers, content, alignmentLines, placementBlock);
    }

    @Override
    public final ScopeLayoutResult createImpl(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.scope.createImpl(width, height, alignmentLines, placementBlock);
    }
}
