/*
 * Holds the URL of an HTTP source. Equality and hash use the full stored URL, while toString shows
 * the URL only after UrlRedactor.redact has processed it.
 */
package unnamed;

public final class HttpSource {
    public final String url;

    public HttpSource(String str) {
        // A null url fails here with NullPointerException, so the field is never null.
        str.getClass();
        this.url = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpSource)) {
            return false;
        }
        return FormatSizeIcons.areEqual(this.url, ((HttpSource) other).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // The stored url is left unchanged; only the printed form goes through redact.
        return TextJoiner.concat3("Http(url=", UrlRedactor.redact(this.url), ")");
    }
}
