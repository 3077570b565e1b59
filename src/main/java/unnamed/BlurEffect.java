/*
 * Describes a blur as an immutable value and turns it into an Android RenderEffect on demand,
 * optionally blurring the output of another EffectSource. createRenderEffect chooses between an
 * empty effect, a blur of the content itself, and a blur chained onto the input effect. equals,
 * hashCode and toString treat all four fields as the identity of the value.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class BlurEffect extends EffectSource {
    public final EffectSource renderEffect;
    public final float radiusX;
    public final float radiusY;
    public final int edgeTreatment;

    public BlurEffect(EffectSource renderEffect, float radiusX, float radiusY, int edgeTreatment) {
        this.renderEffect = renderEffect;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.edgeTreatment = edgeTreatment;
    }

    @Override
    public final RenderEffect createRenderEffect() {
        float radiusX = this.radiusX;
        float radiusY = this.radiusY;
        // When both radii are exactly 0 there is no blur, so an empty effect is returned and the
        // input and edge treatment are ignored. A zero radius on one axis alone, such as (0, 8),
        // still builds a real blur.
        if (radiusX == 0.0f && radiusY == 0.0f) {
            return RenderEffectHelper.createEmpty();
        }
        EffectSource effectSource = this.renderEffect;
        // A null input blurs the drawn content directly. Otherwise the input is first converted to
        // an Android effect and then blurred, and in both cases the int edge treatment is mapped
        // to a tile mode.
        return effectSource == null ? RenderEffect.createBlurEffect(radiusX, radiusY, TileModes.toAndroidTileMode(this.edgeTreatment)) : RenderEffect.createBlurEffect(radiusX, radiusY, effectSource.asAndroidRenderEffect(),
                TileModes.toAndroidTileMode(this.edgeTreatment));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BlurEffect)) {
                return false;
            }
            BlurEffect blurEffect = (BlurEffect) obj;
            if (this.radiusX != blurEffect.radiusX || this.radiusY != blurEffect.radiusY || this.edgeTreatment != blurEffect.edgeTreatment ||
                    !FormatSizeIcons.areEqual(this.renderEffect, blurEffect.renderEffect)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        EffectSource effectSource = this.renderEffect;
        return Integer.hashCode(this.edgeTreatment) + CodeHelpers.hashFloat(this.radiusY, CodeHelpers.hashFloat(this.radiusX, (effectSource != null ?
                effectSource.hashCode() : 0) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "BlurEffect(renderEffect=" + this.renderEffect + ", radiusX=" + this.radiusX + ", radiusY=" + this.radiusY + ", edgeTreatment=" +
                InsetsControllerBase.edgeTreatmentName(this.edgeTreatment) + ")";
    }
}
