/*
 * Abstract base for inline layout elements whose constructor passes null for both LayoutBase
 * arguments.
 */
package unnamed;

public abstract class BaseInlineLayout extends LayoutBase implements InlineElement {
    protected BaseInlineLayout() {
        super(null, null);
    }
}
