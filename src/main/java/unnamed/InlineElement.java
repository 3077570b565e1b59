package unnamed;

/** The element type BaseInlineLayout implements; it names no members. */
public interface InlineElement {
}
