/*
 * Recognises a Markdown code-fence opening line and turns it into parser tokens and a fence node.
 * A line matches when it has up to three spaces, then three or more backticks or tildes, then an
 * info string with no backticks. matchFence holds the shared test: canOpen only asks whether it
 * matches, and createNodes runs it again, then emits a FENCE_START token, an optional FENCE_LANG
 * token and one FenceNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public final class CodeFenceMarkerProvider implements MarkerProvider {

    public static final Regex FENCE_REGEX = new Regex("^ {0,3}(~~~+|```+)([^`]*)$");

    // Group 1 is the fence itself, group 2 the info string after it
    public static FenceMatch matchFence(ParserContext context, org.intellij.markdown.parser.constraints.a constraints) {
        context.getClass();
        constraints.getClass();
        int start = context.start;
        String str = context.text;
        int lineEnd = CommonHelpersKt.clampedIndex(constraints, str);
        // A fence is only looked for when the context start equals the index that clampedIndex
        // derives from the constraints; any other position yields null at once.
        if (start != lineEnd) {
            return null;
        }

        String line = str.substring(start);
        MatchResultHolder matchResult = FENCE_REGEX.a(line);
        if (matchResult != null) {
            GroupsHolder groups = matchResult.groups;
            GroupHolder g1 = groups.get(1);
            // Both groups always take part in a match, group 2 possibly as an empty string, so
            // these null checks do not fail for a real match.
            Objects.requireNonNull(g1 != null ? g1.value : null);
            GroupHolder g2 = groups.get(2);
            Objects.requireNonNull(g2 != null ? g2.value : null);
            return new FenceMatch(g1.value, g2.value);
        }
        return null;
    }

    @Override
    public final boolean canOpen(ParserContext context, org.intellij.markdown.parser.constraints.a constraints) {
        return matchFence(context, constraints) != null;
    }

    @Override
    public final List createNodes(ParserContext context, NodeCollector collector, ParserConstraints parserConstraints) {
        ArrayList nodes = (ArrayList) collector.nodes;
        parserConstraints.getClass();
        FenceMatch fenceMatch = matchFence(context, parserConstraints.parentConstraints);
        if (fenceMatch == null) {
            // No fence means an empty result and no tokens added to the collector.
            return EmptyList.b;
        }
        String info = fenceMatch.info;

        // The info string runs to the end of the line, so its start is found by subtracting its
        // length. If offset is 10, endPosition() is 19 and the info is "kotlin", infoEnd is 13:
        // FENCE_START covers 10..13 and FENCE_LANG covers 13..19.
        int infoEnd = context.endPosition() - info.length();

        nodes.addAll(ColorListUtils.singletonListOf(new TokenRange(new IntClosedRange(context.offset, infoEnd, 1), ParserTokens.FENCE_START)));

        // A FENCE_LANG token is added only for a non-empty info string.
        if (info.length() > 0) {
            nodes.addAll(ColorListUtils.singletonListOf(new TokenRange(new IntClosedRange(infoEnd, context.endPosition(), 1), ParserTokens.FENCE_LANG)));
        }

        // The single returned node keeps the parent constraints, the collector and the matched
        // fence run.
        return ColorListUtils.singletonListOf(new FenceNode(parserConstraints.parentConstraints, collector, fenceMatch.fence));
    }
}
