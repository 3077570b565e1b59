/*
 * Exposes one static ComposerMarker, built once at class load, as DEFAULT_POOL.
 */
package unnamed;

public final class DefaultPoolHolder {
    public static final ComposerMarker DEFAULT_POOL = new ComposerMarker(12);
}
