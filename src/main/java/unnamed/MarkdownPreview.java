/*
 * Builds a short plain-text excerpt of a text around a query. The query is trimmed, and the text
 * loses its markup characters unless the query contains one. Whitespace runs in the text collapse
 * to single spaces, and the text is then cut around the first case-insensitive match.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MarkdownPreview {
    public static final Regex WHITESPACE_REGEX = new Regex("\\s+");
    public static final Regex MARKDOWN_REGEX = new Regex("[*#`_~>]");

    public static String buildExcerpt(String str, String str2) {
        str.getClass();
        str2.getClass();
        String string = StringsKt.trim((CharSequence) str2).toString();
        int i = 0;
        // Markdown characters are stripped only when the query contains none of them
        Regex regex;
        while (true) {
            if (i >= string.length()) {
                regex = MARKDOWN_REGEX;
                break;
            }
            if (StringsKt.contains((CharSequence) "*#`_~>", string.charAt(i), false)) {
                regex = null;
                break;
            }
            i++;
        }
        String strF = regex != null ? regex.replace(str, "") : str;
        String string2 = StringsKt.trim((CharSequence) WHITESPACE_REGEX.replace(strF, " ")).toString();
        // With an empty query or empty text, up to 23 characters are kept, and "..." is added when
        // the text was cut.
        if (string.length() == 0 || string2.length() == 0) {
            if (string2.length() <= 23) {
                return string2;
            }
            return StringsKt.take(string2, 23).concat("...");
        }
        int i2 = StringsKt.indexOf(string2, string, 0, true);
        if (i2 < 0) {
            // With no match, the limit grows by the query length; for example, a 4-character query
            // keeps up to 27 characters.
            int length = string.length() + 23;
            if (string2.length() <= length) {
                return string2;
            }
            return StringsKt.take(string2, length).concat("...");
        }
        int length2 = string.length() + i2;
        // The window runs from 5 characters before the match to 18 after its end, clamped to the
        // text. For example, a 4-character match at 10 gives 5..32, with "..." on each side that
        // was cut.
        int i3 = i2 - 5;
        if (i3 < 0) {
            i3 = 0;
        }
        int iMin = Math.min(length2 + 18, string2.length());
        String str3 = i3 > 0 ? "..." : "";
        String str4 = iMin < string2.length() ? "..." : "";
        String strSubstring = string2.substring(i3, iMin);
        return str3 + strSubstring + str4;
    }
}
