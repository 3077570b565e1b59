/*
 * Implements a one-argument callback on a shared overscroll controller. Variant 0 stores a
 * measured packed size into the controller's maximum distance, and any other variant copies the
 * controller's animated offset into a graphics layer's z rotation.
 */
package unnamed;

import com.elsalix.uikit.infra.scrollbar.LiquidOverscrollController;
import kotlin.jvm.functions.Function1;

public final class ScrollbarUpdater implements Function1 {
    public final int variant;
    public final LiquidOverscrollController scrollbar;

    public ScrollbarUpdater(LiquidOverscrollController liquidOverscrollController, int i) {
        this.variant = i;
        this.scrollbar = liquidOverscrollController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // The low 32 bits of the packed size hold the height
                float height = (int) (((PackedSize) obj).packedValue & 4294967295L);
                this.scrollbar.maxDistance.setFloatValue(height);
                return VoidResult.INSTANCE;
            }
            default: {
                PaintModifier layerScope = (PaintModifier) obj;
                layerScope.getClass();
                // Reads the animated value on each call, so the rotation follows the animation
                // whenever the layer block runs again.
                layerScope.setRotationZ(((Number) this.scrollbar.offsetAnimatable.getValue()).floatValue());
                return VoidResult.INSTANCE;
            }
        }
    }
}
