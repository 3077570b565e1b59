/*
 * Serializable pair of optional form and url requests. The constructor takes a presence mask that
 * decides which arguments are kept; equality and hashing treat an absent request as null.
 */
package unnamed;

@Serializable2
public final class Elicitation2 {
    public static final Elicitation2Companion Companion = new Elicitation2Companion();
    public final McpRequest form;
    public final McpRequest url;

    public Elicitation2(int presenceMask, McpRequest form, McpRequest url) {
        // Bit 1 keeps form and bit 2 keeps url; a cleared bit stores null whatever was passed. For
        // example, mask 2 gives form null and keeps url.
        if ((presenceMask & 1) == 0) {
            form = null;
        }

        this.form = form;
        if ((presenceMask & 2) == 0) {
            url = null;
        }

        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Elicitation2)) {
            return false;
        } else {
            Elicitation2 that = (Elicitation2) other;
            if (!FormatSizeIcons.areEqual(this.form, that.form)) {
                return false;
            } else if (!FormatSizeIcons.areEqual(this.url, that.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Uses each request's body hash, or 0 for a null request.
        return (this.form == null ? 0 : this.form.body.hashCode()) * 31 + (this.url != null ? this.url.body.hashCode() : 0);
    }

    public String toString() {
        return "Elicitation(form=" + this.form + ", url=" + this.url + ")";
    }
}
