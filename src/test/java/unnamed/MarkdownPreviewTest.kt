package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** Search snippets: a window around the first match, markdown dropped unless the query names it. */
class MarkdownPreviewTest {
    private val long = "0123456789 abcdefghij KEY klmnopqrstuvwxyz 0123456789"

    @Test
    fun theSnippetIsAWindowAroundTheFirstCaseBlindMatch() {
        // Five characters before the match, eighteen after it, "..." on each cut side.
        assertEquals("...ghij KEY klmnopqrstuvwxyz ...", MarkdownPreview.buildExcerpt(long, " key "))
        assertEquals("0123456789 abcdefghij ...", MarkdownPreview.buildExcerpt(long, "0123"))
        // No match: the text's start, longer by the query's length.
        assertEquals("0123456789 abcdefghij KEY ...", MarkdownPreview.buildExcerpt(long, "zzz"))
        assertEquals("0123456789 abcdefghij K...", MarkdownPreview.buildExcerpt(long, ""))
        assertEquals("short", MarkdownPreview.buildExcerpt("  short \n", ""))
    }

    @Test
    fun markdownAndRunsOfWhitespaceGoUnlessTheQueryHoldsMarkdown() {
        assertEquals("Title bold code", MarkdownPreview.buildExcerpt("# Title\n\n**bold**  `code`", "title"))
        assertEquals("...itle **bold** `code`", MarkdownPreview.buildExcerpt("# Title\n\n**bold**  `code`", "**bold"))
    }
}
