/*
 * Runs one of seven actions on the captured manager object, chosen by kind. Kinds 0 and 1 read a
 * stored position and fall back to the value in unspecified. Kinds 2, 4 and the default call
 * methods on the manager, and kind 5 returns a Boolean. Kind 3 computes a rectangle in root
 * coordinates that covers the current selection, or returns null. Kind 3 needs the manager's
 * layout coordinates to be attached and needs the registrar's subselection for each selectable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TextSelectionLambda implements Function0 {
    public final int kind;
    public final androidx.compose.foundation.text.selection.i manager;

    public TextSelectionLambda(androidx.compose.foundation.text.selection.i manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = true;
        // Offset value returned by kinds 0 and 1 when the stored position is null.
        long unspecified = 9205357640488583168L;
        androidx.compose.foundation.text.selection.i manager = this.manager;
        switch (i) {
            case 0:
                Offset position = (Offset) ((MutableState) manager.w).getValue();
                // A null state value yields an Offset built from the unspecified constant, so
                // callers always get an Offset and never null.
                return new Offset(position != null ? position.packedValue : unspecified);
            case 1:
                Offset otherPosition = (Offset) ((MutableState) manager.v).getValue();
                return new Offset(otherPosition != null ? otherPosition.packedValue : unspecified);
            case 2:
                manager.m();
                return unit;
            case 3: {
                // Starts as the unset rect; the result is used only if the computed bounds differ
                // from it.
                Rect bounds = SelectionGeometry.unsetRect;
                SelectionRegistrar registrar = manager.b;
                ((MutableState) manager.u).getValue();
                // Any failed precondition ends at the return null below: a null j(), missing or
                // detached coordinates, no selectable with a subselection, or an empty visible
                // area.
                if (manager.j() != null) {
                    LayoutCoordinates container = manager.t;
                    if (container != null && container.isAttached()) {
                        ArrayList selectables = registrar.sort(manager.n());
                        // Pairs each sorted selectable with its subselection, looked up by
                        // selectableId, and drops selectables that have none, so the order follows
                        // registrar.sort.
                        ArrayList pairs = new ArrayList<>(selectables.size());
                        List selected = pairs;
                        int size = selectables.size();
                        for (int k = 0; k < size; k++) {
                            Selectable selectable = (Selectable) selectables.get(k);
                            Selection selection = (Selection) registrar.getSubselections().get(selectable.selectableId);
                            Pair pair;
                            if (selection != null) {
                                pair = new Pair<>(selectable, selection);
                            } else {
                                pair = null;
                            }
                            if (pair != null) {
                                pairs.add(pair);
                            }
                        }
                        int pairCount = pairs.size();
                        // With more than one selectable only the first and last ones bound the region
                        if (pairCount != 0 && pairCount != 1) {
                            selected = Lists.listOf(CollectionUtils.first(selected), CollectionUtils.last(selected));
                        }
                        if (!selected.isEmpty()) {
                            Rect initial;
                            if (selected.isEmpty()) {
                                initial = bounds;
                            } else {
                                int count = selected.size();
                                float minLeft = Float.POSITIVE_INFINITY;
                                float minTop = Float.POSITIVE_INFINITY;
                                float maxRight = Float.NEGATIVE_INFINITY;
                                float maxBottom = Float.NEGATIVE_INFINITY;
                                for (int k = 0; k < count; k++) {
                                    Pair pair = (Pair) selected.get(k);
                                    Selectable selectable = (Selectable) pair.getFirst();
                                    Selection selection = (Selection) pair.getSecond();
                                    int startOffset = selection.start.offset;
                                    int endOffset = selection.end.offset;
                                    // A collapsed selection, where start equals end, covers no
                                    // area and is skipped, as is a selectable without layout
                                    // coordinates.
                                    if (startOffset != endOffset) {
                                        LayoutCoordinates coordinates = selectable.getLayoutCoordinates();
                                        if (coordinates != null) {
                                            // Only the first and last selected characters are
                                            // measured. end is exclusive, so start 7 and end 3
                                            // give indices 3 and 6, while start 3 and end 4 give
                                            // just 3.
                                            int min = Math.min(startOffset, endOffset);
                                            int max = Math.max(startOffset, endOffset) - 1;
                                            int[] indices;
                                            if (min == max) {
                                                indices = new int[]{min};
                                            } else {
                                                indices = new int[]{min, max};
                                            }
                                            int length = indices.length;
                                            float boxLeft = Float.POSITIVE_INFINITY;
                                            float boxTop = Float.POSITIVE_INFINITY;
                                            float boxRight = Float.NEGATIVE_INFINITY;
                                            float boxBottom = Float.NEGATIVE_INFINITY;
                                            for (int n = 0; n < length; n++) {
                                                int index = indices[n];
                                                TextLayoutResult layout = (TextLayoutResult) selectable.textLayoutProvider.invoke();
                                                Rect box = Rect.Zero;
                                                if (layout != null) {
                                                    // The index is clamped to the text's last character.
                                                    // A null layout or empty text leaves Rect.Zero,
                                                    // which still takes part in the min and max below.
                                                    int textLength = layout.layoutInput.text.text.length();
                                                    if (textLength >= 1) {
                                                        textLength--;
                                                        box = layout.getBoundingBox(MathUtils.coerceIn(index, 0, textLength));
                                                    }
                                                }
                                                boxLeft = Math.min(boxLeft, box.left);
                                                boxTop = Math.min(boxTop, box.top);
                                                boxRight = Math.max(boxRight, box.right);
                                                boxBottom = Math.max(boxBottom, box.bottom);
                                            }
                                            long leftBits = Float.floatToRawIntBits(boxLeft);
                                            int topBits = Float.floatToRawIntBits(boxTop);
                                            long rightBits = Float.floatToRawIntBits(boxRight);
                                            int bottomBits = Float.floatToRawIntBits(boxBottom);
                                            // Each corner is packed with x in the high 32 bits and
                                            // y in the low 32 bits and mapped from the
                                            // selectable's coordinates into the container's. It is
                                            // then unpacked to grow the overall bounds.
                                            long topLeft = container.localPositionOf(coordinates, topBits & 0xffffffffL | leftBits << 32);
                                            long bottomRight = container.localPositionOf(coordinates, bottomBits & 0xffffffffL | rightBits << 32);
                                            minLeft = Math.min(minLeft, Float.intBitsToFloat((int) (topLeft >> 32)));
                                            minTop = Math.min(minTop, Float.intBitsToFloat((int) (topLeft & 0xffffffffL)));
                                            maxRight = Math.max(maxRight, Float.intBitsToFloat((int) (bottomRight >> 32)));
                                            maxBottom = Math.max(maxBottom, Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)));
                                        }
                                    }
                                }
                                // If no pair contributed, the rectangle keeps its infinite
                                // starting values.
                                initial = bounds;
                                bounds = new Rect(minLeft, minTop, maxRight, maxBottom);
                            }
                            if (!bounds.equals(initial)) {
                                // Clips the bounds to the container's visible area; a negative
                                // width or height after the intersection means nothing is visible.
                                Rect visible = SelectionGeometry.visibleBounds(container).intersect(bounds);
                                if (!(visible.right - visible.left < 0.0F) && !(visible.bottom - visible.top < 0.0F)) {
                                    // localToRoot(0L) gives the container's origin in root
                                    // coordinates, so the translated rect is in root space.
                                    Rect translated = visible.translate(container.localToRoot(0L));
                                    float bottomEdge = translated.bottom;
                                    androidx.compose.ui.semantics.g semanticsKey = SelectionSemantics.handleKey;
                                    // The returned rect is built from the translated one using its
                                    // bottom edge plus 100, so a bottom of 250 gives 350.
                                    return Rect.copy(translated, 0.0F, 0.0F, bottomEdge + 100.0F, 7);
                                }
                            }
                        }
                    }
                }
                return null;
            }
            case 4:
                manager.b();
                if (manager.k()) {
                    manager.m();
                }
                return unit;
            case 5:
                z = manager.E;
                // True when E is false or k() is false; false only when both are true.
                return !z || !manager.k();
            default:
                manager.o();
                return unit;
        }
    }
}
