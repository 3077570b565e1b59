/*
 * Places up to four measured children in a row of width totalWidth, each centered vertically at
 * (containerHeight − its i_2) / 2; for example, 56 and 24 give y 16. A start child sits at x 0
 * when startSpace is positive, and the center child is placed in every case. An end child sits
 * flush right, and a trailing child sits just left of the end child.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HorizontalSlotPlacement implements Function1 {
    public final int startSpace;
    public final int containerHeight;
    public final zy3 startPlaceable;
    public final int startGap;
    public final zy3 centerPlaceable;
    public final int endSpace;
    public final int totalWidth;
    public final zy3 endPlaceable;
    public final int trailingSpace;
    public final int endGap;
    public final zy3 trailingPlaceable;

    public HorizontalSlotPlacement(int startSpace, int containerHeight, zy3 startPlaceable,
            int startGap,
            zy3 centerPlaceable, int endSpace, int totalWidth, zy3 endPlaceable,
            int trailingSpace,
            int endGap, zy3 trailingPlaceable) {
        this.startSpace = startSpace;
        this.containerHeight = containerHeight;
        this.startPlaceable = startPlaceable;
        this.startGap = startGap;
        this.centerPlaceable = centerPlaceable;
        this.endSpace = endSpace;
        this.totalWidth = totalWidth;
        this.endPlaceable = endPlaceable;
        this.trailingSpace = trailingSpace;
        this.endGap = endGap;
        this.trailingPlaceable = trailingPlaceable;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.j scope = (androidx.compose.ui.layout.j) obj;
        int gap = 0;
        int centerX;
        if (this.startSpace > 0) {
            androidx.compose.ui.layout.j.z(scope, this.startPlaceable, 0, (this.containerHeight - this.startPlaceable.i_2) / 2);
            // The center child starts after the start space and gap; with no start child it starts
            // at 0 and startGap is ignored.
            centerX = this.startSpace + this.startGap;
        } else {
            centerX = 0;
        }
        androidx.compose.ui.layout.j.z(scope, this.centerPlaceable, centerX, (this.containerHeight - this.centerPlaceable.i_2) / 2);
        int width = this.totalWidth;
        if (this.endSpace > 0) {
            zy3 placeable = this.endPlaceable;
            androidx.compose.ui.layout.j.z(scope, placeable, width - this.endSpace, (this.containerHeight - placeable.i_2) / 2);
        }
        if (this.trailingSpace > 0) {
            int endSpace = this.endSpace;
            int beforeEnd = width - endSpace;
            if (endSpace > 0) {
                gap = this.endGap;
            }
            // Example: width 400, endSpace 48, endGap 8 and trailingSpace 40 give x = 400 − 48 − 8
            // − 40 = 304. With endSpace 0 the gap is also 0, so x is 360.
            int trailingX = (beforeEnd - gap) - this.trailingSpace;
            zy3 placeable = this.trailingPlaceable;
            androidx.compose.ui.layout.j.z(scope, placeable, trailingX, (this.containerHeight - placeable.i_2) / 2);
        }
        return g46.a;
    }
}
