/*
 * Exposes FontStyleSpec.DEFAULT as a shared default style constant.
 */
package unnamed;

public interface FontDefaults {
    FontStyleSpec DEFAULT_STYLE = FontStyleSpec.DEFAULT;
}
