/*
 * Holds Markdown spacing settings: a list indent plus padding for code blocks, block quotes, block
 * quote text and the quote bar. equals, hashCode and toString also use fixed values of 2 for block
 * and 4 for list, listItemTop and listItemBottom. These fixed values are the same for every
 * instance.
 */
package unnamed;

public final class DefaultMarkdownPadding {

    public final EdgePadding blockQuote;
    public final BarInsets blockQuoteBar;
    public final EdgePadding blockQuoteText;
    public final EdgePadding codeBlock;
    /**
     * Compared with Modifier2.equalsDp and printed with Modifier2.formatDp, the same helpers used
     * for the fixed spacing values.
     */
    public final float listIndent;

    /**
     * The parameter order differs from the field declaration order: listIndent comes first and
     * blockQuoteBar last.
     */
    public DefaultMarkdownPadding(float listIndent, EdgePadding codeBlock, EdgePadding blockQuote, EdgePadding blockQuoteText, BarInsets blockQuoteBar) {
        this.listIndent = listIndent;
        this.codeBlock = codeBlock;
        this.blockQuote = blockQuote;
        this.blockQuoteText = blockQuoteText;
        this.blockQuoteBar = blockQuoteBar;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultMarkdownPadding)) {
            return false;
        }
        DefaultMarkdownPadding other = (DefaultMarkdownPadding) o;
        if (!Modifier2.equalsDp(2.0f, 2.0f)) {
            return false;
        }
        if (!Modifier2.equalsDp(4.0f, 4.0f)) {
            return false;
        }
        if (!Modifier2.equalsDp(4.0f, 4.0f)) {
            return false;
        }
        if (!Modifier2.equalsDp(4.0f, 4.0f)) {
            return false;
        }
        if (!Modifier2.equalsDp(this.listIndent, other.listIndent)) {
            return false;
        }
        // The padding objects are compared through their own equals, so none of them may be null
        // on this instance when it is compared.
        if (!this.codeBlock.equals(other.codeBlock)) {
            return false;
        }
        if (!this.blockQuote.equals(other.blockQuote)) {
            return false;
        }
        if (!this.blockQuoteText.equals(other.blockQuoteText)) {
            return false;
        }
        if (!this.blockQuoteBar.equals(other.blockQuoteBar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fixed block and list values first, each step using multiplier 31. It then
        // folds listIndent, then codeBlock, blockQuote, blockQuoteText and blockQuoteBar in that
        // order, which keeps the hash in step with the fields that equals checks.
        int result = Float.hashCode(2.0f);
        int result2 = CodeHelpers.hashFloat(4.0f, result * 31, 31);
        int result3 = CodeHelpers.hashFloat(4.0f, result2, 31);
        int result4 = CodeHelpers.hashFloat(4.0f, result3, 31);
        int result5 = CodeHelpers.hashFloat(this.listIndent, result4, 31);
        return this.blockQuoteBar.hashCode() + ((this.blockQuoteText.hashCode() + ((this.blockQuote.hashCode() + ((this.codeBlock.hashCode() + result5) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String block = Modifier2.formatDp(2.0f);
        String list = Modifier2.formatDp(4.0f);
        String listItemTop = Modifier2.formatDp(4.0f);
        String listItemBottom = Modifier2.formatDp(4.0f);
        String listIndent = Modifier2.formatDp(this.listIndent);
        // The output lists the fixed values first, in the text form that Modifier2.formatDp gives,
        // followed by listIndent and the four padding objects.
        StringBuilder t = Strings.builderOf("DefaultMarkdownPadding(block=", block, ", list=", list, ", listItemTop=");
        Strings.appendParts(t, listItemTop, ", listItemBottom=", listItemBottom, ", listIndent=");
        t.append(listIndent);
        t.append(", codeBlock=");
        t.append(this.codeBlock);
        t.append(", blockQuote=");
        t.append(this.blockQuote);
        t.append(", blockQuoteText=");
        t.append(this.blockQuoteText);
        t.append(", blockQuoteBar=");
        t.append(this.blockQuoteBar);
        t.append(")");
        return t.toString();
    }
}
