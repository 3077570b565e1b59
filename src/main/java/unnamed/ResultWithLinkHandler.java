/*
 * Pairs a Throwable with a ReferenceLinkHandler as a LinkResult. equals, hashCode and toString are
 * derived from both fields.
 */
package unnamed;

public final class ResultWithLinkHandler implements LinkResult {
    public final ReferenceLinkHandler referenceLinkHandler;
    public final Throwable result;

    public ResultWithLinkHandler(Throwable result, ReferenceLinkHandler referenceLinkHandler) {
        // Only the handler is checked for null. result is stored as given, so a null result makes
        // equals and hashCode throw NullPointerException.
        referenceLinkHandler.getClass();
        this.result = result;
        this.referenceLinkHandler = referenceLinkHandler;
    }

    @Override
    public final ReferenceLinkHandler getReferenceLinkHandler() {
        return this.referenceLinkHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResultWithLinkHandler)) {
            return false;
        }
        ResultWithLinkHandler resultWithLinkHandler = (ResultWithLinkHandler) other;
        // Throwable does not override equals, so two wrappers are equal only when they hold the
        // same exception instance and equal handlers.
        return this.result.equals(resultWithLinkHandler.result) && FormatSizeIcons.areEqual(this.referenceLinkHandler, resultWithLinkHandler.referenceLinkHandler);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the result hash plus the handler hash, matching the fields equals
        // compares.
        return this.referenceLinkHandler.hashCode() + (this.result.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Error(result=" + this.result + ", referenceLinkHandler=" + this.referenceLinkHandler + ")";
    }
}
