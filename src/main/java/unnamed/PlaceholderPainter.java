/*
 * AbstractSpec whose draw only calls target.emit and ignores the layout box, buffer, draw
 * parameters and lookup. DEFAULT is built with (0, 0, 3).
 */
package unnamed;

public final class PlaceholderPainter extends AbstractSpec {
    public static final PlaceholderPainter DEFAULT = new PlaceholderPainter(0, 0, 3);

    @Override
    public final void draw(TextLayoutBox box, PaintTarget target, GapBuffer gapBuffer, DrawParams params, LookupSource lookupSource) {
        target.emit();
    }

    public PlaceholderPainter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
