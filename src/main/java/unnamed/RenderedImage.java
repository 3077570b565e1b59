package unnamed;

/**
 * A rendered SVG: width and height in pixels and the RGBA bytes, 4 a pixel, row by row.
 */
public final class RenderedImage {
    public int width;
    public int height;
    public byte[] data;
}
