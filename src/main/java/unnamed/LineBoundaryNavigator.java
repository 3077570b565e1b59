/*
 * Computes character ranges from an offset forward to a line boundary, or back from one, in
 * laid-out text. It steps by the height of the BoundsRect from semanticsNode, not by single lines.
 * Both range methods need textLayout and semanticsNode set, and share getLineEdgeOffset for the
 * boundary offset. Each returns null for empty text or when the bounds lookup throws
 * IllegalStateException.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class LineBoundaryNavigator extends TextBoundaryNavigator {
    public static LineBoundaryNavigator instance;

    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;

    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;

    public androidx.compose.ui.semantics.c semanticsNode;

    public TextLayoutSnapshot textLayout;

    // 获取行末范围
    @Override
    public final int[] getLineEndRange(int offset) {
        // Null when the offset is already at or past the end, since nothing lies after it.
        if (((String) text).length() <= 0 || offset >= ((String) text).length())
                return null;

        final int lineHeight;
        try {
            BoundsRect bounds = semanticsNode.g();
            lineHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException e) {
            return null;
        }

        if (offset < 0)
            offset = 0;

        int currentLine = textLayout.layout.getLineForOffset(offset);
        // The target y is the current line's top plus the bounds height; for example, top 40 and
        // height 200 give 240.
        float nextLineTop = textLayout.layout.getLineTop(currentLine)
                + lineHeight;

        int nextLine;
        // A target above the last line's top uses the line at that y. Otherwise nextLine becomes
        // lineCount, so the range runs through the last line.
        if (nextLineTop < textLayout.layout.getLineTop(textLayout.layout.lineCount - 1))
            nextLine = textLayout.layout.getLineForVertical(nextLineTop);
        else
            nextLine = textLayout.layout.lineCount;

        int endOffset = getLineEdgeOffset(nextLine - 1, ltrDirection) + 1;
        return rangeOf(offset, endOffset);
    }

    // 获取行首范围
    @Override
    public final int[] getLineStartRange(int offset) {
        // Null when the offset is at or before 0, since nothing lies before it.
        if (((String) text).length() <= 0 || offset <= 0)
                return null;

        final int lineHeight;
        try {
            BoundsRect bounds = semanticsNode.g();
            lineHeight = Math.round(bounds.bottom - bounds.top);
        } catch (IllegalStateException e) {
            return null;
        }

        if (offset > ((String) text).length())
            offset = ((String) text).length();

        int currentLine = textLayout.layout.getLineForOffset(offset);
        float prevLineBottom = textLayout.layout.getLineTop(currentLine)
                - lineHeight;

        int prevLine = 0;
        if (prevLineBottom > 0.0f)
            prevLine = textLayout.layout.getLineForVertical(prevLineBottom);

        // At the very end of the text, a step that reached an earlier line is moved one line down.
        if (offset == ((String) text).length() && prevLine < currentLine)
            prevLine++;

        int startOffset = getLineEdgeOffset(prevLine, rtlDirection);
        return rangeOf(startOffset, offset);
    }

    /**
     * On a direction mismatch, returns textLayout.getLineForOffsetIndex(line); on a match, returns
     * one less than lineBoundaryOf for that line. The end range asks with Ltr and the start range
     * with Rtl.
     */
    public final int getLineEdgeOffset(int line, ResolvedTextDirection direction) {
        ResolvedTextDirection paragraphDirection = textLayout.getParagraphDirection(textLayout.getLineForOffsetIndex(line));
        return direction != paragraphDirection
                ? textLayout.getLineForOffsetIndex(line)
                : TextLayoutSnapshot.lineBoundaryOf(textLayout, line) - 1;
    }
}
