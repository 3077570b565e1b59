/*
 * Function4 whose behavior depends on kind. Kind 0 builds a range from a TextSelectionInfo between
 * an offset and one end of the text. Any other kind rebuilds the provider's current selection,
 * with one endpoint replaced from the stored range.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public final class SelectionMapper implements Function4 {
    public final int kind;
    public final TextRange2 range;

    public SelectionMapper(TextRange2 textRange2, int i) {
        this.kind = i;
        this.range = textRange2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        TextRange2 range = this.range;
        switch (kind) {
            // Kind 0 reads the first three arguments and ignores the fourth.
            case 0: {
                TextSelectionInfo textSelectionInfo = (TextSelectionInfo) obj;
                boolean isStart = (Boolean) obj2;
                int offset = (Integer) obj3;
                boolean reversed = range.reversed;
                // With text length 10 and offset 4: a not-reversed start gives (4, 10), a reversed
                // start (4, 0), a reversed end (10, 4) and a not-reversed end (0, 4).
                return isStart ? reversed ? textSelectionInfo.rangeBetween(offset, 0) : textSelectionInfo.rangeBetween(offset, textSelectionInfo.textField.state.annotated.text.length()) : reversed ? textSelectionInfo.rangeBetween(textSelectionInfo.textField.state.annotated.text.length(), offset) : textSelectionInfo.rangeBetween(0, offset);
            }
            default: {
                SelectionProvider provider = (SelectionProvider) obj;
                // The third argument is not read in this branch.
                boolean isStart = (Boolean) obj2;
                boolean crossed = (Boolean) obj4;
                TextRange2 current = provider.currentSelection();
                TextRange2 result;
                // With no current selection the result is null.
                if (current != null) {
                    RangeEndpoint currentEnd = current.end;
                    RangeEndpoint currentStart = current.start;
                    if (isStart) {
                        RangeEndpoint start = range.start;
                        // The third TextRange2 argument always equals crossed; for a start handle,
                        // the stored start pairs with the current start when crossed, or else with
                        // the current end.
                        result = crossed ? new TextRange2(start, currentStart, true) : new TextRange2(start, currentEnd, false);
                    } else {
                        RangeEndpoint end = range.end;
                        // For an end handle, the stored end pairs with the current end when
                        // crossed, or else with the current start.
                        result = crossed ? new TextRange2(currentEnd, end, true) : new TextRange2(currentStart, end, false);
                    }
                } else {
                    result = null;
                }
                return result;
            }
        }
    }
}
