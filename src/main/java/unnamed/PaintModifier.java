/*
 * Mutable drawing and layer properties on top of ScrollDelegate. Most are write-only; getters
 * exist only for stroke width, color value and horizontal scale. Color, size and transform origin
 * are passed as long values. onDrawDefault does nothing unless an implementation overrides it.
 */
package unnamed;

public interface PaintModifier extends ScrollDelegate {
    void setStrokeWidth(float v);

    float getStrokeWidth();

    void setShader(ShaderSpec v);

    void setAlphaValue(float v);

    void setColorValue(long v);

    long getColorValue();

    void setScaleX(float v);

    float getScaleX();

    void setBlendModeValue(int v);

    void setTranslationX(float v);

    void setTranslationY(float v);

    void setRotationZ(float v);

    void setFilterQuality(int v);

    void setShadowElevation(float v);

    void setBrushSource(EffectSource v);

    void setCameraDistance(float v);

    void setColorFilter(ColorFilterHolder v);

    void setTransformOrigin(long v);

    void setRotationX(float v);

    void setClip(boolean v);

    void setScaleY(float v);

    void setSize(long v);

    default void onDrawDefault(LayerDrawScope layerDrawScope) {
    }
}
