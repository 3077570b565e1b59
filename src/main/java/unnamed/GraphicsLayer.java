/*
 * Contract for a drawing layer with render properties: transform, pivot, alpha, blend mode, color
 * filter, clip, outline, shadow, camera distance and render effect, each readable or settable.
 * recordDrawing captures content for a given density, layout direction and parent layer. draw
 * renders onto a canvas, setBounds positions the layer, and release frees it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public interface GraphicsLayer {
    public static final androidx.compose.ui.graphics.layer.b DEFAULT = androidx.compose.ui.graphics.layer.b.a;

    void draw(DrawCanvas drawCanvas);

    int getBlendMode();

    ColorFilter getColorFilter();

    int getCompositingStrategy();

    long getPivotOffset();

    Matrix getMatrix();

    long getSize();

    float getScaleX();

    float getScaleY();

    RenderEffect getRenderEffect();

    float getTranslationX();

    float getTranslationY();

    float getAlpha();

    float getRotationZ();

    float getRotationX();

    float getRotationY();

    float getShadowElevation();

    float getCameraDistance();


    /**
     * The block holds the content to record, recorded under the given density and layout
     * direction.
     */
    void recordDrawing(ScrollDelegate density, LayoutDirection layoutDirection, androidx.compose.ui.graphics.layer.a layer, Function1 block);

    void release();

    void setAlpha(float f);

    void setBlendMode(int i);

    void setCameraDistance(float f);

    void setClip(boolean clip);

    void setColorFilter(ColorFilter colorFilter);

    void setCompositingStrategy(int i);

    void setRenderEffect(RenderEffect renderEffect);

    void setRotationX(float f);

    void setRotationY(float f);

    void setRotationZ(float f);

    void setScaleX(float f);

    void setScaleY(float f);

    void setTranslationX(float f);

    void setTranslationY(float f);

    void setShadowElevation(float f);

    void setSpotShadowColor(long j);

    void setAmbientShadowColor(long j);

    /**
     * Clipping is reported as supported unless an implementation overrides this default.
     */
    default boolean isClipSupported() {
        return true;
    }

    void setPivotOffset(long j);

    /**
     * The outline is supplied with the packed layer size it applies to.
     */
    void setOutline(Outline outline, long size);

    void setLayerPaint(int filterQuality, long colorFilter, int blendMode);

    /**
     * Bounds are given in whole pixels as a position plus a width and height.
     */
    void setBounds(int x, int y, int width, int height);
}
