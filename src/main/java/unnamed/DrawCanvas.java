/*
 * Drawing surface contract covering clipping, matrix transforms, primitive and image drawing, and
 * save, restore and layer calls. Shapes are drawn with a CanvasPaint, and the circle, image and
 * line calls take positions and sizes as single long values rather than separate float
 * coordinates. The one static helper turns a CanvasRect into a clipRect call, so callers with a
 * rect need not unpack its edges.
 */
package unnamed;

public interface DrawCanvas {
    void clipPath(DrawPainter path);

    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void concatMatrix(float[] matrix);

    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint);

    void drawArcUseCenter(float left, float top, float right, float bottom, float startAngle, float sweepAngle, CanvasPaint paint);

    void drawCircle(float radius, long center, CanvasPaint paint);

    void drawImage(CanvasImage image, long topLeft, CanvasPaint paint);

    void drawImageRect(CanvasImage image, long srcSize, long dstOffset, long dstSize, CanvasPaint paint);

    void drawLine(long start, long end, CanvasPaint paint);

    void drawOval(float left, float top, float right, float bottom, CanvasPaint paint);

    void drawPath(DrawPainter path, CanvasPaint paint);

    void drawRect(CanvasRect rect, CanvasPaint paint);

    void beginLayer();

    void endLayer();

    void restore();

    void rotate(float degrees);

    void save();

    void scale(float sx, float sy);

    void translate(float dx, float dy);

    // clips to the rect's bounds with clip op 1
    static void clipToRect(DrawCanvas canvas, CanvasRect rect) {
        // getClass() makes a null canvas fail with NullPointerException before any field of rect
        // is read.
        canvas.getClass();
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }
}
