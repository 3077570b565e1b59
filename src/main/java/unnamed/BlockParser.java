/*
 * Supplies the block providers for a markdown block parser and adds list-marker nodes to a
 * NodeCollector. The constructor builds the default provider list once and appends one more
 * KindBlockProvider(3) at the end, and b returns that combined list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BlockParser extends org.intellij.markdown.parser.a {
    public ParserConstraints inlineProcessor;
    public final ArrayList providers;
    public final List defaultProviders;

    public BlockParser(NodeCollector constraints, org.intellij.markdown.parser.constraints.a context) {
        super(constraints, context);
        this.inlineProcessor = new ParserConstraints(context, context, this.c);
        this.defaultProviders = ColorListUtils.listOfVarargs(new BlockProvider[]{new KindBlockProvider(2), new KindBlockProvider(4), new CodeFenceMarkerProvider(), new SingleBlockProvider(), new KindBlockProvider(1), new KindBlockProvider(6), new KindBlockProvider(0), new org.intellij.markdown.parser.markerblocks.providers.a(), new KindBlockProvider(5)});
        this.providers = CollectionUtils.plus(this.defaultProviders, ColorListUtils.singletonListOf(new KindBlockProvider(3)));
    }

    @Override
    public final List b() {
        return this.providers;
    }

    public final void emitListMarker(MarkerPosition listInfo, NodeCollector tokens, org.intellij.markdown.parser.constraints.a constraints) {
        NodeType markerType;
        if (constraints.g() == 0) {
            return;
        }
        // The marker range runs from offset to the smaller of the line end and the clamped index
        // plus the marker's column. Example: offset 12 on a line starting at 10 is column 2, so a
        // clamped index of 3 gives an end of 5 unless the line ends sooner.
        int nodeStartVal = listInfo.offset;
        int nodeStartPos = listInfo.lineStart;
        int nodeStartInLine = nodeStartVal - nodeStartPos;
        int maxCurPos = Math.min(CommonHelpersKt.clampedIndex(constraints, listInfo.line) + nodeStartInLine, listInfo.lineEnd());
        // The last constraint character picks the node type. '>' gives a quote marker and '.' or
        // ')' an ordered marker. Anything else, including no character at all, gives a bullet
        // marker.
        Character lastChar = ArrayUtils.lastOrNull(constraints.b);
        if (lastChar != null && lastChar.charValue() == '>') {
            markerType = AbstractValueDecoder.quoteMarker;
        } else if ((lastChar == null || lastChar.charValue() != '.') && (lastChar == null || lastChar.charValue() != ')')) {
            markerType = AbstractValueDecoder.bulletMarker;
        } else {
            markerType = AbstractValueDecoder.orderedMarker;
        }
        TypedRange intellijMarkerType = new TypedRange(new IntClosedRange(nodeStartVal, maxCurPos, 1), markerType);
        List markers = ColorListUtils.singletonListOf(intellijMarkerType);
        tokens.nodes.addAll(markers);
    }
}
