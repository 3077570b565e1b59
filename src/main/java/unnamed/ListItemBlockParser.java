/*
 * A Markdown block parser for the body of one list item, from its marker line onward. Each line
 * that belongs to the item adds an ITEM_CONTENT range to the shared state's productions: the first
 * in the constructor, later ones in parse. At the start of each line, parse decides whether the
 * item continues or stops.
 */
package unnamed;

import java.util.List;

import kotlin.text.Regex;

public final class ListItemBlockParser extends MarkerBlockBase {
    public final ProductionStore state;
    public final Regex itemPattern;

    public ListItemBlockParser(
            org.intellij.markdown.parser.constraints.a constraints,
            ProductionStore state,
            Regex itemPattern,
            TextPosition token
    ) {
        super(constraints, new ParamsBuilder(state));
        this.state = state;
        this.itemPattern = itemPattern;

        // Covers the opening line, from the token's offset to the end of that line or of the
        // input.
        IntClosedRange startRange = new IntClosedRange(token.offset, token.nextLineOrEofOffset(), 1);
        List tokenRanges = ColorListUtils.singletonListOf(new TokenProduction(startRange, AbstractValueDecoder.ITEM_CONTENT));
        state.productions.addAll(tokenRanges);
    }

    @Override
    public final NodeType getBlockType() {
        return MathUtils.ITEM_BLOCK;
    }

    /**
     * Starting is always allowed and this block never interrupts a paragraph. Each step ends at
     * the next line or at the end of input.
     */
    @Override
    public final boolean canStart(TextPosition pos) {
        return true;
    }

    @Override
    public final boolean canInterruptParagraph() {
        return false;
    }

    @Override
    public final int getEndOffset(TextPosition pos) {
        return pos.nextLineOrEofOffset();
    }

    @Override
    public final ProcessingResult parse(TextPosition pos, org.intellij.markdown.parser.constraints.a constraints) {
        ProcessingResult cont = ProcessingResult.CONTINUE;
        ProcessingResult stop = ProcessingResult.STOP;

        String match = pos.currentLine;

        // Decisions are made only at the start of a line; positions inside a line simply continue.
        if (pos.localPos != -1) {
            return cont;
        }

        String prevString = null;
        if (pos.lineIndex > 0) {
            prevString = (String) ((List) pos.lookahead.lines).get(pos.lineIndex - 1);
        }
        // With no previous line, as at lineIndex 0, the block stops.
        if (prevString == null) {
            return stop;
        }

        org.intellij.markdown.parser.constraints.a ownConstraints = this.constraints;
        // Stops when the constraints at this position cannot follow this block's own constraints.
        if (!CommonHelpersKt.canFollow(ownConstraints.b(pos), ownConstraints)) {
            return stop;
        }

        if (itemPattern == null) {
            // Without a pattern, the item stops when org.intellij.markdown.parser.markerblocks.a
            // returns 2 or more for this position.
            if (org.intellij.markdown.parser.markerblocks.a.a(pos, ownConstraints) >= 2) {
                return stop;
            }
        }

        // A previous line that matches itemPattern ends this item.
        if (itemPattern != null && itemPattern.a(prevString) != null) {
            return stop;
        }

        // An empty line adds no range but keeps the item open. Otherwise the range starts after
        // the constraint prefix: offset 10 with clampedIndex 2 gives a start of 13.
        if (match.length() > 0) {
            Object companion = IntClosedRange.Companion;
            IntClosedRange itemRange = new IntClosedRange(
                    pos.offset + 1 + CommonHelpersKt.clampedIndex(ownConstraints, match),
                    pos.nextLineOrEofOffset(),
                    1
            );

            List tokenRanges = ColorListUtils.singletonListOf(new TokenProduction(itemRange, AbstractValueDecoder.ITEM_CONTENT));
            this.state.productions.addAll(tokenRanges);
        }

        return cont;
    }
}
