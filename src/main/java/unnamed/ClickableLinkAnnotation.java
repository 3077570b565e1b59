/*
 * Represents a clickable text link identified by a tag, carrying optional styles and an optional
 * interaction listener that the base type exposes through its getters. Two annotations are equal
 * when tag, styles and listener all match, and the hash mirrors that rule.
 */
package unnamed;

public final class ClickableLinkAnnotation extends LinkAnnotationBase {
    public final String tag;
    public final LinkStyles styles;
    public final LinkListener linkInteractionListener;

    public ClickableLinkAnnotation(String tag, LinkStyles styles, LinkListener linkInteractionListener) {
        this.tag = tag;
        this.styles = styles;
        this.linkInteractionListener = linkInteractionListener;
    }

    @Override
    public final LinkListener getLinkInteractionListener() {
        return this.linkInteractionListener;
    }

    @Override
    public final LinkStyles getStyles() {
        return this.styles;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickableLinkAnnotation)) {
            return false;
        }
        ClickableLinkAnnotation clickableLinkAnnotation = (ClickableLinkAnnotation) obj;
        if (!FormatSizeIcons.areEqual(this.tag, clickableLinkAnnotation.tag) || !FormatSizeIcons.areEqual(this.styles, clickableLinkAnnotation.styles) || !FormatSizeIcons.areEqual(this.linkInteractionListener, clickableLinkAnnotation.linkInteractionListener)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The tag is dereferenced without a null check, so hashing requires a non-null tag. Styles
        // and listener each contribute 0 when null.
        int hashCode = this.tag.hashCode() * 31;
        LinkStyles styles = this.styles;
        int hashCode2 = (hashCode + (styles == null ? 0 : styles.hashCode())) * 31;
        LinkListener listener = this.linkInteractionListener;
        return hashCode2 + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Only the tag appears in the string form, so two unequal annotations with the same tag
        // print alike.
        return StringHelpers.concat("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
