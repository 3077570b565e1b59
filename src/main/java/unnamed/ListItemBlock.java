/*
 * Markdown block that handles lines inside a list item. When a line, trimmed to the constraint
 * indent, matches a marker made of repeated indentStr characters, it adds a LIST_ITEM token range
 * and consumes the line. Otherwise it adds a LIST_CONTENT range covering the rest of the line. It
 * never interrupts other blocks, always reports that it can continue, and uses lastEndLine to skip
 * positions it has already handled.
 */
package unnamed;

import java.util.List;

import kotlin.text.Regex;

import org.intellij.markdown.MarkdownParsingException;
import org.intellij.markdown.parser.constraints.MarkdownConstraints;

public final class ListItemBlock extends ListBlockParserBase {
    public final ListContainer output;
    public final Regex markerRegex;
    public int lastEndLine;

    public ListItemBlock(MarkdownConstraints constraints, ListContainer output, String indentStr) {
        super(constraints, new ListContainerWrapper(output));
        this.output = output;
        // indentStr is inserted raw, so regex metacharacters in it act as syntax. With "-", the
        // line "  ---  " matches, while "    --" (four leading spaces) and "-a" do not.
        this.markerRegex = new Regex("^ {0,3}" + indentStr + '+' + " *$");
        this.lastEndLine = -1;
    }

    public final boolean canInterrupt() {
        return false;
    }

    public final boolean canContinue(ParsingState pos) {
        return true;
    }

    public final NodeType getType() {
        return MathUtils.LIST_ITEM;
    }

    public final int getIndent(ParsingState pos) {
        return pos.getPosition();
    }

    public final ParseResult tryProcess(ParsingState pos, MarkdownConstraints constraints) {
        ParseResult consumed = ParseResult.CONSUMED;
        ParseResult ignored = ParseResult.IGNORED;
        String text = pos.text;
        int line = pos.offset;
        // Positions before lastEndLine were already handled, so they are ignored.
        if (line < this.lastEndLine) {
            return ignored;
        }
        int offsetInLine = pos.offsetInLine;
        // Processing goes on only when offsetInLine is -1.
        if (offsetInLine != -1) {
            return ignored;
        }
        if (offsetInLine != -1) {
            throw new MarkdownParsingException("");
        }
        MarkdownConstraints parentConstraints = this.parentConstraints;
        MarkdownConstraints childConstraints = CommonHelpersKt.consumeMarkdownBlock(pos, parentConstraints);
        // If the child constraints cannot follow the parent's, CONSUMED is returned and nothing is
        // recorded.
        if (!CommonHelpersKt.canFollow(childConstraints, parentConstraints)) {
            return consumed;
        }
        int nextLine = pos.getPosition();
        // lastEndLine moves forward before the branch, so both outcomes stop this position from
        // being processed again.
        this.lastEndLine = nextLine;
        if (this.markerRegex.matches(CommonHelpersKt.trimToConstraintIndent(childConstraints, text))) {
            // The item range runs from line + 1 to the current position.
            List list = CollectionsUtils.singletonListOf(new ListMarker(new IntClosedRange(line + 1, pos.getPosition(), 1), MarkdownTokens.LIST_ITEM_TOKEN));
            this.output.items.addAll(list);
            this.endLine = nextLine;
            this.resultType = consumed;
        } else {
            int next = Math.min(CommonHelpersKt.clampedIndex(parentConstraints, text) + (line + 1), nextLine);
            IntClosedRange range = new IntClosedRange(next, nextLine, 1);
            if (next < range.last) {
                List list = CollectionsUtils.singletonListOf(new ListMarker(range, MarkdownTokens.LIST_CONTENT_TOKEN));
                this.output.items.addAll(list);
            }
        }
        // Both branches return IGNORED; only a marker match sets endLine and resultType to
        // CONSUMED.
        return ignored;
    }
}
