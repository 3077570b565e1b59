/*
 * Paints a shadow for an arc-shaped corner by filling the arc's wedge with a radial gradient. The
 * gradient fades from transparent through the painter's start, middle and end colours. With a
 * non-negative sweep, the oval is grown outward by the shadow size and the original wedge is
 * clipped out, so the shadow shows only around it. A negative sweep reverses the colour order and
 * draws with no clipping. The colour and stop arrays and the path are shared scratch on
 * ShadowPainter and are overwritten on each draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowOperation extends ShadowOperation {
    public final ArcShadowSpec shadowState;

    public RadialShadowOperation(ArcShadowSpec spec) {
        this.shadowState = spec;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int shadowSize, Canvas canvas) {
        ArcShadowSpec spec = this.shadowState;
        float startAngle = spec.startAngle;
        float sweepAngle = spec.sweepAngle;
        RectF rectF = new RectF(spec.left, spec.top, spec.right, spec.bottom);
        Paint paint = painter.cornerShadowPaint;
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = painter.scratchPath;
        if (negativeSweep) {
            int[] colors = ShadowPainter.CORNER_COLORS;
            colors[0] = 0;
            colors[1] = painter.shadowEndColor;
            colors[2] = painter.shadowMiddleColor;
            colors[3] = painter.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            // Growing the oval by shadowSize makes the gradient radius reach across the shadow
            // band outside the arc.
            rectF.inset(-shadowSize, -shadowSize);
            int[] colors = ShadowPainter.CORNER_COLORS;
            colors[0] = 0;
            colors[1] = painter.shadowStartColor;
            colors[2] = painter.shadowMiddleColor;
            colors[3] = painter.shadowEndColor;
        }
        float radius = rectF.width() / 2.0f;
        // A zero or negative width leaves nothing to paint, so the method returns before touching
        // the canvas.
        if (radius <= 0.0f) {
            return;
        }
        // innerStop puts the start colour at the arc's edge. For example, a width of 40 gives
        // radius 20, and shadowSize 4 then gives innerStop 0.8 and a middle stop of 0.9.
        float innerStop = 1.0f - (shadowSize / radius);
        float[] positions = ShadowPainter.CORNER_POSITIONS;
        positions[1] = innerStop;
        positions[2] = (1.0f - innerStop) / 2.0f + innerStop;
        paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), radius, ShadowPainter.CORNER_COLORS, positions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        // The gradient is circular, so scaling y by height over width squashes it to the oval's
        // proportions.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!negativeSweep) {
            // Clipping out the wedge keeps the shadow from being painted over the arc's own area.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, painter.pathPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
