/*
 * Holds one conversation search hit: the conversation entity, the snippet that matched, and
 * whether the title or the body matched. Equality, hashing and the text form cover all four
 * fields.
 */
package unnamed;

import com.elsalix.zafiro.app.conversation.ConversationEntity;

public final class ConversationSearchResult {
    public final ConversationEntity summary;
    public final String matchedSnippet;
    public final boolean matchedInTitle;
    public final boolean matchedInBody;
    public ConversationSearchResult(ConversationEntity summary, String matchedSnippet, boolean matchedInTitle, boolean matchedInBody) {
        this.summary = summary;
        this.matchedSnippet = matchedSnippet;
        this.matchedInTitle = matchedInTitle;
        this.matchedInBody = matchedInBody;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true; if (!(o instanceof ConversationSearchResult)) return false;
        ConversationSearchResult other = (ConversationSearchResult) o;
        // summary must be non-null here and in hashCode, whereas matchedSnippet may be null and is
        // compared null-safely.
        if (!this.summary.equals(other.summary)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.matchedSnippet, other.matchedSnippet)) return false;
        if (this.matchedInTitle != other.matchedInTitle) return false;
        if (this.matchedInBody != other.matchedInBody) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 * result + hash. For example, summary hash 1, a null snippet,
        // title true (1231) and body false (1237) give 69189.
        int result = this.summary.hashCode();
        result = 31 * result + (this.matchedSnippet == null ? 0 : this.matchedSnippet.hashCode());
        result = 31 * result + Boolean.hashCode(this.matchedInTitle);
        result = 31 * result + Boolean.hashCode(this.matchedInBody);
        return result;
    }

    @Override
    public String toString() {
        return "ConversationSearchResult(summary=" + this.summary + ", matchedSnippet=" + this.matchedSnippet + ", matchedInTitle=" + this.matchedInTitle + ", matchedInBody=" + this.matchedInBody + ")";
    }
}
