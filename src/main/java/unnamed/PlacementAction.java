/*
 * Placement callback for Compose layout: given a placement scope, it places one stored node in the
 * way picked by the mode fixed at construction. Mode 3 computes its own offset to mirror the node
 * for right-to-left layouts, while every other mode places the node at (0, 0) through one of two
 * scope helpers. Each path returns Unit.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
    public final int mode;
    public final ModifierNode placeable;

    public PlacementAction(ModifierNode placeable, int mode) {
        this.mode = mode;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ModifierNode placeable = this.placeable;
        // An argument that is not this placement scope type throws ClassCastException.
        androidx.compose.ui.layout.j scope = (androidx.compose.ui.layout.j) o;
        // Modes 0, 1, 2, 5, 9, 11 and any unlisted mode use z; modes 4, 6, 7, 8 and 10 use q.
        switch (mode) {
            case 0:
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
            case 1:
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
            case 2:
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
            case 3:
                // Mirrors the x position for right-to-left layouts.
                LayoutDirection layoutDirection = scope.l();
                long offset;
                // Left-to-right, or an o() value of 0, keeps x at 0 with no mirroring.
                if (layoutDirection == LayoutDirection.Ltr || scope.o() == 0) {
                    androidx.compose.ui.layout.j.a(scope, placeable);
                    offset = 0;
                } else {
                    // The x offset is o() minus the node width, shifted into the upper 32 bits
                    // with y left at 0; e.g. o() 300 and width 100 give x 200, so the node's right
                    // edge lands at 300.
                    offset = (long) (scope.o() - placeable.width) << 32;

                    androidx.compose.ui.layout.j.a(scope, placeable);
                }
                // The computed offset is added to the node's existing placement offset, so in
                // left-to-right the node lands on that offset alone.
                placeable.placeAt(Offset.plus(offset, placeable.placementOffset), 0.0F, null);
                return unit;
            case 4:
                androidx.compose.ui.layout.j.q(scope, placeable, 0, 0);
                return unit;
            case 5:
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
            case 6:
                androidx.compose.ui.layout.j.q(scope, placeable, 0, 0);
                return unit;
            case 7:
                androidx.compose.ui.layout.j.q(scope, placeable, 0, 0);
                return unit;
            case 8:
                androidx.compose.ui.layout.j.q(scope, placeable, 0, 0);
                return unit;
            case 9:
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
            case 10:
                androidx.compose.ui.layout.j.q(scope, placeable, 0, 0);
                return unit;
            case 11:
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
            default:
                // An unlisted mode rejects a null scope with NullPointerException, then places the
                // node as mode 0 does.
                scope.getClass();
                androidx.compose.ui.layout.j.z(scope, placeable, 0, 0);
                return unit;
        }
    }
}
