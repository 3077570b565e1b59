/*
 * Serves as the lookahead-pass placeable for one NodeCoordinator and reads density, font scale,
 * layout direction, parent data and layout node from that coordinator. updateMeasureResult stores
 * a measure result, derives the packed measured size and mirrors changed alignment lines into
 * attributes. placeAt goes through setPosition, which signals real position changes, and then
 * onMeasured, which places children through the stored result. A result must therefore be stored
 * before placement, or getMeasureResult throws. Neighbouring delegates are reached through the
 * coordinator's wrapped and wrappedBy chain.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class BaseLookaheadNode extends androidx.compose.ui.node.LookaheadCapablePlaceable implements Measurable {
   public final androidx.compose.ui.node.NodeCoordinator node;
   public long position;
   public final LookaheadCoordinates scopeAdapter;
   /**
    * Copy of the alignment lines from the last stored result. It stays null until a result with
    * lines arrives; after that the same map is cleared and refilled.
    */
   public LinkedHashMap attributes;
   public MeasureResult measureResult;
   public final AlignmentLinesMap alignmentLines;

   public BaseLookaheadNode(androidx.compose.ui.node.NodeCoordinator node) {
      this.node = node;
      this.position = 0L;
      this.scopeAdapter = new LookaheadCoordinates(this);
      // Reads the shared empty map; the value is not used
      AlignmentLinesMap empty = AlignmentLinesMaps.EMPTY;
      this.alignmentLines = new AlignmentLinesMap();
   }

   // Stores a new measure result, updating the measured size and copying changed alignment lines
   public static final void updateMeasureResult(BaseLookaheadNode target, MeasureResult result) {
      // Width goes in the high 32 bits and height in the low 32, so width 100 and height 50 give
      // (100 << 32) | 50. A null result leaves the size at 0.
      if (result != null) {
         int width = result.getWidth();
         target.setMeasuredSize(result.getHeight() & 4294967295L | (long)width << 32);
      } else {
         target.setMeasuredSize(0L);
      }

      // Lines are checked only for a new non-null result. The pass delegate is notified and the
      // map refilled only when either side has lines and the two differ, so two empty sets cause
      // no notification.
      if (!FormatSizeIcons.areEqual(target.measureResult, result) && result != null) {
         Map oldLines = target.attributes;
         if ((oldLines != null && !oldLines.isEmpty() || !result.getAlignmentLines().isEmpty()) && !FormatSizeIcons.areEqual(result.getAlignmentLines(), target.attributes)) {
            androidx.compose.ui.node.LookaheadPassDelegate passDelegate = target.node.layoutNode.layoutDelegate.lookaheadPassDelegate;
            passDelegate.alignmentLines.onAlignmentsChanged();
            LinkedHashMap lines = target.attributes;
            if (lines == null) {
               lines = new LinkedHashMap<>();
               target.attributes = lines;
            }

            lines.clear();
            lines.putAll(result.getAlignmentLines());
         }
      }

      // Assigned last so that the comparisons above still see the previous result.
      target.measureResult = result;
   }

   @Override
   public final long getPosition() {
      return this.position;
   }

   /**
    * The pass delegate is notified and alignment lines are invalidated only when the offset really
    * changes. Rulers are captured on every call made outside alignment placement, and that step
    * needs a stored result.
    */
   public final void setPosition(long newPosition) {
      if (!IntOffsetOps.equal(this.position, newPosition)) {
         this.position = newPosition;
         androidx.compose.ui.node.NodeCoordinator coordinator = this.node;
         androidx.compose.ui.node.LookaheadPassDelegate passDelegate = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
         if (passDelegate != null) {
            passDelegate.notifyChildrenUsingLookaheadCoordinatesWhilePlacing();
         }

         androidx.compose.ui.node.LookaheadCapablePlaceable.invalidateAlignmentLinesFromPositionChange(coordinator);
      }

      if (!this.isPlacingForAlignment) {
         this.captureRulers(this.getMeasureResult());
      }

   }

   @Override
   public final float getDensity() {
      return this.node.getDensity();
   }

   @Override
   public final float getFontScale() {
      return this.node.getFontScale();
   }

   @Override
   public final PlatformVector getCoordinates() {
      return this.scopeAdapter;
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return this.node.layoutNode.layoutDirection;
   }

   @Override
   public final boolean isLookingAhead() {
      return true;
   }

   @Override
   public final boolean getHasMeasureResult() {
      return this.measureResult != null;
   }

   @Override
   public final androidx.compose.ui.node.LookaheadCapablePlaceable getChild() {
      androidx.compose.ui.node.NodeCoordinator wrapped = this.node.wrapped;
      return wrapped != null ? wrapped.getLookaheadDelegate() : null;
   }

   @Override
   public final androidx.compose.ui.node.LookaheadCapablePlaceable getParent() {
      androidx.compose.ui.node.NodeCoordinator wrappedBy = this.node.wrappedBy;
      return wrappedBy != null ? wrappedBy.getLookaheadDelegate() : null;
   }

   @Override
   public final MeasureResult getMeasureResult() {
      MeasureResult result = this.measureResult;
      if (result == null) {
         throw ErrorFactory.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
      } else {
         return result;
      }
   }

   @Override
   public final Object getParentData() {
      return this.node.getParentData();
   }

   @Override
   public final void replace() {
      this.placeAt(this.position, 0.0F, null);
   }

   @Override
   public final androidx.compose.ui.node.LayoutNode getLayoutNode() {
      return this.node.layoutNode;
   }

   public void onMeasured() {
      this.getMeasureResult().placeChildren();
   }

   public final long packedPosition() {
      return (long)width << 32 | height & 4294967295L;
   }

   /**
    * Adds the positions of this node and of each lookahead delegate above it, stopping at ancestor
    * without counting ancestor's own position. For example, this at (3, 4) under a parent at (10,
    * 0) whose parent is ancestor gives (13, 4). The walk ends only when it reaches ancestor. When
    * excludeMotionOffset is set, nodes placed under a motion frame of reference add nothing.
    */
   public final long calculateOffsetFrom(BaseLookaheadNode ancestor, boolean excludeMotionOffset) {
      long offset = 0L;

      BaseLookaheadNode current;
      for(current = this; !current.equals(ancestor); current = current.node.wrappedBy.getLookaheadDelegate()) {
         if (!current.isPlacedUnderMotionFrameOfReference || !excludeMotionOffset) {
            offset = IntOffsetOps.plus(offset, current.position);
         }
      }

      return offset;
   }

   @Override
   public final void placeAt(long newPosition, float zIndex, Function1 layerBlock) {
      this.setPosition(newPosition);
      if (!this.isShallowPlacing) {
         this.onMeasured();
      }

   }
}
