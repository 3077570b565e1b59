/*
 * Builds one shared paint at class load, with a shader only where the platform supports it.
 */
package unnamed;

public final class BlurEffectHolder {
    public static final PlatformPaint blurEffect;

    static {
        PlatformPaint paint = new PlatformPaint(23, false);
        paint.shader = PlatformSupport.isSupported() ? paint.createShader() : null;

        blurEffect = paint;
    }
}
