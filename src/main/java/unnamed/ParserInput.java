/*
 * Bundles what one markdown parse uses: the source text, the flavour, the parser, a
 * case-insensitive map used for reference links, and a flag for retaining state. The four object
 * fields must be non-null at construction. equals requires the exact same class and compares all
 * five fields. hashCode and toString also include a constant true value that no field stores.
 */
package unnamed;

public final class ParserInput {

    public final String content;
    public final Flavour flavour;
    public final ContentParser parser;
    public final CaseInsensitiveMap referenceLinkHandler;
    public final boolean retainState;

    public ParserInput(String content, Flavour flavour, ContentParser parser, CaseInsensitiveMap referenceLinkHandler, boolean retainState) {
        content.getClass();
        flavour.getClass();
        parser.getClass();
        referenceLinkHandler.getClass();
        this.content = content;
        this.flavour = flavour;
        this.parser = parser;
        this.referenceLinkHandler = referenceLinkHandler;
        this.retainState = retainState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParserInput.class != obj.getClass()) {
            return false;
        }
        ParserInput parserInput = (ParserInput) obj;
        return FormatSizeIcons.areEqual(this.content, parserInput.content) && FormatSizeIcons.areEqual(this.flavour, parserInput.flavour) && FormatSizeIcons.areEqual(this.parser, parserInput.parser) && FormatSizeIcons.areEqual(this.referenceLinkHandler, parserInput.referenceLinkHandler) && this.retainState == parserInput.retainState;
    }

    @Override
    public final int hashCode() {
        // The seed Boolean.hashCode(true) * 31 is mixed in before content, and each later field is
        // then folded in with multiplier 31. retainState is added last, without a multiplier.
        return Boolean.hashCode(this.retainState) + ((this.referenceLinkHandler.hashCode() + ((this.parser.hashCode() + ((this.flavour.hashCode() + CodeHelpers.mixHash(Boolean.hashCode(true) * 31, this.content, 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Input(content=");
        sb.append(this.content);
        // lookupLinks is always printed as true; no field holds it.
        sb.append(", lookupLinks=true, flavour=");
        sb.append(this.flavour);
        sb.append(", parser=");
        sb.append(this.parser);
        sb.append(", referenceLinkHandler=");
        sb.append(this.referenceLinkHandler);
        sb.append(", retainState=");
        return Strings.finishWith(sb, this.retainState, ")");
    }
}
