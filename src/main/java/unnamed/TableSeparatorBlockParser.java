/*
 * Markdown table block parser that turns a header line and the lines after it into token ranges in
 * a shared TokenCollector. The constructor records the header row, and each processLine call then
 * adds either the separator line or a body row. processLine returns done once a line does not
 * qualify. splitCells is used for the header and for every body row; it cuts a line into cell and
 * separator tokens and caps the cell tokens at maxColumns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TableSeparatorBlockParser extends BaseBlockParser {

    public final TokenCollector tokenState;

    /**
     * Upper bound on the number of cell tokens splitCells emits per row.
     */
    public final int maxColumns;

    /**
     * Counts processLine calls; the first call is handled as the separator line.
     */
    public int rowCount = 0;

    // Emits cell and separator tokens for one row; stops after maxColumns cells
    public final ArrayList splitCells(LinePosition pos) {
        ArrayList arrayList = new ArrayList();
        int offset = pos.offset;
        String text = pos.text;
        int column = pos.column;
        org.intellij.markdown.parser.constraints.a constraints = this.constraints;
        // Column -1 marks a line start, so the offset skips the constraint prefix by clampedIndex
        // + 1 characters.
        if (column == -1) {
            offset += CommonHelpersKt.clampedIndex(constraints, text) + 1;
        }
        ArrayList cells = ComposeUtils3.splitRow(CommonHelpersKt.trimToConstraintIndent(constraints, text));
        int size = cells.size();
        int index = 0;
        int cellCount = 0;
        while (index < size) {
            String cell = (String) cells.get(index);
            // The first and last cells are dropped when vc5.t0 holds for them; interior cells
            // always produce a cell token.
            if (!vc5.t0(cell) || 1 <= index && index <= cells.size() - 2) {
                arrayList.add(new TokenRange(new IntClosedRange(offset, cell.length() + offset, 1), TableTokenTypes.cell));
                cellCount++;
            }
            // Example: a 3-character cell at offset 10 gives a cell token 10..13 and then, unless
            // it is the last cell, a separator 13..14; the next cell starts at 14.
            int cellEnd = cell.length() + offset;
            if (index < cells.size() - 1) {
                arrayList.add(new TokenRange(new IntClosedRange(cellEnd, cellEnd + 1, 1), TableTokenTypes.separator));
            }
            offset = cellEnd + 1;
            // Only emitted cells count towards maxColumns, so dropped edge cells do not use up the
            // limit.
            if (cellCount < this.maxColumns) {
                index++;
                continue;
            }
            // Column limit reached: the rest of the line becomes a single token
            if (offset < pos.nextOffset()) {
                arrayList.add(new TokenRange(new IntClosedRange(offset, pos.nextOffset(), 1), TableTokenTypes.separator));
                return arrayList;
            }
            break;
        }
        return arrayList;
    }

    @Override
    public final boolean getCanInterruptParagraph() {
        // Returning false means this parser does not interrupt an open paragraph.
        return false;
    }

    @Override
    public final int getCurrentConstraintShift(LinePosition pos) {
        return pos.nextOffset();
    }

    @Override
    public final ConversationState processLine(LinePosition pos, org.intellij.markdown.parser.constraints.a constraints) {
        int i = this.rowCount + 1;
        this.rowCount = i;
        TokenCollector collector = this.tokenState;
        // The first processed line becomes one separator token running from offset + 1 to the line
        // end, without being split into cells.
        if (i == 1) {
            List list = ColorListUtils.singletonListOf(new TokenRange(new IntClosedRange(pos.offset + 1, pos.nextOffset(), 1), TableTokenTypes.separator));
            collector.tokens.addAll(list);
            return ConversationState.proceed;
        }
        // A later line ends the table when the vc5.i0 check for '|' fails or when splitting yields
        // no tokens.
        if (!vc5.i0(pos.text, '|')) {
            return ConversationState.done;
        }
        ArrayList rowCells = splitCells(pos);
        if (rowCells.isEmpty()) {
            return ConversationState.done;
        }
        // A row token running from the first token's start to the last token's end is combined
        // with the row's own tokens through h70.H0 and then added.
        collector.tokens.addAll(h70.H0(ColorListUtils.singletonListOf(new TokenRange(new IntClosedRange(((TokenRange) h70.t0(rowCells)).range.start, ((TokenRange) h70.B0(rowCells)).range.end, 1), ColorListUtils.rowToken)), rowCells));
        return ConversationState.proceed;
    }

    @Override
    public final NodeType getSyntaxNode() {
        return ColorListUtils.tableToken;
    }

    @Override
    public final boolean isLineStart(LinePosition pos) {
        return pos.column == -1;
    }

    public TableSeparatorBlockParser(LinePosition pos, org.intellij.markdown.parser.constraints.a currentConstraints, TokenCollector tokenState, int maxColumns) {
        super(currentConstraints, new CollectorAdapter(tokenState));
        this.tokenState = tokenState;
        this.maxColumns = maxColumns;
        // Before any processLine call, the header line gets a token over the whole line, followed
        // by its cell and separator tokens.
        List list = ColorListUtils.singletonListOf(new TokenRange(new IntClosedRange(pos.offset, pos.nextOffset(), 1), ColorListUtils.headerToken));
        ArrayList tokens = tokenState.tokens;
        tokens.addAll(list);
        tokens.addAll(splitCells(pos));
    }
}
