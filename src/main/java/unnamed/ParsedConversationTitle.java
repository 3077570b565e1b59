/*
 * Immutable pair of a title string and an optional origin kind; equals and hashCode use both
 * values.
 */
package unnamed;

import com.elsalix.zafiro.app.conversation.ConversationOriginKind;

public final class ParsedConversationTitle {
    public final String cleanTitle;
    public final ConversationOriginKind originKind;

    public ParsedConversationTitle(String cleanTitle, ConversationOriginKind originKind) {
        // A null title throws NullPointerException, while originKind may be null.
        cleanTitle.getClass();
        this.cleanTitle = cleanTitle;
        this.originKind = originKind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ParsedConversationTitle)) return false;
        ParsedConversationTitle o = (ParsedConversationTitle) obj;
        if (!EqualityUtils.areEqual(cleanTitle, o.cleanTitle)) return false;
        return originKind == o.originKind;
    }

    @Override
    public final int hashCode() {
        int result = cleanTitle.hashCode();
        result *= 31;
        // A null originKind adds 0, so a title with hash h and no kind hashes to h * 31.
        return result + (originKind == null ? 0 : originKind.hashCode());
    }

    @Override
    public final String toString() {
        return "ParsedConversationTitle(cleanTitle=" + cleanTitle + ", originKind=" + originKind + ")";
    }
}
