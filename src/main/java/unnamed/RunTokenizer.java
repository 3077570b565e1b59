/*
 * Splits a token list into spans for an inline parser, and kind picks the behaviour. Kind 0 takes
 * a list of allowed node types as payload; any other kind takes an array of DelimiterRule. Both
 * modes walk the tokens with a TokenListIterator over log and tokens and fill a new
 * MultiRoleAdapter, adding TypedRange spans to its primary list. Kind 0 records tag spans whose
 * first inner token type is allowed, then hands the remaining token ranges to the result as runs.
 * The other kind collects delimiter runs, pairs openers with closers, and emits one span per
 * matched pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class RunTokenizer implements ActionHandler {
    /**
     * Picks the branch in handle and decides how payload is cast. The constructor checks neither,
     * so a payload of the wrong type fails with a ClassCastException on the first call.
     */
    public final int kind;
    public final Object payload;

    public RunTokenizer(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // unnamed.ActionHandler
    public final MultiRoleAdapter handle(LogHolder log, List tokens) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                List allowedSpecialTagSurroundings = (List) obj;
                MultiRoleAdapter result = new MultiRoleAdapter(18);
                ArrayList runs = new ArrayList();
                TokenListIterator pointer = new TokenListIterator(log, tokens);
                // Both values start at -239. The end value makes lastSpecialTagsEnd + 1 differ
                // from every non-negative index, so the first plain token always opens a run. The
                // start value tells both flushes whether any run exists yet.
                int lastSpecialTagsStart = -239;
                int lastSpecialTagsEnd = -239;
                while (true) {
                    int currentSpecialTagStart = pointer.index;
                    if (pointer.currentType() == null) {
                        break;
                    }
                    NodeType currType;
                    // A tag is recognised only when the current token opens a tag and the
                    // following token's type is in the payload list. nextType peeks without moving
                    // the pointer, so the inner scan below starts on the opening token itself.
                    if (FormatSizeIcons.areEqual(pointer.currentType(), AbstractValueDecoder.tagOpen) && (currType = pointer.nextType()) != null && allowedSpecialTagSurroundings.contains(currType)) {
                        NodeType closeType;
                        // Moves forward to the first closing-tag token or to the end of input.
                        // Tokens passed over here are neither spanned nor added to runs.
                        while (true) {
                            NodeType n = pointer.currentType();
                            closeType = AbstractValueDecoder.tagClose;
                            if (FormatSizeIcons.areEqual(n, closeType) || pointer.currentType() == null) {
                                break;
                            }
                            pointer = pointer.advance();
                        }
                        // An unclosed tag adds no span; the pointer is then at the end and the
                        // outer loop stops at its next check. Example: a tag opening at index 3
                        // and closing at 5 gives a span built from 3 and 6, one past the closing
                        // token.
                        if (FormatSizeIcons.areEqual(pointer.currentType(), closeType)) {
                            int i_s_start = currentSpecialTagStart;
                            int i_s_end = pointer.index + 1;
                            TypedRange htmlToken = new TypedRange(new IntClosedRange(i_s_start, i_s_end, 1), MathUtils.tagSpan);
                            ((ArrayList) result.primary).add(htmlToken);
                        }
                    } else {
                        // Runs are maximal stretches of consecutive indices outside recognised
                        // tags, and a gap, such as one left by a tag, closes the current run.
                        // Example: 10 tokens with a tag over 3 to 5 give runs built from 0 and 2
                        // and from 6 and 9, each from its first and last index.
                        if (lastSpecialTagsEnd + 1 != currentSpecialTagStart) {
                            if (lastSpecialTagsStart != -239) {
                                runs.add(new IntClosedRange(lastSpecialTagsStart, lastSpecialTagsEnd, 1));
                            }
                            lastSpecialTagsStart = currentSpecialTagStart;
                        }
                        lastSpecialTagsEnd = currentSpecialTagStart;
                    }
                    pointer = pointer.advance();
                }
                // Flushes the run still open when input ends. With an empty token list nothing was
                // opened, so runs stays empty.
                if (lastSpecialTagsStart != -239) {
                    runs.add(new IntClosedRange(lastSpecialTagsStart, lastSpecialTagsEnd, 1));
                }
                result.addSnapshot(runs);
                return result;
            default:
                DelimiterRule[] rules = (DelimiterRule[]) obj;
                MultiRoleAdapter result2 = new MultiRoleAdapter(18);
                TokenIterator pointer2 = new TokenListIterator(log, tokens);
                ArrayList delimiters = new ArrayList();
                // First pass: each rule may consume a run of delimiter tokens at the pointer. A
                // later rule sees the position left by an earlier one within the same outer
                // iteration.
                scan:
                while (pointer2.currentType() != null) {
                    int totalChecked = 0;
                    for (DelimiterRule rule : rules) {
                        int addCount = 0;
                        switch (rule.kind) {
                            case 0:
                                if (FormatSizeIcons.areEqual(pointer2.currentType(), AbstractValueDecoder.emphasisDelimiter)) {
                                    // The delimiter character is read from the log at the token's
                                    // start offset. A run therefore only continues over tokens
                                    // holding that same character, and neighbouring runs of
                                    // different characters stay separate.
                                    int delimiterCharIndex = pointer2.info(0).start;
                                    char delimiterChar = ((LogHolder) pointer2.source).charAt(delimiterCharIndex);
                                    TokenIterator runEnd = pointer2;
                                    addCount = 1;
                                    // At most 50 further tokens join a run, so one run counts 1 to
                                    // 51 tokens. Each token of the run gets its own DelimiterInfo
                                    // carrying the full run length and the same open and close
                                    // flags.
                                    for (int i4 = 0; i4 < 50 && FormatSizeIcons.areEqual(runEnd.nextType(), AbstractValueDecoder.emphasisDelimiter); i4++) {
                                        TokenIterator nextToken = runEnd.advance();
                                        int otherDelimiterCharIndex = nextToken.info(0).start;
                                        char c = ((LogHolder) nextToken.source).charAt(otherDelimiterCharIndex);
                                        if (c != delimiterChar) {
                                            break;
                                        }
                                        runEnd = runEnd.advance();
                                        addCount++;
                                    }
                                    // The last argument is true only for '*' runs, so the open and
                                    // close flags can differ by character; tilde runs below always
                                    // pass true.
                                    Pair flags = DelimiterRule.openCloseFlags(log, pointer2, runEnd, delimiterChar == '*');
                                    boolean canOpenIfDelimiter = ((Boolean) flags.b).booleanValue();
                                    boolean canCloseIfDelimiter = ((Boolean) flags.i).booleanValue();
                                    for (int j = 0; j < addCount; j++) {
                                        int addIndex = pointer2.index + j;
                                        delimiters.add(new DelimiterInfo(AbstractValueDecoder.emphasisDelimiter, addIndex, addCount, canOpenIfDelimiter, canCloseIfDelimiter, delimiterChar));
                                    }
                                    break;
                                }
                                break;
                            default:
                                if (FormatSizeIcons.areEqual(pointer2.currentType(), StrikethroughTypes.tilde)) {
                                    TokenIterator runEnd2 = pointer2;
                                    addCount = 1;
                                    for (int i5 = 0; i5 < 50 && FormatSizeIcons.areEqual(runEnd2.nextType(), StrikethroughTypes.tilde); i5++) {
                                        runEnd2 = runEnd2.advance();
                                        addCount++;
                                    }
                                    Pair flags2 = DelimiterRule.openCloseFlags(log, pointer2, runEnd2, true);
                                    boolean canOpenIfDelimiter2 = ((Boolean) flags2.b).booleanValue();
                                    boolean canCloseIfDelimiter2 = ((Boolean) flags2.i).booleanValue();
                                    for (int i6 = 0; i6 < addCount; i6++) {
                                        int addIndex2 = pointer2.index + i6;
                                        // Tilde entries store a run length of 0. That makes
                                        // countMod 0 in the matching pass, so the rule-of-three
                                        // check always accepts them.
                                        delimiters.add(new DelimiterInfo(StrikethroughTypes.tilde, addIndex2, 0, canOpenIfDelimiter2, canCloseIfDelimiter2, '~'));
                                    }
                                    break;
                                }
                                break;
                        }
                        totalChecked += addCount;
                        // Skips the tokens just recorded so they are not read again; reaching the
                        // end in the middle of this ends the whole scan.
                        for (int i7 = 0; i7 < addCount; i7++) {
                            if (pointer2.currentType() == null) {
                                break scan;
                            }
                            pointer2 = pointer2.advance();
                        }
                    }
                    // No rule consumed anything here, so step one token to keep the loop moving.
                    if (totalChecked == 0) {
                        pointer2 = pointer2.advance();
                    }
                }
                // Second pass pairs closers with openers. opensBefore[k] is a skip distance:
                // walking back from entry k jumps opensBefore[k] + 1 entries, past stretches
                // already settled. delMap keeps six lower bounds per marker, below which no opener
                // is searched again. They are indexed by an offset of 3 when the closer can also
                // open, plus run length mod 3.
                Integer invalidIndex = -1;
                int size = delimiters.size();
                Integer[] opensBefore = new Integer[size];
                for (int j2 = 0; j2 < size; j2++) {
                    opensBefore[j2] = 0;
                }
                HashMap delMap = new HashMap();
                Iterator it = delimiters.iterator();
                int currentIndex = 0;
                int delimiterIndex = 0;
                int prevEnd = -2;
                while (it.hasNext()) {
                    int nextIndex = delimiterIndex + 1;
                    DelimiterInfo delimiter = (DelimiterInfo) it.next();
                    // currentIndex is the first entry of the current chunk, a stretch of
                    // same-marker delimiters at consecutive positions. The search for an opener
                    // starts just before that chunk.
                    char chunkMarker = ((DelimiterInfo) delimiters.get(currentIndex)).marker;
                    char marker = delimiter.marker;
                    int idx = delimiter.position;
                    int delimCount = delimiter.runLength;
                    if (chunkMarker != marker || prevEnd != idx - 1) {
                        currentIndex = delimiterIndex;
                    }
                    if (delimiter.canClose) {
                        if (!delMap.containsKey(Character.valueOf(marker))) {
                            delMap.put(Character.valueOf(marker), new Integer[]{invalidIndex, invalidIndex, invalidIndex, invalidIndex, invalidIndex, invalidIndex});
                        }
                        Integer[] on = (Integer[]) delMap.get(Character.valueOf(marker));
                        int openerOffset = delimiter.canOpen ? 3 : 0;
                        int countMod = delimCount % 3;
                        int openerLowerBound = on[openerOffset + countMod];
                        // Example: a chunk starting at entry 5 with opensBefore[5] = 0 searches
                        // from entry 4 downward until the stored bound.
                        int ct = currentIndex - opensBefore[currentIndex] - 1;
                        int j4 = ct;
                        int boundOffset;
                        while (true) {
                            if (j4 <= openerLowerBound) {
                                boundOffset = 3;
                                break;
                            }
                            DelimiterInfo delimiter0 = (DelimiterInfo) delimiters.get(j4);
                            boundOffset = 3;
                            if (delimiter0.marker != marker) {
                                j4 -= opensBefore[j4] + 1;
                            } else {
                                int openerCount;
                                // rule of three: an opener and closer whose lengths add up to a multiple of 3 don't match
                                if (delimiter0.canOpen && delimiter0.closerIndex < 0 && (!delimiter0.canClose && !delimiter.canOpen
                                        || ((openerCount = delimiter0.runLength) + delimCount) % 3 != 0
                                        || openerCount % 3 == 0 && countMod == 0)) {
                                    // On a match the closer can no longer open, the opener can no
                                    // longer close, and the opener records the closer's entry
                                    // index. opensBefore is also set so later searches jump from
                                    // the closer straight past the opener.
                                    int opensBeforeSum = 0;
                                    if (j4 > 0 && !((DelimiterInfo) delimiters.get(j4 - 1)).canOpen) {
                                        opensBeforeSum = opensBefore[j4 - 1] + 1;
                                    }
                                    opensBefore[j4] = opensBeforeSum;
                                    opensBefore[delimiterIndex] = delimiterIndex - j4 + opensBeforeSum;
                                    delimiter.canOpen = false;
                                    delimiter0.closerIndex = delimiterIndex;
                                    delimiter0.canClose = false;
                                    // ct = -1 skips the bound update below. idx = -2 becomes
                                    // prevEnd, so the adjacency test fails for any non-negative
                                    // next position and the next delimiter starts a new chunk.
                                    ct = -1;
                                    idx = -2;
                                    break;
                                }
                                j4 -= opensBefore[j4] + 1;
                            }
                        }
                        // No opener was found. The start point becomes the new lower bound for
                        // this marker, open ability and length class, so later closers of the same
                        // class stop there instead of rescanning.
                        if (ct != -1) {
                            Integer[] bounds = (Integer[]) delMap.get(Character.valueOf(marker));
                            if (!delimiter.canOpen) {
                                boundOffset = 0;
                            }
                            bounds[countMod + boundOffset] = ct;
                        }
                    }
                    prevEnd = idx;
                    delimiterIndex = nextIndex;
                }
                // Third pass walks entries from last to first, so of two nested pairs the inner
                // opener is met before the outer one.
                for (DelimiterRule rule : rules) {
                    int i9 = rule.kind;
                    boolean previousWasClosed = false;
                    if (i9 == 0) {
                        for (int i10 = delimiters.size() - 1; i10 >= 0; i10--) {
                            if (previousWasClosed) {
                                previousWasClosed = false;
                            } else {
                                DelimiterInfo delimiter2 = (DelimiterInfo) delimiters.get(i10);
                                NodeType type = delimiter2.type;
                                int addIndex3 = delimiter2.position;
                                if (FormatSizeIcons.areEqual(type, AbstractValueDecoder.emphasisDelimiter)) {
                                    int closerIndex = delimiter2.closerIndex;
                                    if (closerIndex != -1) {
                                        // When isDouble reports a double pair, one span is widened
                                        // by a token on each side, and the next entry, the outer
                                        // opener, is skipped through previousWasClosed. Example:
                                        // openers at 4 and 5 matched to closers at 10 and 11 give,
                                        // from the entry at 5, a double span built from 4 and 12.
                                        boolean wasSpecifiedAsDouble = DelimiterUtils.isDouble(delimiters, i10, closerIndex);
                                        previousWasClosed = wasSpecifiedAsDouble;
                                        DelimiterInfo delimiter1 = (DelimiterInfo) delimiters.get(delimiter2.closerIndex);
                                        TypedRange span = wasSpecifiedAsDouble ? new TypedRange(new IntClosedRange(addIndex3 - 1, delimiter1.position + 2, 1), MathUtils.doubleDelimited) : new TypedRange(new IntClosedRange(addIndex3, delimiter1.position + 1, 1), MathUtils.singleDelimited);
                                        ((ArrayList) result2.primary).add(span);
                                    }
                                }
                            }
                        }
                    } else {
                        for (int i11 = delimiters.size() - 1; i11 >= 0; i11--) {
                            if (previousWasClosed) {
                                previousWasClosed = false;
                            } else {
                                DelimiterInfo delimiter3 = (DelimiterInfo) delimiters.get(i11);
                                // Strikethrough adds a span only when isDouble reports a double
                                // pair; a single matched tilde pair yields nothing.
                                if (FormatSizeIcons.areEqual(delimiter3.type, StrikethroughTypes.tilde) && delimiter3.closerIndex != -1) {
                                    previousWasClosed = DelimiterUtils.isDouble(delimiters, i11, delimiter3.closerIndex);
                                    DelimiterInfo delimiter4 = (DelimiterInfo) delimiters.get(delimiter3.closerIndex);
                                    if (previousWasClosed) {
                                        TypedRange token = new TypedRange(new IntClosedRange(delimiter3.position - 1, delimiter4.position + 2, 1), ColorListUtils.strikethroughToken);
                                        ((ArrayList) result2.primary).add(token);
                                    }
                                }
                            }
                        }
                    }
                }
                return result2;
        }
    }
}
