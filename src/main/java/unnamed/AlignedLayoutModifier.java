/*
 * Measures one child and, when the node is attached and a positive minimum size comes from a
 * composition local, grows the reported width and height to at least that size in pixels. It also
 * records two alignment-line offsets, each half the added space on one axis. It then passes the
 * final size, the lines and the measured child to a PlacementLambda.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignedLayoutModifier extends MeasuringModifier implements LocalValueReader, androidx.compose.ui.node.f {
    /**
     * Created on the first enforced pass and kept on the instance, so entries written in an
     * earlier pass are still handed to layout on later passes.
     */
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureOutcome measure(SizedFactory measure, MeasurableNode measurable, long constraints) {
        // A negative minimum is clamped to zero, which turns enlargement off; a NaN value passes
        // through and also turns it off.
        float minSize = ((Modifier2) LocalReads.currentValueOf(this, androidx.compose.material3.i.c)).value;
        if (minSize < 0.0f) {
            minSize = 0.0f;
        }
        PlaceableNode placeable = measurable.measure(constraints);
        boolean attached = this.isAttached;
        // Only enlarge to the minimum size when attached and the size is a positive, specified value
        boolean enforce;
        if (attached && !Float.isNaN(minSize) && Modifier2.compare(minSize, 0.0f) > 0) {
            enforce = true;
        } else {
            enforce = false;
        }
        int minSizePx;
        if (!Float.isNaN(minSize)) {
            minSizePx = measure.roundToPx(minSize);
        } else {
            minSizePx = 0;
        }
        int width = placeable.width;
        if (enforce) {
            width = Math.max(width, minSizePx);
        }
        int height = placeable.height;
        if (enforce) {
            height = Math.max(height, minSizePx);
        }
        if (enforce) {
            LinkedHashMap linkedHashMap = this.alignmentLines;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignmentLines = linkedHashMap;
            }
            Function2Adapter function2Adapter = androidx.compose.material3.i.b;
            // Half the extra space, rounded and clamped at zero: minSizePx 48 with a 30-pixel
            // child gives round(18 / 2.0) = 9, while a 60-pixel child gives -6, stored as 0.
            int horizontalOffset = Math.round((minSizePx - placeable.width) / 2.0f);
            linkedHashMap.put(function2Adapter, horizontalOffset < 0 ? 0 : horizontalOffset);
            SecondLine secondLine = androidx.compose.material3.i.a_2;
            int verticalOffset = Math.round((minSizePx - placeable.height) / 2.0f);
            linkedHashMap.put(secondLine, verticalOffset >= 0 ? verticalOffset : 0);
        }
        Map map = this.alignmentLines;
        return measure.layout(width, height, map == null ? kotlin.collections.a.F() : map, new PlacementLambda(width, height, placeable));
    }
}
