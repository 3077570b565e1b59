package unnamed;

/** The base class of BaseInlineLayout, built with two values that it passes as null. */
public abstract class LayoutBase {
    protected LayoutBase(Object first, Object second) {
    }
}
