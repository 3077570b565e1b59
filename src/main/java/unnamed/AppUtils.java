package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import com.elsalix.uikit.infra.component.settings.item.SettingCardItemKt;
import com.elsalix.zafiro.R;
import com.elsalix.zafiro.chat.agentic.buildin.TextToolResult$Status;
import com.elsalix.zafiro.chat.agentic.stream.ParsedToolResult$Protocol;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;
import kotlin.time.DurationUnit;

import kotlinx.serialization.json.ClassDiscriminatorMode;

import okio.ByteString;

import org.luckypray.dexkit.DexKitBridge;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils {
    /**
     * Holds the icon built by getImageIcon; it stays null until the first call and is then
     * returned as the same instance. It is written without a lock, so two first calls running
     * together may each build an icon, and either write can be the one that stays.
     */
    public static ImageVector imageVectorCache;

    /**
     * Builds a hash from three parts: the serial name combined with the array hash of
     * elementDescriptors, a 31-based hash over each element's serial name, and a 31-based hash
     * over each element's kind. Each loop counts remaining down from the element count but reads
     * index count - remaining, so elements are visited in order 0, 1, 2 and so on. For two
     * elements named "a" and "b", nameHash is (31 + "a".hashCode()) * 31 + "b".hashCode(). The
     * result is (hash * 31 + nameHash) * 31 + annotationsHash, with int overflow wrapping
     * silently.
     */
    public static final int computeTreeHash(SerialDescriptor descriptor, SerialDescriptor[] elementDescriptors) {
        // Arrays.hashCode combines each element descriptor's own hashCode in array order, so the
        // same descriptors in a different order give a different hash.
        int hash = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(elementDescriptors);
        int remainingNames = descriptor.getElementsCount();
        int nameHash = 1;
        while (remainingNames > 0) {
            int count = descriptor.getElementsCount();
            int nextRemaining = remainingNames - 1;
            SerialDescriptor element = descriptor.getElementDescriptor(count - remainingNames);
            int elementHash = 0;
            String serialName = element.getSerialName();
            // An element whose serial name is null adds 0, which leaves the running hash
            // multiplied by 31 but otherwise unchanged.
            if (serialName != null) {
                elementHash = serialName.hashCode();
            }
            nameHash = nameHash * 31 + elementHash;
            remainingNames = nextRemaining;
        }
        int remaining = descriptor.getElementsCount();
        int annotationsHash = 1;
        while (remaining > 0) {
            int count = descriptor.getElementsCount();
            int nextRemaining = remaining - 1;
            FormatSizeIcons kind = descriptor.getElementDescriptor(count - remaining).getKind();
            // A null kind counts as 0, the same way a null name does in the first loop.
            annotationsHash = annotationsHash * 31 + (kind != null ? kind.hashCode() : 0);
            remaining = nextRemaining;
        }
        return (hash * 31 + nameHash) * 31 + annotationsHash;
    }

    /**
     * Returns a view of the list without its first and last elements, backed by the original list,
     * so changes through either show in the other. Fewer than two elements make the bounds invalid
     * and subList throws.
     */
    public static final List trimEnds(List list) {
        return list.subList(1, list.size() - 1);
    }

    /**
     * In self-check mode both arguments must be TypeHolder and the answer comes from
     * Equality.isSameType on their wrapped types. Otherwise both must be TypeProxy: identical
     * references return true at once, and any other pair gets whatever isSubtype returns for left
     * against right. Passing the wrong wrapper type for the current mode fails with a
     * ClassCastException.
     */
    public static final boolean areTypesEqual(TypeRef type, TypeRef other) {
        if (BuildFlags.selfCheckEnabled) {
            return Equality.isSameType(((TypeHolder) type).type, ((TypeHolder) other).type);
        }
        StringTools defaultInstance;
        // The checker state is built fresh on every call with all three leading flags false, and
        // the same defaultInstance is handed to isSubtype below.
        TypeCheckerState state = new TypeCheckerState(false, false, false, defaultInstance = StringTools.defaultInstance,
                TypeSystemFlags.DEFAULT_FLAGS, CheckerMode.DEFAULT);
        TypeProxy left = (TypeProxy) type;
        TypeProxy right = (TypeProxy) other;
        if (left == right) {
            return true;
        }
        return LifecycleOwnerDefault.INSTANCE.isSubtype(state, defaultInstance, left, right);
    }

    /**
     * The new holder is passed as both of the first two arguments to LazyFactories.create, so the
     * value created from function can refer back to the holder that owns it. The holder is
     * returned only after its value field is set.
     */
    public static LazyHolder createComputedState(Function2 function) {
        LazyHolder lazyHolder = new LazyHolder();
        lazyHolder.value = LazyFactories.create(lazyHolder, lazyHolder, function);
        return lazyHolder;
    }

    /**
     * Walks a Markdown subtree and records link label to destination pairs in result. Link
     * definitions take their label from a LINK_LABEL child, inline links from a LINK_TEXT child,
     * and GFM autolinks from their first child whose type name matches, falling back to the node
     * itself. Any other node type records nothing. The walk goes into children only when
     * filterRedundant is true or bit 8 of includeNested is set. For example, calling with false
     * and 0 on a paragraph records nothing and does not descend, while passing 8 walks the whole
     * subtree.
     */
    public static void collectNodeText(LinkedHashMap result, LayoutNode node, String textSeparator, boolean filterRedundant,
            int includeNested) {
        NodeType autolinkType = NodeTypes.GFM_AUTOLINK;
        boolean linkOnly = true;
        // Bit 8 of includeNested forces a full descent no matter what filterRedundant says.
        if ((includeNested & 8) != 0) {
            filterRedundant = true;
        }
        NodeType nodeType = node.type;
        boolean isDefinition = FormatSizeIcons.areEqual(nodeType, NodeTypes.LINK_DEFINITION);
        String destination = null;
        String label;
        // For definitions and inline links linkOnly is set to false whether or not a label is
        // found, so the destination must come from a separate LINK_DESTINATION child.
        if (isDefinition) {
            LayoutNode labelNode = Builders.findChildOfType(node, NodeTypes.LINK_LABEL);
            if (labelNode == null) {
                linkOnly = false;
                label = null;
            } else {
                label = getNodeText(labelNode, textSeparator);
                linkOnly = false;
            }
        } else if (!FormatSizeIcons.areEqual(nodeType, NodeTypes.INLINE_LINK)) {
            if (FormatSizeIcons.areEqual(nodeType, autolinkType)) {
                Iterator iterator = node.getChildren().iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!FormatSizeIcons.areEqual(((LayoutNode) match).type.name, autolinkType.name));
                LayoutNode child = (LayoutNode) match;
                // When no child has the autolink type name, the whole autolink node's text becomes
                // the label.
                label = getNodeText(child == null ? node : child, textSeparator);
            } else {
                linkOnly = false;
                label = null;
            }
        } else {
            LayoutNode textNode = Builders.findChildOfType(node, NodeTypes.LINK_TEXT);
            if (textNode == null) {
                linkOnly = false;
                label = null;
            } else {
                label = getNodeText(textNode, textSeparator);
                linkOnly = false;
            }
        }
        if (label != null) {
            // Only autolinks keep linkOnly true, so the link text itself is stored as its
            // destination.
            if (linkOnly) {
                destination = label;
            } else {
                LayoutNode destinationNode = Builders.findChildOfType(node, NodeTypes.LINK_DESTINATION);
                if (destinationNode != null) {
                    // A definition or inline link with no LINK_DESTINATION child is still
                    // recorded, with a null destination.
                    destination = getNodeText(destinationNode, textSeparator);
                }
            }
            // A label seen twice keeps its first position in the LinkedHashMap but takes the later
            // destination.
            result.put(label, destination);
        }
        if (filterRedundant) {
            Iterator iterator = node.getChildren().iterator();
            while (iterator.hasNext()) {
                // Children get filterRedundant false but includeNested 24, which has bit 8 set, so
                // every descendant level keeps descending until the leaves.
                collectNodeText(result, (LayoutNode) iterator.next(), textSeparator, false, 24);
            }
        }
    }

    /**
     * Returns a new list in which each leaf PaddingNode typed as either kind of autolink is
     * replaced by a PaddingNode of targetType with the same start and end offsets. Each GroupNode
     * is rebuilt with its own type and a recursively mapped child list. Every other node is reused
     * as is. The input list and its nodes are not modified.
     */
    public static final ArrayList applyModifierToNodes(NodeType targetType, List nodes) {
        // The capacity hint is the collection's size, or 10 when the input does not report one.
        ArrayList mapped = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(nodes, 10));
        for (LayoutNode node : (List<LayoutNode>) nodes) {
            // Leaves of any other type keep their original instance, and the replacement always
            // passes 0 as its last constructor argument.
            if (node instanceof PaddingNode) {
                PaddingNode leaf = (PaddingNode) node;
                NodeType type = leaf.type;
                if (FormatSizeIcons.areEqual(type, NodeTypeHolder.AUTOLINK)
                        || FormatSizeIcons.areEqual(type, NodeTypes.GFM_AUTOLINK)) {
                    node = new PaddingNode(targetType, leaf.startOffset, leaf.endOffset, 0);
                }
            } else if (node instanceof GroupNode) {
                GroupNode group = (GroupNode) node;
                node = new GroupNode(group.type, applyModifierToNodes(targetType, group.childList));
            }
            mapped.add(node);
        }
        return mapped;
    }

    /**
     * Measures up to columns children along a main axis in two passes and then places them. The
     * first pass measures every child without a positive weight against the space that is still
     * left. The second pass splits whatever remains among the weighted children in proportion to
     * their weights, handing out rounding leftovers one pixel at a time. The layout size is the
     * larger of the content size and mainAxisLayoutSize. On the cross axis it is the tallest child
     * or crossAxisLayoutSize, whichever is larger. Entries of placeables that are already filled
     * are reused and not measured again.
     */
    public static GenericResult measureWeightedChildren(MeasureScope policy, int mainAxisLayoutSize, int crossAxisLayoutSize,
            int mainAxisSize, int crossAxisSize, int mainAxisSpacing, SizedFactory horizontalOrVertical, List measurables,
            Placeable[] placeables, int columns) {
        // The spacing is widened to long so that (weighted count - 1) * spacing is computed in
        // long arithmetic.
        long spacing = mainAxisSpacing;
        int[] childSizes = new int[columns];
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        int fixedSpace = 0;
        int spaceAfterLastNoWeight = 0;
        float totalWeight = 0.0F;
        for (int index = 0; index < columns; index++) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = CommonHelpersKt.getWeight(CommonHelpersKt.getParentData(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                // This can go negative once fixed children overflow mainAxisSize. It is clamped to
                // 0 for the constraint and for the spacing that follows.
                int remaining = mainAxisSize - fixedSpace;
                Placeable placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    // An unbounded main axis is passed on unchanged, so unweighted children may
                    // take any size.
                    if (mainAxisSize == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    placeable = child.measure(policy.createConstraints(0, maxSize, crossAxisSize, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                childSizes[index] = mainSize;
                int remainingAfter = remaining - mainSize;
                if (remainingAfter < 0) {
                    remainingAfter = 0;
                }
                // Each fixed child reserves a gap after it, capped by the space still left; the
                // gap after the last fixed child is tracked so it can be taken back off.
                spaceAfterLastNoWeight = Math.min(mainAxisSpacing, remainingAfter);
                fixedSpace += mainSize + spaceAfterLastNoWeight;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        if (weightChildrenCount == 0) {
            // With no weighted children the trailing gap after the last fixed child is not needed,
            // so it is removed from the fixed total.
            fixedSpace -= spaceAfterLastNoWeight;
            weightedSpace = 0;
        } else {
            long totalSpacing = (weightChildrenCount - 1) * spacing;
            // On an unbounded axis the target falls back to mainAxisLayoutSize. The gaps between
            // weighted children are reserved before the split.
            long remainingToTarget = (mainAxisSize != Integer.MAX_VALUE ? mainAxisSize : mainAxisLayoutSize) - fixedSpace
                    - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            // Example: 10 pixels left and three children of weight 1 give a unit of 3.333, so each
            // child gets round(3.333) = 3 before the leftover is shared out.
            float weightUnitSpace = remainingToTarget / totalWeight;
            for (int index = 0; index < columns; index++) {
                // Subtracting every child's rounded share leaves only the rounding error.
                // Unweighted children have weight 0 and subtract nothing. In the example above, 10
                // - 9 leaves 1.
                remainingToTarget -= (long) Math.round(CommonHelpersKt.getWeight(
                        CommonHelpersKt.getParentData((Measurable) measurables.get(index))) * weightUnitSpace);
            }
            int weightedMainSize = 0;
            for (int index = 0; index < columns; index++) {
                if (placeables[index] == null) {
                    Measurable child = (Measurable) measurables.get(index);
                    WeightInfo parentData = CommonHelpersKt.getParentData(child);
                    float weight = CommonHelpersKt.getWeight(parentData);
                    if (!(weight > 0.0F)) {
                        // Every child with weight 0 or less got a placeable in the first pass, so
                        // an empty slot here must belong to a weighted child.
                        FloatingBallState2.throwIllegalState("All weights <= 0 should have placeables");
                    }
                    // Each weighted child takes one pixel toward the leftover's sign until the
                    // leftover reaches 0. With a leftover of 1 the first child gets 4 and the
                    // other two get 3. With weights 1 and 1 over 11 pixels, each rounds to 6, the
                    // leftover is -1, and the sizes come out as 5 and 6.
                    int remainderUnit = Long.signum(remainingToTarget);
                    remainingToTarget -= (long) remainderUnit;
                    int childMainSize = Math.max(0, Math.round(weight * weightUnitSpace) + remainderUnit);
                    // When the child's fill flag is set, or it has no parent data, its minimum is
                    // its share as well as its maximum. Otherwise it may come out smaller than its
                    // share.
                    Placeable placeable = child.measure(policy.createConstraints(
                            (parentData != null ? parentData.fill : true) && childMainSize != Integer.MAX_VALUE
                                    ? childMainSize
                                    : 0,
                            childMainSize, crossAxisSize, true));
                    int mainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    childSizes[index] = mainSize;
                    weightedMainSize += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The weighted total is clamped to at least 0 and at most the space left after fixed
            // children. On an unbounded axis that upper bound is huge, so it has no effect there.
            weightedSpace = (int) (weightedMainSize + totalSpacing);
            int available = mainAxisSize - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > available) {
                weightedSpace = available;
            }
        }
        int mainAxisTotal = weightedSpace + fixedSpace;
        int mainAxisLayout = Math.max(mainAxisTotal < 0 ? 0 : mainAxisTotal, mainAxisLayoutSize);
        // A negative crossAxisLayoutSize is treated as 0.
        int crossAxisLayout = Math.max(crossAxisSpace, Math.max(crossAxisLayoutSize, 0));
        int[] mainAxisPositions = new int[columns];
        // childSizes must hold every child's main size before positions are computed, and the
        // positions are then handed to placeHelper along with the placeables.
        policy.populateMainAxisPositions(mainAxisLayout, horizontalOrVertical, childSizes, mainAxisPositions);
        return policy.placeHelper(placeables, horizontalOrVertical, mainAxisPositions, mainAxisLayout, crossAxisLayout);
    }

    /**
     * Copies the group at currentGroup of destination, with all its descendant groups and their
     * slots, into source at source's current group, rewrites the copied parent links and data
     * anchors for their new position, and moves the range's anchors and source information entries
     * over to source. When updateContainerGroups is true the range is then removed from
     * destination. Returns the anchors that were moved, or an empty list when there were none.
     */
    public static List moveRange(GapBuffer destination, int currentGroup, GapBuffer source, boolean notifications,
            boolean removeSourceGroup, boolean updateContainerGroups) {
        // groupSize covers the group and all its descendants, so the range is contiguous from
        // currentGroup to groupEndIndex.
        int groupsSize = destination.groupSize(currentGroup);
        int groupEndIndex = currentGroup + groupsSize;
        int slotsStart = destination.dataIndex(currentGroup);
        int slotsEnd = destination.dataIndex(groupEndIndex);
        int slotsSize = slotsEnd - slotsStart;
        // Records whether the moved root has any bit of mask 0xc000000 set in its second field
        // (stride 5). If so, source.markGroup is applied to the new parent at the end.
        boolean parentInGroup = currentGroup >= 0
                && (destination.groups[destination.groupIndexToAddress(currentGroup) * 5 + 1] & 0xc000000) != 0;
        // Room in source is made first, so that source.currentGroup and source.currentSlot point
        // at empty space for the copy.
        source.insertGroups(groupsSize);
        source.insertSlots(slotsSize, source.currentGroup);
        // Both gaps in destination are moved past the range, so its groups and slots lie
        // contiguously in the backing arrays and can be copied in one block each. A gap inside the
        // range would be copied with them.
        if (destination.groupGapStart < groupEndIndex) {
            destination.moveGroupGapTo(groupEndIndex);
        }
        if (destination.slotsGapStart < slotsEnd) {
            destination.moveSlotGapTo(slotsEnd, groupEndIndex);
        }
        int[] targetGroups = source.groups;
        int targetGroup = source.currentGroup;
        int[] sourceGroups = destination.groups;
        int targetAddress = targetGroup * 5;
        // Each group takes 5 ints, so the range copies (groupEndIndex - currentGroup) * 5 ints
        // into source starting at targetGroup * 5.
        ArrayUtils.copyInto(targetAddress, currentGroup * 5, groupEndIndex * 5, sourceGroups, targetGroups);
        Object[] targetSlots = source.slots;
        int targetSlot = source.currentSlot;
        System.arraycopy(destination.slots, slotsStart, targetSlots, targetSlot, slotsSize);
        int parentAnchor = source.parent;
        // The copied root's parent field (offset 2) now points at source's current parent, since
        // its old parent is not part of the copy.
        targetGroups[targetAddress + 2] = parentAnchor;
        int groupOffset = targetGroup - currentGroup;
        int groupEnd = targetGroup + groupsSize;
        int slotOffset = targetSlot - source.dataIndexOf(targetGroups, targetGroup);
        int slotsGapOwner = source.slotsGapOwner;
        int slotsGapLen = source.slotsGapLen;
        int slotsCapacity = targetSlots.length;
        for (int group = targetGroup; group < groupEnd; group++) {
            if (group != targetGroup) {
                // Descendants keep relative parent links, so each is shifted by the distance the
                // range moved. The root is skipped because it was just set to the new parent.
                targetGroups[group * 5 + 2] += groupOffset;
            }
            int dataIndex = source.dataIndexOf(targetGroups, group) + slotOffset;
            int gapStart;
            if (slotsGapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = source.slotsGapStart;
            }
            // Data anchors are recomputed against source's slot gap. Groups at or before the
            // current gap owner are encoded with the gap start, and later ones with 0.
            targetGroups[group * 5 + 4] = GapBuffer.dataIndexToDataAnchor(dataIndex, gapStart, slotsGapLen, slotsCapacity);
            if (group == slotsGapOwner) {
                // When the gap owner falls inside the copied range, it is advanced along with the
                // loop, so it ends just past the inserted groups.
                slotsGapOwner++;
            }
        }
        source.slotsGapOwner = slotsGapOwner;
        int startAnchor = ComposeUtils.locateAnchor(destination.anchors, currentGroup, destination.getSize());
        int endAnchor = ComposeUtils.locateAnchor(destination.anchors, groupEndIndex, destination.getSize());
        List movedAnchors;
        if (startAnchor < endAnchor) {
            ArrayList sourceAnchors = destination.anchors;
            ArrayList anchorList = new ArrayList<>(endAnchor - startAnchor);
            movedAnchors = anchorList;
            // Anchor objects are moved rather than copied, so code holding one of them follows the
            // group into source. Their location shifts by the same offset as the groups.
            for (int index = startAnchor; index < endAnchor; index++) {
                AnchorEntry anchor = (AnchorEntry) sourceAnchors.get(index);
                anchor.location += groupOffset;
                anchorList.add(anchor);
            }
            int insertIndex = ComposeUtils.locateAnchor(source.anchors, source.currentGroup, source.getSize());
            source.anchors.addAll(insertIndex, movedAnchors);
            sourceAnchors.subList(startAnchor, endAnchor).clear();
        } else {
            movedAnchors = EmptyList.INSTANCE;
        }
        if (!movedAnchors.isEmpty()) {
            HashMap sourceInformation = destination.sourceInformationMap;
            HashMap targetInformation = source.sourceInformationMap;
            if (sourceInformation != null && targetInformation != null) {
                int size = movedAnchors.size();
                for (int index = 0; index < size; index++) {
                    // Source information is keyed by anchor, so each entry follows its anchor, and
                    // only when both tables keep such a map.
                    SourceInformation information = (SourceInformation) sourceInformation
                            .remove((AnchorEntry) movedAnchors.get(index));
                    if (information != null) {
                        targetInformation.put(movedAnchors.get(index), information);
                    }
                }
            }
        }
        int previousParent = source.parent;
        source.updateParentAnchor(parentAnchor);
        int parentGroup = destination.parentOf(destination.groups, currentGroup);
        boolean anchorsRemoved;
        if (!updateContainerGroups) {
            anchorsRemoved = false;
        } else if (notifications) {
            boolean hasParent = parentGroup >= 0;
            if (hasParent) {
                destination.startGroup();
                destination.advanceBy(parentGroup - destination.currentGroup);
                destination.startGroup();
            }
            destination.advanceBy(currentGroup - destination.currentGroup);
            anchorsRemoved = destination.removeGroup();
            if (hasParent) {
                destination.skipToGroupEnd();
                destination.endGroup();
                destination.skipToGroupEnd();
                destination.endGroup();
            }
        } else {
            // Without notifications, the groups and their slot range are removed directly. The
            // group before the range is passed to removeSlots.
            anchorsRemoved = destination.removeGroups(currentGroup, groupsSize);
            destination.removeSlots(slotsStart, slotsSize, currentGroup - 1);
        }
        // Every anchor in the range was already taken out of destination above, so finding any
        // during removal is reported as an error.
        if (anchorsRemoved) {
            RuntimeErrors.reportError("Unexpectedly removed anchors");
        }
        int nodeCount = source.nodeCount;
        int groupInfo = targetGroups[targetAddress + 1];
        // Adds 1 when bit 0x40000000 of the copied root's second field is set, and otherwise the
        // count held in its low 26 bits (mask 0x3ffffff).
        source.nodeCount = nodeCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
        // When removeSourceGroup is set, source's cursor skips past the inserted groups and slots;
        // otherwise it stays at the start of the inserted range.
        if (removeSourceGroup) {
            source.currentGroup = groupEnd;
            source.currentSlot = targetSlot + slotsSize;
        }
        if (parentInGroup) {
            source.markGroup(parentAnchor);
        }
        return movedAnchors;
    }

    /**
     * Reads a font-family XML resource and returns one of two result shapes. When the root carries
     * both a provider authority and a package, it returns a FontProviderResult built from fallback
     * children or from the root's query attributes. Otherwise it returns a FontFamilyResult built
     * from font children. It returns null when the root is not font-family or when no font
     * children are found. Any throwable, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public static FontResult parseFontFamily(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        try {
            TimeUnit unit = TimeUnit.DAYS;
            int type;
            // Skips events until the first START_TAG (2) or END_DOCUMENT (1), so a document with
            // no elements fails with "No start tag found".
            do {
                type = parser.next();
            } while (type != 2 && type != 1);
            if (type != 2) {
                throw new XmlPullParserException("No start tag found");
            }
            parser.require(2, null, "font-family");
            if (parser.getName().equals("font-family")) {
                TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
                String authority = array.getString(0);
                String providerPackage = array.getString(5);
                String query = array.getString(6);
                String fallbackQuery = array.getString(2);
                int certsResId = array.getResourceId(1, 0);
                // The fetch strategy defaults to 1 and the fetch timeout to 500 when the
                // attributes are absent.
                int fetchStrategy = array.getInteger(3, 1);
                int fetchTimeout = array.getInteger(4, 500);
                String systemFontFamilyName = array.getString(7);
                array.recycle();
                // The provider path needs both authority and package. With either one missing, the
                // element is read as a list of font files.
                if (authority != null && providerPackage != null) {
                    // A certificate resource id of 0 gives an empty certificate list, and the same
                    // list is shared by every fallback entry built below.
                    List certificates = readCertificateArrays(resources, certsResId);
                    ArrayList fallbacks = new ArrayList<>();
                    // Reads until the END_TAG (3) that closes font-family. Non-tag events are
                    // ignored and unknown child elements are skipped whole.
                    while (parser.next() != 3) {
                        if (parser.getEventType() != 2) {
                            continue;
                        }
                        if (parser.getName().equals("fallback")) {
                            TypedArray fallbackArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                                    FontStyleables.FONT_FAMILY_FALLBACK);
                            FontFallbackEntry entry;
                            try {
                                String entryQuery = fallbackArray.getString(0);
                                String systemFont = fallbackArray.getString(1);
                                String variationSettings = fallbackArray.getString(2);
                                // A fallback without a query attribute stops parsing with an
                                // XmlPullParserException, which releases the typed array in the
                                // catch below.
                                if (entryQuery == null) {
                                    throw new XmlPullParserException("query attribute must be set in fallback element");
                                }
                                // The fallback's content is drained up to its own end tag, so the
                                // outer loop resumes at the next sibling.
                                while (parser.next() != 3) {
                                    skipElement(parser);
                                }
                                entry = new FontFallbackEntry(authority, providerPackage, entryQuery, certificates,
                                        systemFont, variationSettings);
                            } catch (Throwable error) {
                                // On failure the typed array is released before the original error
                                // is rethrown, and an error raised while releasing is attached to
                                // it as suppressed.
                                if (fallbackArray != null) {
                                    try {
                                        if (!(fallbackArray instanceof AutoCloseable)) {
                                            if (fallbackArray instanceof ExecutorService) {
                                                ExecutorService service = (ExecutorService) fallbackArray;
                                                if (service != ForkJoinPool.commonPool()) {
                                                    boolean terminated = service.isTerminated();
                                                    if (!terminated) {
                                                        service.shutdown();
                                                        boolean interrupted = false;
                                                        while (!terminated) {
                                                            try {
                                                                terminated = service.awaitTermination(1L, unit);
                                                            } catch (InterruptedException e) {
                                                                if (!interrupted) {
                                                                    service.shutdownNow();
                                                                    interrupted = true;
                                                                }
                                                            }
                                                        }
                                                        if (interrupted) {
                                                            Thread.currentThread().interrupt();
                                                        }
                                                    }
                                                }
                                            } else {
                                                fallbackArray.recycle();
                                            }
                                        } else {
                                            ((AutoCloseable) fallbackArray).close();
                                        }
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                }
                                throw error;
                            }
                            // On success the typed array is released here, before the entry is
                            // added. Arrays that implement AutoCloseable are closed and others are
                            // recycled.
                            if (fallbackArray instanceof AutoCloseable) {
                                ((AutoCloseable) fallbackArray).close();
                            } else if (fallbackArray instanceof ExecutorService) {
                                ExecutorService service = (ExecutorService) fallbackArray;
                                if (service != ForkJoinPool.commonPool()) {
                                    boolean terminated = service.isTerminated();
                                    if (!terminated) {
                                        service.shutdown();
                                        boolean interrupted = false;
                                        while (!terminated) {
                                            try {
                                                terminated = service.awaitTermination(1L, unit);
                                            } catch (InterruptedException e) {
                                                if (!interrupted) {
                                                    service.shutdownNow();
                                                    interrupted = true;
                                                }
                                            }
                                        }
                                        if (interrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                            } else {
                                fallbackArray.recycle();
                            }
                            fallbacks.add(entry);
                            continue;
                        }
                        skipElement(parser);
                    }
                    FontProviderResult providerResult;
                    // Fallback children take priority: when at least one exists, the root's query
                    // and fallback query attributes are ignored.
                    if (!fallbacks.isEmpty()) {
                        providerResult = new FontProviderResult(fallbacks, fetchStrategy, fetchTimeout, systemFontFamilyName);
                    } else {
                        // Without fallback children the root query is required. The root fallback
                        // query, when present, becomes a second entry after it.
                        if (query == null) {
                            Errors.illegalArgument("The provider font XML requires query attribute or fallback children.");
                            return null;
                        }
                        fallbacks.add(new FontFallbackEntry(authority, providerPackage, query, certificates, null, null));
                        if (fallbackQuery != null) {
                            fallbacks.add(new FontFallbackEntry(authority, providerPackage, fallbackQuery, certificates,
                                    null, null));
                        }
                        providerResult = new FontProviderResult(fallbacks, fetchStrategy, fetchTimeout, systemFontFamilyName);
                    }
                    return providerResult;
                }
                ArrayList entries = new ArrayList<>();
                while (parser.next() != 3) {
                    if (parser.getEventType() != 2) {
                        continue;
                    }
                    if (parser.getName().equals("font")) {
                        TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                                FontStyleables.FONT_FAMILY_FONT);
                        // Each font attribute is read from the higher index when that index holds
                        // a value, and otherwise from its paired lower index: 8 or 1 for weight, 6
                        // or 2 for style, 9 or 3 for ttc index, 7 or 4 for variation settings, 5
                        // or 0 for the font.
                        int weightAttr = 8;
                        if (!fontArray.hasValue(8)) {
                            weightAttr = 1;
                        }
                        // Weight defaults to 400, italic is true only when the style value equals
                        // 1, and ttc index defaults to 0.
                        int weight = fontArray.getInt(weightAttr, 400);
                        boolean italic = 1 == fontArray.getInt(fontArray.hasValue(6) ? 6 : 2, 0);
                        int ttcIndexAttr = 9;
                        if (!fontArray.hasValue(9)) {
                            ttcIndexAttr = 3;
                        }
                        String variationSettings = fontArray.getString(fontArray.hasValue(7) ? 7 : 4);
                        int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
                        int fontAttr;
                        if (fontArray.hasValue(5)) {
                            fontAttr = 5;
                        } else {
                            fontAttr = 0;
                        }
                        // The font is read both as a resource id (0 when absent) and as a string,
                        // and both are kept in the entry.
                        int fontResId = fontArray.getResourceId(fontAttr, 0);
                        String fileName = fontArray.getString(fontAttr);
                        fontArray.recycle();
                        while (parser.next() != 3) {
                            skipElement(parser);
                        }
                        entries.add(new FontEntry(weight, ttcIndex, fontResId, fileName, variationSettings, italic));
                        continue;
                    }
                    skipElement(parser);
                }
                // A family with no font children returns null, never an empty family.
                if (entries.isEmpty()) {
                    return null;
                }
                return new FontFamilyResult((FontEntry[]) entries.toArray(new FontEntry[0]));
            }
            // A root other than font-family is skipped whole and gives null.
            skipElement(parser);
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Derives a new identifier from a name that starts with prefix (case-sensitive) and has at
     * least one more character, where that character is not a lowercase ASCII letter. For example,
     * "getFoo" qualifies with prefix "get", while "getter" and "get" do not. Mask bit 8 drops
     * addPrefix, and mask bit 4 asks for the prefix to be removed. Special names and names that do
     * not qualify return null.
     */
    public static ClassName extractPrefixedName(ClassName name, String prefix, String addPrefix, int mask) {
        boolean removePrefix = (mask & 4) != 0;
        if ((mask & 8) != 0) {
            addPrefix = null;
        }
        if (!name.isSpecial) {
            String identifier = name.asString();
            if (StringPredicates.startsWith(identifier, prefix, false) && identifier.length() != prefix.length()) {
                char charAt = identifier.charAt(prefix.length());
                // '{' is the character after 'z', so this excludes exactly 'a' to 'z' after the
                // prefix.
                if ('a' > charAt || charAt >= '{') {
                    if (addPrefix != null) {
                        // With addPrefix the rest is simply prepended. "getFoo" with prefix "get"
                        // and addPrefix "set" gives "setFoo", and no identifier check is made.
                        return ClassName.identifier(addPrefix.concat(StringUtils.removePrefix(identifier, prefix)));
                    }
                    // Without addPrefix and without mask bit 4, the original name is returned as
                    // is.
                    if (!removePrefix) {
                        return name;
                    }
                    String baseName = StringUtils.removePrefix(identifier, prefix);
                    if (baseName.length() != 0 && MiscUtils.isUpperAsciiAt(0, baseName)) {
                        // A run of two or more leading capitals is handled as an acronym: the text
                        // up to one before the first non-capital goes through
                        // MiscUtils.capitalize, and the last capital is kept for the next word.
                        // For "URLValue" the first non-capital is at 4, so "URL" is transformed
                        // and "Value" is kept. A name made only of capitals is passed whole.
                        if (baseName.length() != 1 && MiscUtils.isUpperAsciiAt(1, baseName)) {
                            Iterator iterator = new IntProgression(0, baseName.length() - 1, 1).iterator();
                            Object firstLower;
                            do {
                                IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator;
                                if (!progressionIterator.hasNextValue) {
                                    firstLower = null;
                                    break;
                                }
                                firstLower = progressionIterator.next();
                            } while (MiscUtils.isUpperAsciiAt(((Number) firstLower).intValue(), baseName));
                            Integer lowerIndex = (Integer) firstLower;
                            if (lowerIndex != null) {
                                int end = lowerIndex.intValue() - 1;
                                baseName = MiscUtils.capitalize(baseName.substring(0, end)).concat(baseName.substring(end));
                            } else {
                                baseName = MiscUtils.capitalize(baseName);
                            }
                        } else if (baseName.length() != 0) {
                            char first = baseName.charAt(0);
                            if ('A' <= first && first < '[') {
                                // With a single leading capital only that character is lowercased,
                                // so "getFoo" gives "foo" and "getX" gives "x".
                                baseName = Character.toLowerCase(first) + baseName.substring(1);
                            }
                        }
                    }
                    // The result is returned only when it is a valid identifier; otherwise the
                    // method returns null.
                    if (ClassName.isValidIdentifier(baseName)) {
                        return ClassName.identifier(baseName);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Turns a certificate array resource into a list of certificate sets, each a list of
     * Base64-decoded byte arrays. Resource id 0 and an empty array both give an empty list. The
     * typed array is recycled on every path, including the early return.
     */
    public static List readCertificateArrays(Resources resources, int resId) {
        if (resId == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(resId);
        ArrayList deduplicated;
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            deduplicated = new ArrayList<>();
            // Type 1 is TypedValue.TYPE_REFERENCE. When the first entry is a reference, every
            // entry is read as a reference to its own string array, each giving one set, and zero
            // ids are skipped. Otherwise the resource itself is one string array and gives a
            // single set.
            if (array.getType(0) == 1) {
                for (int i = 0; i < array.length(); i++) {
                    int certId = array.getResourceId(i, 0);
                    if (certId != 0) {
                        String[] stringArray = resources.getStringArray(certId);
                        ArrayList certificate = new ArrayList<>();
                        for (String str : stringArray) {
                            // Flag 0 is Base64.DEFAULT; malformed input makes Base64.decode throw
                            // IllegalArgumentException.
                            certificate.add(Base64.decode(str, 0));
                        }
                        deduplicated.add(certificate);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(resId);
                ArrayList certificate = new ArrayList<>();
                for (String str : stringArray) {
                    certificate.add(Base64.decode(str, 0));
                }
                deduplicated.add(certificate);
            }
        } finally {
            array.recycle();
        }
        return deduplicated;
    }

    /**
     * Resolves a link node's target. The first LINK_DESTINATION found anywhere below the node wins
     * and its text is returned. Otherwise the label of a full reference link, or failing that a
     * short reference link, is looked up in labels, and a non-empty result is returned. Every
     * other case gives null, including a null labels map.
     */
    public static final String resolveLocalizedLabel(LayoutNode node, String textSeparator, CaseInsensitiveMap labels) {
        LayoutNode destinationNode = findNodeByType(node, NodeTypes.LINK_DESTINATION);
        if (destinationNode != null) {
            return getNodeText(destinationNode, textSeparator);
        }
        LayoutNode keyNode = findNodeByType(node, NodeTypes.FULL_REFERENCE_LINK);
        if (keyNode == null) {
            keyNode = findNodeByType(node, NodeTypes.SHORT_REFERENCE_LINK);
            if (keyNode == null) {
                return null;
            }
        }
        LayoutNode labelNode = Builders.findChildOfType(keyNode, NodeTypes.LINK_LABEL);
        if (labelNode != null) {
            String keyText = getNodeText(labelNode, textSeparator);
            if (keyText != null && labels != null) {
                // lookup is expected to return a non-null string, and an empty result counts as no
                // match.
                String label = labels.lookup(keyText);
                if (label.length() > 0) {
                    return label;
                }
            }
        }
        return null;
    }

    /**
     * Must be called with the parser on a START_TAG. It counts nested start and end tags and
     * returns right after the END_TAG that matches, leaving the parser there.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int eventType = parser.next();
            if (eventType != 2) {
                if (eventType != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * Returns a modifier that scales its content down while interactionSource reports true, and
     * back to 1 otherwise, using a spring with damping 0.5 and stiffness 200. Mask bit 2 selects
     * the default pressed scale of 0.92. The modifier starts from EmptyModifier, so callers chain
     * it onto their own.
     */
    public static final ComposeModifier springSquishModifier(InteractionSource interactionSource, float pressedScale,
            Composer composer, int changed, int mask) {
        composer.startReplaceGroup(-1214092183);
        float scale = (mask & 2) != 0 ? 0.92F : pressedScale;
        AnimationVector scaleState = androidx.compose.animation.core.b.b(
                !((Boolean) androidx.compose.foundation.interaction.a.c(interactionSource, composer, 6).getValue())
                        .booleanValue() ? 1.0F : scale,
                UiColorUtils.defaultSpring(0.5F, 200.0F, null, 4), "SpringSquish", composer, 3120, 20);
        boolean stateChanged = composer.changed(scaleState);
        Object remembered = composer.rememberedValue();
        // The layer lambda is rebuilt only when the animated state object changes, so
        // recompositions caused by scale changes reuse the same lambda.
        if (stateChanged || remembered == DefaultPoolHolder.DEFAULT_POOL) {
            remembered = new ScaleGraphicsLambda(scaleState, 5);
            composer.updateRememberedValue(remembered);
        }
        Function1 layerBlock = (Function1) remembered;
        ComposeModifier modifier = androidx.compose.ui.graphics.d.a(EmptyModifier.INSTANCE, layerBlock);
        composer.endGroup(false);
        return modifier;
    }

    /**
     * Copies the four integer edges into a new android.graphics.Rect.
     */
    public static final Rect toAndroidRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Copies the four float edges of a RectBounds into a new RectF.
     */
    public static final RectF fromRectF(RectBounds bounds) {
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Copies the four float edges as they are, with no rounding applied.
     */
    public static final RectBounds toRoundedRect(RectF rect) {
        return new RectBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Treats each 32-bit half of value as float bits, truncates each float toward zero to an int,
     * and packs the two ints back in the same halves. A high half holding 2.7f becomes 2, and a
     * low half holding -1.5f becomes -1, masked to 32 bits so it cannot spill into the high half.
     */
    public static final long flipFloatHalves(long value) {
        int high = (int) Float.intBitsToFloat((int) (value >> 32));
        return (int) Float.intBitsToFloat((int) (value & 0xffffffffL)) & 0xffffffffL | (long) high << 32;
    }

    /**
     * Treats each 32-bit half as an int, converts it to float, and packs the raw float bits back
     * in the same halves, so a high half of 3 becomes the bits of 3.0f. The low half is masked so
     * its sign bits do not overwrite the high half.
     */
    public static final long toRawFloatBits(long value) {
        long high = Float.floatToRawIntBits((int) (value >> 32));
        return Float.floatToRawIntBits((int) (value & 0xffffffffL)) & 0xffffffffL | high << 32;
    }

    /**
     * Joins the element indices 0 to count - 1 with ", " between the serial name plus "(" and ")".
     * Each index is turned into text by a MimeTypeMapper built with the descriptor. A descriptor
     * with no elements gives the name followed by "()".
     */
    public static final String formatNodeSignature(SerialDescriptor descriptor) {
        return CollectionsKt.joinToString(RangeUtils.until(0, descriptor.getElementsCount()), ", ",
                descriptor.getSerialName() + "(", ")", new MimeTypeMapper(16, descriptor), 24);
    }

    /**
     * Composes a clickable row with the app's name and, when the app has components, a down-arrow
     * icon. The name comes from the app label, or from R.string.app_name when there is no label.
     * The row clips to 16 dp corners and is clickable only while componentList is non-empty. The
     * modifier parameter is treated as defaulted: the body builds on EmptyModifier and hands that
     * to the restart lambda.
     */
    public static final void ExpandableAppCard(Function0 state, Function0 onExpandChange, Function1 onHoverChange,
            ComposeModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(605922412);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onExpandChange) ? 32 : 16)
                | (composer.changedInstance(onHoverChange) ? 256 : 128) | 0xc00;
        ComposeModifier usedModifier;
        // The body runs only when the composer decides it must. Otherwise skipToGroupEnd keeps the
        // previous output.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppState appState = (AppState) state.invoke();
            boolean isDarkTheme = (Boolean) composer.consume(CompositionLocals.LOCAL_DARK_THEME);
            AppLabel appLabel = appState.getLabel();
            String appName;
            if (appLabel != null) {
                appName = appLabel.name;
            } else {
                appName = null;
            }
            // The two branches open replace groups with different keys, so the composer can tell
            // the label path from the resource path when one is swapped for the other.
            if (appName == null) {
                appName = IllegalStateExceptions.stringResourceGroup(composer, -1824102387, R.string.app_name, composer,
                        false);
            } else {
                composer.startReplaceGroup(-1824103069);
                composer.endGroup(false);
            }
            boolean empty = appState.componentList.isEmpty();
            boolean expandable = !empty;
            // The two callbacks are wrapped in updated states, so the remembered handlers below
            // always call the latest lambdas without being rebuilt on every change.
            StateSlot hoverState = androidx.compose.runtime.g.l(onHoverChange, composer);
            StateSlot expandState = androidx.compose.runtime.g.l(onExpandChange, composer);
            Object remembered = composer.rememberedValue();
            EmptySlot emptySlot = DefaultPoolHolder.DEFAULT_POOL;
            // A state that starts as null is created once and shared by the position handler and
            // the click handler.
            if (remembered == emptySlot) {
                remembered = androidx.compose.runtime.g.i(null);
                composer.updateRememberedValue(remembered);
            }
            StateSlot boundsState = (StateSlot) remembered;
            boolean hoverChanged = composer.changed(hoverState);
            Object rememberedHandler = composer.rememberedValue();
            // The position handler is rebuilt when the hover state object changes, and receives
            // both the shared state and the hover callback.
            if (hoverChanged || rememberedHandler == emptySlot) {
                rememberedHandler = new ModeHandler(boundsState, hoverState, 1);
                composer.updateRememberedValue(rememberedHandler);
            }
            Function1 positionHandler = (Function1) rememberedHandler;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            ComposeModifier clippedModifier = ComposeHelpers.clip(UiColorUtils.withModifierLambda(baseModifier, positionHandler),
                    new DpValue(16.0F));
            Object rememberedSource = composer.rememberedValue();
            InteractionSource interactionSource = (InteractionSource) (rememberedSource == emptySlot
                    ? IllegalStateExceptions.rememberInteractionSource(composer)
                    : rememberedSource);
            boolean clickChanged = composer.changed(hoverState) | composer.changed(expandState);
            Object rememberedClick = composer.rememberedValue();
            // The click handler is rebuilt when either callback state changes, and receives the
            // shared state, the hover state and the expand state.
            if (clickChanged || rememberedClick == emptySlot) {
                rememberedClick = new HoverClickLambda(boundsState, hoverState, expandState, 1);
                composer.updateRememberedValue(rememberedClick);
            }
            ComposeModifier rowModifier = Paddings.padding(Builders.clickable(clippedModifier, interactionSource, null,
                    expandable, null, (Function0) rememberedClick, 24), 10.0F, 6.0F);
            VerticalAlignment alignment = LifecycleOwnerDefault.centerVertically;
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(
                    new SpacedArrangement(4.0F, true, new Errors(1)), alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            ComposeModifier materialized = androidx.compose.ui.b.c(composer, rowModifier);
            Function0 constructor = androidx.compose.ui.node.d.b;
            composer.startReusableNode();
            // When inserting, a new layout node is created; otherwise the existing one is reused,
            // and the setters below update its measure policy, locals, key hash and modifier.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            InsetsControllerBase.set(composer, rowMeasurePolicy, androidx.compose.ui.node.d.f);
            InsetsControllerBase.set(composer, localMap, androidx.compose.ui.node.d.e);
            InsetsControllerBase.set(composer, keyHash, androidx.compose.ui.node.d.g);
            InsetsControllerBase.initialize(composer, androidx.compose.ui.node.d.h);
            InsetsControllerBase.set(composer, materialized, androidx.compose.ui.node.d.d);
            long fontSize = ComposeWidgets.sp(19);
            FontWeightValue fontWeight = FontWeightValue.TITLE_WEIGHT;
            // Title text is 19 sp, white in dark theme and black otherwise.
            long textColor = isDarkTheme ? Color2.WHITE : Color2.BLACK;
            TextViews.text(appName, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    new HashKey(textColor, fontSize, fontWeight, null, 0L, 0L, 0, 0L, 16777208), composer, 0, 24960, 110590);
            if (!empty) {
                composer.startReplaceGroup(-379865568);
                ImageVector arrowIcon = IconCache.keyboardArrowDown;
                // The arrow vector is built only on first use and then kept in
                // IconCache.keyboardArrowDown for every later card.
                if (arrowIcon == null) {
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F,
                            24.0F, 0L, 0, false, 96);
                    int fillType = DefaultValues.DEFAULT_FILL_TYPE;
                    SolidBrush solidBrush = new SolidBrush(Color2.BLACK);
                    ArrayList pathNodes = new ArrayList<>(32);
                    pathNodes.add(new PathMoveTo(7.41F, 8.59F));
                    pathNodes.add(new PathLineTo(12.0F, 13.17F));
                    pathNodes.add(new PathRelativeLineTo(4.59F, -4.58F));
                    pathNodes.add(new PathLineTo(18.0F, 10.0F));
                    pathNodes.add(new PathRelativeLineTo(-6.0F, 6.0F));
                    pathNodes.add(new PathRelativeLineTo(-6.0F, -6.0F));
                    pathNodes.add(new PathRelativeLineTo(1.41F, -1.41F));
                    pathNodes.add(PathClose.INSTANCE);
                    ImageVectorBuilder.addPath(builder, pathNodes, 0, solidBrush);
                    arrowIcon = builder.build();
                    IconCache.keyboardArrowDown = arrowIcon;
                }
                // The icon is 18 dp and tinted with the text colour at 70 percent alpha.
                Icons.icon(arrowIcon, null, SizeModifiers.size(baseModifier, 18.0F),
                        Color2.withAlpha(isDarkTheme ? Color2.WHITE : Color2.BLACK, 0.7F), composer, 432, 0);
            } else {
                composer.startReplaceGroup(-383459150);
            }
            // These closing calls match the replace group opened in the if or else branch and then
            // the reusable row node.
            composer.endGroup(false);
            composer.endGroup(true);
            usedModifier = baseModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda captures the original changed flags, so a later recomposition
            // reruns this function with the same inputs.
            scopeUpdate.updateScope = new AppCardRestart(state, onExpandChange, onHoverChange, usedModifier, changed);
        }
    }

    /**
     * Builds a Json instance by copying every setting from the default format into a builder,
     * letting block change them, and checking the indent. A non-default indent is allowed only
     * with pretty printing and only when made of spaces, tabs, carriage returns and newlines. A
     * rejected indent is reported through the error helpers before null is returned.
     */
    public static Json buildJsonConfig(Function1 block) {
        JsonFormat defaultFormat = JsonFormat.DEFAULT;
        JsonConfigBuilder builder = new JsonConfigBuilder();
        JsonConfiguration configuration = defaultFormat.configuration;
        builder.encodeDefaults = configuration.encodeDefaults;
        builder.explicitNulls = configuration.explicitNulls;
        builder.ignoreUnknownKeys = configuration.ignoreUnknownKeys;
        builder.isLenient = configuration.isLenient;
        builder.prettyPrint = configuration.prettyPrint;
        builder.prettyPrintIndent = configuration.prettyPrintIndent;
        builder.coerceInputValues = configuration.coerceInputValues;
        builder.allowSpecialFloatingPointValues = configuration.allowSpecialFloatingPointValues;
        builder.classDiscriminator = configuration.classDiscriminator;
        builder.useArrayPolymorphism = configuration.useArrayPolymorphism;
        builder.allowStructuredMapKeys = configuration.allowStructuredMapKeys;
        // The default serializers module is copied too, so block may replace it; a null module
        // fails at requireNonNull below.
        builder.serializersModule = defaultFormat.serializersModule;
        builder.useAlternativeNames = configuration.useAlternativeNames;
        block.invoke(builder);
        boolean prettyPrint = builder.prettyPrint;
        String indent = builder.prettyPrintIndent;
        // Without pretty printing the indent must stay exactly the four-space default, since it
        // would have no effect.
        if (!prettyPrint) {
            if (!FormatSizeIcons.areEqual(indent, "    ")) {
                Errors.illegalArgument("Indent should not be specified when default printing mode is used");
                return null;
            }
        } else if (!FormatSizeIcons.areEqual(indent, "    ")) {
            String it = builder.prettyPrintIndent;
            for (int i = 0; i < it.length(); i++) {
                char ch = it.charAt(i);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    PreconditionKt.illegalArgument(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ",
                            builder.prettyPrintIndent);
                    return null;
                }
            }
        }
        JsonConfiguration newConfiguration = new JsonConfiguration(builder.encodeDefaults, builder.ignoreUnknownKeys,
                builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.explicitNulls,
                builder.prettyPrintIndent, builder.coerceInputValues, builder.useArrayPolymorphism,
                builder.classDiscriminator, builder.allowSpecialFloatingPointValues, builder.useAlternativeNames);
        SerialModule module;
        Json json = new Json(newConfiguration, Objects.requireNonNull(module = builder.serializersModule));
        if (module != SerializersModules.EMPTY) {
            ClassDiscriminatorMode mode = ClassDiscriminatorMode.NONE;
            EmptySet emptySet = EmptySet.INSTANCE;
        }
        return json;
    }

    /**
     * Renders one Markdown node with the composable that matches its type, or renders each of its
     * children in turn when the type has no entry. When appFilterProviderResult is true, a 2 dp
     * spacer is composed before the node. The flag defaults to true when mask bit 8 is set. The
     * component model passed to each renderer is remembered and rebuilt only when the node, the
     * icons text or the current style changes.
     */
    public static final void renderNodeIcon(LayoutNode layoutNode, MarkdownComponents node, String icons,
            boolean appFilterProviderResult, Composer composer, int changed, int mask) {
        Integer zero = 0;
        NodeType targetType = layoutNode.type;
        composer.startRestartGroup(1830284224);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(layoutNode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(node) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(icons) ? 256 : 128;
        }
        int recurseDefault = mask & 8;
        // When the flag is defaulted its bits are marked static, so later changes in the caller's
        // value do not count as a change.
        if (recurseDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedFlag(appFilterProviderResult) ? 2048 : 1024;
        }
        boolean contentMatches = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (recurseDefault != 0) {
                appFilterProviderResult = true;
            }
            MarkdownStyle style = (MarkdownStyle) composer.consume(MarkdownLocals.LOCAL_STYLE);
            // The model is rebuilt when the node's dirty bits report a change, when the icons bits
            // equal 256, or when the style read from the composition changed.
            boolean invalid = (dirty & 0xe) == 4 | ((dirty & 0x380) != 256 ? false : contentMatches) | composer.changed(style);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == DefaultPoolHolder.DEFAULT_POOL) {
                remembered = new MarkdownComponentModel(icons, layoutNode, style);
                composer.updateRememberedValue(remembered);
            }
            MarkdownComponentModel nodeProvider = (MarkdownComponentModel) remembered;
            if (appFilterProviderResult) {
                composer.startReplaceGroup(-2033438277);
                composer.consume(MarkdownLocals.LOCAL_PADDING);
                Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 2.0F));
            } else {
                composer.startReplaceGroup(1387979554);
            }
            composer.endGroup(false);
            rendered: {
                // Each known type renders in its own replace group with a distinct key, so
                // switching a node's type replaces its content rather than trying to reuse it.
                if (FormatSizeIcons.areEqual(targetType, ComposeHelpers.TEXT)) {
                    composer.startReplaceGroup(-2033434805);
                    node.text.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, ComposeHelpers.EOL)) {
                    composer.startReplaceGroup(-2033433590);
                    node.eol.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.CODE_FENCE)) {
                    composer.startReplaceGroup(-2033432176);
                    node.codeFence.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.CODE_BLOCK)) {
                    composer.startReplaceGroup(-2033430576);
                    node.codeBlock.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ATX_1)) {
                    composer.startReplaceGroup(-2033429137);
                    node.heading1.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ATX_2)) {
                    composer.startReplaceGroup(-2033427729);
                    node.heading2.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ATX_3)) {
                    composer.startReplaceGroup(-2033426321);
                    node.heading3.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ATX_4)) {
                    composer.startReplaceGroup(-2033424913);
                    node.heading4.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ATX_5)) {
                    composer.startReplaceGroup(-2033423505);
                    node.heading5.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ATX_6)) {
                    composer.startReplaceGroup(-2033422097);
                    node.heading6.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.SETEXT_1)) {
                    composer.startReplaceGroup(-2033420587);
                    node.setextHeading1.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.SETEXT_2)) {
                    composer.startReplaceGroup(-2033418891);
                    node.setextHeading2.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.BLOCK_QUOTE)) {
                    composer.startReplaceGroup(-2033417103);
                    node.blockQuote.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.PARAGRAPH)) {
                    composer.startReplaceGroup(-2033415504);
                    node.paragraph.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.ORDERED_LIST)) {
                    composer.startReplaceGroup(-2033413838);
                    node.orderedList.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.UNORDERED_LIST)) {
                    composer.startReplaceGroup(-2033412044);
                    node.unorderedList.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, NodeTypes.IMAGE)) {
                    composer.startReplaceGroup(-2033410484);
                    node.image.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else if (FormatSizeIcons.areEqual(targetType, ComposeHelpers.HORIZONTAL_RULE)) {
                    composer.startReplaceGroup(-2033408843);
                    node.horizontalRule.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                } else {
                    // Table is tested last. Any type not matched above becomes a container: each
                    // child is rendered with the same components, icons and spacer flag.
                    if (!FormatSizeIcons.areEqual(targetType, CollectionTools.TABLE)) {
                        composer.startReplaceGroup(1388915661);
                        composer.startReplaceGroup(1388956425);
                        composer.endGroup(false);
                        composer.endGroup(false);
                        composer.startReplaceGroup(1389027137);
                        Iterator iterator = layoutNode.getChildren().iterator();
                        while (iterator.hasNext()) {
                            // Children get mask 0 and the caller's dirty bits for the last three
                            // parameters, so each child decides for itself whether the node
                            // changed.
                            renderNodeIcon((LayoutNode) iterator.next(), node, icons, appFilterProviderResult, composer,
                                    dirty & 0x1ff0, 0);
                        }
                        composer.endGroup(false);
                        break rendered;
                    }
                    composer.startReplaceGroup(-2033407252);
                    node.table.invoke(nodeProvider, composer, zero);
                    composer.endGroup(false);
                }
                composer.startReplaceGroup(1389151106);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new MarkdownElementRestart(layoutNode, node, icons, appFilterProviderResult, changed,
                    mask);
        }
    }

    /**
     * Composes a clickable row whose click and trailing content both use onCheckedChange.
     * checkedProvider itself, not its value, is handed to SwitchRowContent, so the checked value
     * is read wherever that content invokes it.
     */
    public static final void renderSwitchRow(Function0 checkedProvider, Function0 onCheckedChange, Composer composer,
            int changed) {
        composer.startRestartGroup(-1106465783);
        int dirty = (composer.changedInstance(checkedProvider) ? 4 : 2) | changed
                | (composer.changedInstance(onCheckedChange) ? 32 : 16);
        // When neither lambda instance changed and skipping is allowed, the previous row is kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ClickableRows.clickableRow(true, onCheckedChange, null, false, RowDefaults.headlineSlot,
                    RowDefaults.supportingSlot,
                    MiscUtils.composableLambda(-1226004865, new SwitchRowContent(onCheckedChange, checkedProvider, 1),
                            composer),
                    null, composer, dirty & 0x70 | 0x1b6c06, 132);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new SwitchRowRestart(checkedProvider, onCheckedChange, changed, 1);
        }
    }

    /**
     * Composes a settings card from mask-defaulted parameters. Bit 4 makes summary null, bit 8
     * makes value null, bit 0x10 sets enabled to true, bit 0x20 sets showArrow to false, bit 0x100
     * makes leading null, bit 0x200 makes trailing null and bit 0x400 makes onClick null. The card
     * always receives EmptyModifier and 500 as its duration. The restart lambda receives those
     * same values, not the caller's modifier and duration.
     */
    public static final void settingsSwitchItem(String title, ComposeModifier modifier, String summary, String value,
            boolean enabled, boolean showArrow, int animationDuration, Function2 leading, Function3 trailing,
            Function0 onClick, Composer composer, int changed, int changed1, int mask) {
        composer.startRestartGroup(495557467);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier's bits are always marked static; it is not compared at all.
        int dirtyWithModifier = dirty | 0x30;
        int summaryDefault = mask & 4;
        String summaryText;
        if (summaryDefault != 0) {
            dirtyWithModifier = dirty | 0x1b0;
            summaryText = summary;
        } else if ((changed & 0x180) == 0) {
            summaryText = summary;
            dirtyWithModifier |= composer.changed(summary) ? 256 : 128;
        } else {
            summaryText = summary;
        }
        int valueDefault = mask & 8;
        String valueText;
        if (valueDefault != 0) {
            dirtyWithModifier |= 0xc00;
            valueText = value;
        } else if ((changed & 0xc00) == 0) {
            valueText = value;
            dirtyWithModifier |= composer.changed(value) ? 2048 : 1024;
        } else {
            valueText = value;
        }
        int enabledDefault = mask & 0x10;
        if (enabledDefault != 0) {
            dirtyWithModifier |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyWithModifier |= composer.changedFlag(enabled) ? 16384 : 8192;
        }
        int arrowDefault = mask & 0x20;
        if (arrowDefault != 0) {
            dirtyWithModifier |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirtyWithModifier |= composer.changedFlag(showArrow) ? 131072 : 65536;
        }
        int dirtyFlags = 0xd80000 | dirtyWithModifier;
        int leadingDefault = mask & 0x100;
        Function2 leadingContent;
        if (leadingDefault != 0) {
            dirtyFlags = 0x6d80000 | dirtyWithModifier;
            leadingContent = leading;
        } else if ((0x6000000 & changed) == 0) {
            leadingContent = leading;
            dirtyFlags |= composer.changedInstance(leading) ? 67108864 : 33554432;
        } else {
            leadingContent = leading;
        }
        int trailingDefault = mask & 0x200;
        if (trailingDefault != 0) {
            dirtyFlags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyFlags |= composer.changedInstance(trailing) ? 536870912 : 268435456;
        }
        int clickDefault = mask & 0x400;
        int dirty1;
        if (clickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Function0 clickHandler;
        Function3 trailingContent;
        ComposeModifier usedModifier;
        // The body runs when any tracked argument changed or the second flag word reports a change
        // in onClick.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            Function0 noClick = null;
            if (summaryDefault != 0) {
                summaryText = null;
            }
            if (valueDefault != 0) {
                valueText = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (arrowDefault != 0) {
                showArrow = false;
            }
            if (leadingDefault != 0) {
                leadingContent = null;
            }
            if (trailingDefault != 0) {
                trailingContent = null;
            } else {
                trailingContent = trailing;
            }
            clickHandler = clickDefault == 0 ? onClick : noClick;
            LeadingContent leadingSlot = leadingContent != null ? new CustomLeading(leadingContent) : NoLeading.INSTANCE;
            // Trailing content is chosen in this order: caller content, then the value text (with
            // the arrow shown beside it when showArrow is true), then a bare arrow, then nothing.
            // A value of "5" with showArrow false gives a ValueTrailing without an arrow.
            TrailingContent trailingSlot = trailingContent != null
                    ? new CustomTrailing(trailingContent)
                    : valueText != null ? new ValueTrailing(28, valueText, showArrow)
                            : showArrow ? new ArrowTrailing() : NoTrailing.INSTANCE;
            // The flag bits are moved to the positions of the matching SettingCardItem parameters,
            // so unchanged arguments there are still recognised as unchanged.
            int itemFlags = dirtyFlags & 0x3fe | dirtyFlags << 12 & 0xe000000;
            int itemFlags1 = dirtyFlags >> 12 & 0x1f80 | 0xe000 & dirty1 << 12;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            SettingCardItemKt.SettingCardItem(title, baseModifier, summaryText, leadingSlot, trailingSlot, null, false, null,
                    enabled, false, null, 0L, 500, clickHandler, composer, itemFlags, itemFlags1, 36576);
            // The duration is overwritten here, so the restart lambda is built with 500 whatever
            // the caller passed.
            animationDuration = 500;
            usedModifier = baseModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            clickHandler = onClick;
            trailingContent = trailing;
        }
        RecomposeScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new SettingsSwitchItemRestart(title, usedModifier, summaryText, valueText, enabled,
                    showArrow, animationDuration, leadingContent, trailingContent, clickHandler, changed, changed1, mask);
        }
    }

    /**
     * Appends the JVM descriptor of a class: one "[" per array dimension, a single letter for void
     * and each primitive, and otherwise "L", the binary name with dots turned into slashes, and
     * ";". For example int[][] gives "[[I", String gives "Ljava/lang/String;", and Map.Entry gives
     * "Ljava/util/Map$Entry;", because getName uses "$" for nested classes.
     */
    public static final void appendTypeDescriptor(StringBuilder builder, Class<?> type) throws IOException {
        Class type2 = type;
        while (type2.isArray()) {
            builder.append("[");
            type2 = type2.getComponentType();
        }
        if (type2.equals(Void.TYPE)) {
            builder.append("V");
            return;
        }
        if (type2.equals(Integer.TYPE)) {
            builder.append("I");
            return;
        }
        if (type2.equals(Long.TYPE)) {
            builder.append("J");
            return;
        }
        if (type2.equals(Short.TYPE)) {
            builder.append("S");
            return;
        }
        if (type2.equals(Byte.TYPE)) {
            builder.append("B");
            return;
        }
        if (type2.equals(Boolean.TYPE)) {
            builder.append("Z");
            return;
        }
        if (type2.equals(Character.TYPE)) {
            builder.append("C");
            return;
        }
        if (type2.equals(Float.TYPE)) {
            builder.append("F");
            return;
        }
        if (type2.equals(Double.TYPE)) {
            builder.append("D");
            return;
        }
        builder.append("L");
        String replace = type2.getName().replace('.', '/');
        builder.append(replace);
        builder.append(";");
    }

    /**
     * Encodes a trie over byteStrings[fromIndex, toIndex) as ints written to node, starting at
     * byte position byteStringOffset. The strings must be sorted, so strings sharing a byte at the
     * offset sit next to each other, and each must be at least byteStringOffset bytes long.
     * Non-negative ints stored as results are entries of indexes, while negated ints are positions
     * of child nodes. nodeOffset is where node's first int will sit in the final buffer, so child
     * positions can be absolute.
     */
    public static void buildTrieRecursive(long nodeOffset, SinkBuffer node, int byteStringOffset, ArrayList byteStrings,
            int fromIndex, int toIndex, ArrayList indexes) {
        if (fromIndex < toIndex) {
            for (int i = fromIndex; i < toIndex; i++) {
                if (((ByteString) byteStrings.get(i)).size() < byteStringOffset) {
                    Errors.illegalArgument("Failed requirement.");
                    return;
                }
            }
            ByteString from = (ByteString) byteStrings.get(fromIndex);
            ByteString to = (ByteString) byteStrings.get(toIndex - 1);
            int prefixIndex;
            // A string that ends exactly at the offset matches when input ends here, so its index
            // becomes this node's prefix index and it leaves the range; -1 means no such string.
            if (byteStringOffset == from.size()) {
                prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
                fromIndex++;
                from = (ByteString) byteStrings.get(fromIndex);
            } else {
                prefixIndex = -1;
            }
            // Sorting means first and last differ at the offset exactly when some neighbouring
            // pair does, which calls for a select node; otherwise every string shares that byte
            // and a scan node is written.
            if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
                int selectChoiceCount = 1;
                for (int i = fromIndex + 1; i < toIndex; i++) {
                    if (((ByteString) byteStrings.get(i - 1)).getByte(byteStringOffset)
                            != ((ByteString) byteStrings.get(i)).getByte(byteStringOffset)) {
                        selectChoiceCount++;
                    }
                }
                // Children start after this node's current size plus its header: a count, the
                // prefix index, one byte per choice and one pointer or index per choice, which is
                // 2 + 2 * count ints.
                long childNodesOffset = node.size / 4L + nodeOffset + 2L + selectChoiceCount * 2;
                // A select node writes its choice count as a positive number, which is how readers
                // tell it from a scan node.
                node.writeInt(selectChoiceCount);
                node.writeInt(prefixIndex);
                for (int i = fromIndex; i < toIndex; i++) {
                    byte rangeByte = ((ByteString) byteStrings.get(i)).getByte(byteStringOffset);
                    if (i == fromIndex || rangeByte != ((ByteString) byteStrings.get(i - 1)).getByte(byteStringOffset)) {
                        node.writeInt(rangeByte & 0xff);
                    }
                }
                SinkBuffer childNodes = new SinkBuffer();
                int rangeEnd;
                for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                    byte rangeByte = ((ByteString) byteStrings.get(fromIndex)).getByte(byteStringOffset);
                    int rangeStart = rangeEnd = fromIndex + 1;
                    while (true) {
                        if (rangeEnd >= toIndex) {
                            rangeEnd = toIndex;
                            break;
                        }
                        if (rangeByte != ((ByteString) byteStrings.get(rangeEnd)).getByte(byteStringOffset)) {
                            break;
                        }
                        rangeEnd++;
                    }
                    // A choice covering a single string that ends right after this byte stores
                    // that string's index directly. Any other choice stores the negated position
                    // of a child node and builds that child into childNodes.
                    if (rangeStart == rangeEnd && byteStringOffset + 1 == ((ByteString) byteStrings.get(fromIndex)).size()) {
                        node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    } else {
                        node.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
                        buildTrieRecursive(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, fromIndex,
                                rangeEnd, indexes);
                    }
                }
                // Child nodes are written after all of this node's ints, matching the offsets
                // computed above.
                node.writeAll(childNodes);
                return;
            }
            // For example, "ab" and "ac" at offset 0 share only 'a', so the scan length is 1. The
            // child that follows is a select node over 'b' and 'c', whose two choices store the
            // indexes of "ab" and "ac".
            int min = Math.min(from.size(), to.size());
            int scanByteCount = 0;
            for (int i = byteStringOffset; i < min && from.getByte(i) == to.getByte(i); i++) {
                scanByteCount++;
            }
            // A scan node's header is 2 ints, then one int per scanned byte, then a single pointer
            // or index.
            long childNodesOffset = node.size / 4L + nodeOffset + 2L + scanByteCount + 1L;
            // A scan node writes its length negated, to tell it from a select node's positive
            // count.
            node.writeInt(-scanByteCount);
            node.writeInt(prefixIndex);
            int scanEnd = byteStringOffset + scanByteCount;
            for (; byteStringOffset < scanEnd; byteStringOffset++) {
                node.writeInt(from.getByte(byteStringOffset) & 0xff);
            }
            // When one string remains, the scan covers it to its end, so the check below holds
            // whenever the preconditions hold.
            if (fromIndex + 1 == toIndex) {
                if (scanEnd == ((ByteString) byteStrings.get(fromIndex)).size()) {
                    node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    return;
                }
                Errors.checkFailed("Check failed.");
                return;
            }
            SinkBuffer childNodes = new SinkBuffer();
            node.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
            buildTrieRecursive(childNodesOffset, childNodes, scanEnd, byteStrings, fromIndex, toIndex, indexes);
            node.writeAll(childNodes);
            return;
        }
        // An empty range breaks the precondition and is reported as an illegal argument.
        Errors.illegalArgument("Failed requirement.");
    }

    /**
     * Any value of 1 or more passes; 0 and negative values are reported through
     * Errors.requireFailed, with the value in the message.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism >= 1) {
            return;
        }
        Errors.requireFailed(IllegalStateExceptions.withNumber(parallelism, "Expected positive parallelism level, but got "));
    }

    /**
     * Multiplies value by the number of milliseconds in unit, with the result capped at
     * 4611686018427387903, which is Long.MAX_VALUE / 2. Ordinals 2 to 6 of DurationUnit are
     * milliseconds, seconds, minutes, hours and days, with multipliers 1, 1000, 60000, 3600000 and
     * 86400000. Nanoseconds and microseconds are reported as a wrong unit.
     */
    public static final long multiplyToMillis(long value, DurationUnit unit) {
        int ordinal = unit.ordinal();
        long multiplier;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            Errors.illegalStateWithValue("Wrong unit for millisMultiplier: ", unit);
                            return 0L;
                        }
                        multiplier = 86400000L;
                    } else {
                        multiplier = 3600000L;
                    }
                } else {
                    multiplier = 60000L;
                }
            } else {
                multiplier = 1000L;
            }
        } else {
            multiplier = 1L;
        }
        if (value == 0L) {
            return 0L;
        }
        // Multiplying by 1 on either side needs no overflow test, only the cap.
        if (value == 1L) {
            if (multiplier <= 4611686018427387903L) {
                return multiplier;
            }
        } else if (multiplier == 1L) {
            if (value <= 4611686018427387903L) {
                return value;
            }
        } else {
            // bits is the sum of the two bit lengths. The product is below 2 to that power, so
            // under 63 bits it is at most 2^62 - 1 and fits below the cap. Five seconds gives bit
            // lengths 3 and 10, so bits is 13 and the result is 5000.
            int bits = 128 - Long.numberOfLeadingZeros(value) - Long.numberOfLeadingZeros(multiplier);
            if (bits < 63) {
                return value * multiplier;
            }
            // At exactly 63 bits the product still fits in a long but may pass the cap, so it is
            // compared. Above 63 bits the cap is returned.
            if (bits <= 63) {
                long product = value * multiplier;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        return 4611686018427387903L;
    }

    /**
     * Returns a Handler whose messages are asynchronous. API 28 and later use the public factory.
     * Older versions call the hidden Handler(Looper, Callback, boolean) constructor by reflection
     * with async set to true. If that constructor cannot be reached, a plain synchronous Handler
     * is returned and a warning is logged.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor is unwrapped: runtime exceptions and
            // errors propagate as they are, and anything else is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /**
     * Sorts a tool's raw output into success or failure. Null or blank output is a LegacyText
     * success with empty raw text. Tools listed in TEXT_PROTOCOL_TOOLS try the text parser first,
     * and its result wins when it parses. Other output must be a JSON object to be read as
     * structured; anything else is a LegacyText success carrying the content. Checks on the object
     * run in this order: error.code, then ok == false, then a non-zero exit_code.
     */
    public static ParsedResult parseToolResult(String output, String toolName) {
        if (output != null) {
            boolean blank = StringUtils.isBlank(output);
            String message = null;
            String content;
            if (!blank) {
                content = output;
            } else {
                content = null;
            }
            if (content != null) {
                if (CollectionsKt.contains((Iterable) ParsedResult.TEXT_PROTOCOL_TOOLS, toolName)) {
                    TextToolResult textResult = StringTools.parseTextResult(content);
                    if (textResult != null) {
                        return new ParsedResult(textResult.status, textResult.errorCode, textResult.errorMessage,
                                textResult.raw, ParsedToolResult$Protocol.TextProtocol);
                    }
                }
                Object parsed;
                try {
                    JsonElement element = JsonFormat.DEFAULT.parseToJsonElement(content);
                    if (element instanceof JsonObject) {
                        parsed = (JsonObject) element;
                    } else {
                        parsed = null;
                    }
                } catch (Throwable e) {
                    // A parse failure is kept as a Result.Failure, and the next line treats it the
                    // same as a value that is not an object.
                    parsed = new Result.Failure(e);
                }
                JsonObject json = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
                if (json != null) {
                    Object errorValue = json.get("error");
                    JsonObject error;
                    if (errorValue instanceof JsonObject) {
                        error = (JsonObject) errorValue;
                    } else {
                        error = null;
                    }
                    String code;
                    if (error != null) {
                        JsonElement codeElement = (JsonElement) error.get("code");
                        if (codeElement != null) {
                            JsonPrimitive primitive = JsonElements.primitive(codeElement);
                            if (primitive instanceof JsonNull) {
                                code = null;
                            } else {
                                code = primitive.getContent();
                            }
                            // A code that is JSON null or blank counts as absent, so the ok and
                            // exit_code checks still run.
                            if (code == null || StringUtils.isBlank(code)) {
                                code = null;
                            }
                        } else {
                            code = null;
                        }
                    } else {
                        code = null;
                    }
                    if (code != null) {
                        JsonElement messageElement = (JsonElement) error.get("message");
                        if (messageElement != null) {
                            JsonPrimitive primitive = JsonElements.primitive(messageElement);
                            String text;
                            if (primitive instanceof JsonNull) {
                                text = null;
                            } else {
                                text = primitive.getContent();
                            }
                            if (text != null && !StringUtils.isBlank(text)) {
                                message = text;
                            }
                        }
                        // The message falls back to the code itself, so {"error":{"code":"E1"}}
                        // gives a failure with code "E1" and message "E1".
                        return new ParsedResult(TextToolResult$Status.Failure, code, message == null ? code : message,
                                content, ParsedToolResult$Protocol.JsonStructured);
                    }
                    JsonElement okElement = (JsonElement) json.get("ok");
                    // Only an explicit boolean false counts. A missing ok field, or a value that
                    // does not parse as a boolean, passes on to the exit_code check.
                    if (FormatSizeIcons.areEqual(
                            okElement != null ? JsonElements.booleanOrNull(JsonElements.primitive(okElement)) : null,
                            Boolean.FALSE)) {
                        // The message is the first non-blank of stderr, message and code, so
                        // {"ok":false,"stderr":"boom"} gives code "OK_FALSE" and message "boom".
                        Iterator iterator = CollectionTools.listOf(new String[]{"stderr", "message", "code"}).iterator();
                        while (iterator.hasNext()) {
                            JsonElement field = (JsonElement) json.get((String) iterator.next());
                            String text;
                            if (field != null) {
                                JsonPrimitive primitive = JsonElements.primitive(field);
                                if (primitive instanceof JsonNull) {
                                    text = null;
                                } else {
                                    text = primitive.getContent();
                                }
                                if (text == null || StringUtils.isBlank(text)) {
                                    text = null;
                                }
                            } else {
                                text = null;
                            }
                            if (text != null) {
                                message = text;
                                break;
                            }
                        }
                        return new ParsedResult(TextToolResult$Status.Failure, "OK_FALSE",
                                message == null ? "Tool returned ok=false." : message, content,
                                ParsedToolResult$Protocol.JsonStructured);
                    }
                    JsonElement exitCodeElement = (JsonElement) json.get("exit_code");
                    Integer exitCode;
                    if (exitCodeElement != null) {
                        JsonPrimitive primitive = JsonElements.primitive(exitCodeElement);
                        String text;
                        if (primitive instanceof JsonNull) {
                            text = null;
                        } else {
                            text = primitive.getContent();
                        }
                        if (text != null) {
                            // The exit code is read from the primitive's text, so both 2 and "2"
                            // give 2. Text that is not an integer gives null and counts as
                            // success.
                            exitCode = StringPredicates.toIntOrNull(text);
                        } else {
                            exitCode = null;
                        }
                    } else {
                        exitCode = null;
                    }
                    if (exitCode != null && exitCode.intValue() != 0) {
                        Iterator iterator = CollectionTools.listOf(new String[]{"stderr", "message", "code"}).iterator();
                        while (iterator.hasNext()) {
                            JsonElement field = (JsonElement) json.get((String) iterator.next());
                            String text;
                            if (field != null) {
                                JsonPrimitive primitive = JsonElements.primitive(field);
                                if (primitive instanceof JsonNull) {
                                    text = null;
                                } else {
                                    text = primitive.getContent();
                                }
                                if (text == null || StringUtils.isBlank(text)) {
                                    text = null;
                                }
                            } else {
                                text = null;
                            }
                            if (text != null) {
                                message = text;
                                break;
                            }
                        }
                        // {"exit_code":2} with no message fields gives code "EXIT_CODE_2" and
                        // message "Command completed with non-zero exit code 2.".
                        return new ParsedResult(TextToolResult$Status.Failure, "EXIT_CODE_" + exitCode,
                                message == null ? "Command completed with non-zero exit code " + exitCode + "." : message,
                                content, ParsedToolResult$Protocol.JsonStructured);
                    }
                    return new ParsedResult(TextToolResult$Status.Success, null, null, content,
                            ParsedToolResult$Protocol.JsonStructured);
                }
                // A JSON value that is not an object, or text that fails to parse, is passed
                // through as legacy text.
                return new ParsedResult(TextToolResult$Status.Success, null, null, content,
                        ParsedToolResult$Protocol.LegacyText);
            }
        }
        return new ParsedResult(TextToolResult$Status.Success, null, null, "", ParsedToolResult$Protocol.LegacyText);
    }

    /**
     * Chooses the width to lay text out at. The width is unbounded when constraints have no
     * bounded width, or when soft wrap is off and overflow is none of 2, 4 or 5. When min and max
     * width are equal that width is used as is. Otherwise the intrinsic width is rounded up and
     * clamped between them: min 0, max 300 and intrinsic 120.2 give 121. The call passes 0, the
     * chosen width, 0 and the incoming max height.
     */
    public static final long finalConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        int maxWidth;
        if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !ConstraintsUtil.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintsUtil.maxWidth(constraints);
        }
        return ComposeHelpers.createConstraints(0,
                ConstraintsUtil.minWidth(constraints) != maxWidth
                        ? RangeUtils.coerceIn(MathUtils.ceilToInt(maxIntrinsicWidth), ConstraintsUtil.minWidth(constraints),
                                maxWidth)
                        : maxWidth,
                0, ConstraintsUtil.maxHeight(constraints));
    }

    /**
     * Searches depth-first in pre-order and returns the first descendant of the given type, or
     * null. The node itself is not tested, and a child is checked before its own children, which
     * come before its later siblings.
     */
    public static final LayoutNode findNodeByType(LayoutNode node, NodeType type) {
        for (LayoutNode child : (List<LayoutNode>) node.getChildren()) {
            if (FormatSizeIcons.areEqual(child.type, type)) {
                return child;
            }
            LayoutNode found = findNodeByType(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Finds a declared method of the member's class whose name plus JVM descriptor equals
     * methodSignature exactly, for example "size()I". getDeclaredMethods leaves out inherited
     * methods, so those are never found. Members that are not ClassMemberRef give null, and a
     * constructor signature starting with "<init>" throws UnsupportedOperationException.
     */
    public static final Method findMethodBySignature(MemberRef member, String methodSignature) throws IOException {
        if (member instanceof ClassMemberRef) {
            // The name is the text before the first '('. When there is no '(', the whole signature
            // is used as the name and no built descriptor can match it.
            String methodName = StringUtils.substringBefore('(', methodSignature, methodSignature);
            if (methodName.equals("<init>")) {
                throw new UnsupportedOperationException(
                        "Generic Java constructors are not supported: " + member + "/" + methodSignature);
            }
            Method[] declaredMethods = ((ClassMemberRef) member).getJClass().getDeclaredMethods();
            for (Method method : declaredMethods) {
                if (FormatSizeIcons.areEqual(method.getName(), methodName)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(method.getName());
                    builder.append("(");
                    Class[] parameterTypes = method.getParameterTypes();
                    for (Class parameterType : parameterTypes) {
                        appendTypeDescriptor(builder, parameterType);
                    }
                    builder.append(")");
                    Class returnType = method.getReturnType();
                    appendTypeDescriptor(builder, returnType);
                    if (builder.toString().equals(methodSignature)) {
                        return method;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads one method record from a table in which each field is found through fieldOffset. An
     * offset of 0 means the field is absent, and then 0, null or an empty list is used. Integer
     * fields are read relative to the table's own offset in its buffer, and the return type string
     * is replaced by "" when missing.
     */
    public static org.luckypray.dexkit.result.d readMethodData(DexKitBridge bridge, DexTableReader table) {
        int flagsOffset = table.fieldOffset(10);
        int flags;
        if (flagsOffset != 0) {
            flags = table.buffer.getInt(flagsOffset + table.offset);
        } else {
            flags = 0;
        }
        // When bit 0x20000 is set, it is cleared and 0x20 is set in its place, so 0x20001 becomes
        // 0x21. Other flags pass unchanged.
        int accessFlags = (flags & 0x20000) > 0 ? flags ^ 0x20000 | 0x20 : flags;
        int classOffset = table.fieldOffset(4);
        int classIdx = classOffset != 0 ? table.buffer.getInt(classOffset + table.offset) : 0;
        int nameOffset = table.fieldOffset(6);
        int nameIdx = nameOffset != 0 ? table.buffer.getInt(nameOffset + table.offset) : 0;
        int paramsOffset = table.fieldOffset(8);
        int paramsIdx = paramsOffset != 0 ? table.buffer.getInt(paramsOffset + table.offset) : 0;
        int returnTypeOffset = table.fieldOffset(12);
        String returnType;
        if (returnTypeOffset != 0) {
            returnType = table.readString(returnTypeOffset + table.offset);
        } else {
            returnType = null;
        }
        String returnType2 = returnType == null ? "" : returnType;
        int methodIdOffset = table.fieldOffset(14);
        int methodId = methodIdOffset != 0 ? table.buffer.getInt(methodIdOffset + table.offset) : 0;
        ArrayList invokes = new ArrayList<>();
        int invokesOffset = table.fieldOffset(16);
        int len = invokesOffset != 0 ? table.vectorLength(invokesOffset) : 0;
        for (int i = 0; i < len; i++) {
            int elementOffset = table.fieldOffset(16);
            // Vector elements are 4-byte ints read from vectorStart + 4 * i.
            invokes.add(Integer.valueOf(elementOffset != 0 ? table.buffer.getInt(i * 4 + table.vectorStart(elementOffset)) : 0));
        }
        return new org.luckypray.dexkit.result.d(bridge, classIdx, nameIdx, paramsIdx, accessFlags, returnType2, methodId,
                invokes);
    }

    /**
     * Reads the colour scheme from the ThemeState provided to the current composition.
     */
    public static ColorScheme getCurrentColorScheme(Composer composer) {
        return ((ThemeState) composer.consume(ThemeStateLocal.LOCAL)).colorScheme;
    }

    /**
     * Builds the filled image icon on first call and caches it in imageVectorCache, so later calls
     * return the same instance. The path is a rounded rectangle outline followed by a separate
     * subpath, on a 24 by 24 viewport, filled with a solid black brush.
     */
    public static final ImageVector getImageIcon() {
        ImageVector imageVector = AppUtils.imageVectorCache;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Image", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = DefaultValues.DEFAULT_FILL_TYPE;
        SolidBrush solidBrush = new SolidBrush(Color2.BLACK);
        PathCommandBuilder pathBuilder = new PathCommandBuilder(5, false);
        pathBuilder.addMoveTo(21.0F, 19.0F);
        pathBuilder.addRelativeHorizontal(5.0F);
        pathBuilder.addRelativeCubicTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        pathBuilder.addHorizontalLine(5.0F);
        pathBuilder.addRelativeCubicTo(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        pathBuilder.addRelativeVertical(14.0F);
        pathBuilder.addRelativeCubicTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        pathBuilder.addVerticalLine(14.0F);
        pathBuilder.addRelativeCubicTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathBuilder.addEnd();
        pathBuilder.addMoveTo(8.5F, 13.5F);
        pathBuilder.addRelativeQuadTo(2.5F, 3.01F);
        pathBuilder.addLineTo(14.5F, 12.0F);
        pathBuilder.addRelativeQuadTo(4.5F, 6.0F);
        pathBuilder.addHorizontalLine(5.0F);
        pathBuilder.addRelativeQuadTo(3.5F, -4.5F);
        pathBuilder.addEnd();
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
        return AppUtils.imageVectorCache = builder.build();
    }

    /**
     * Returns the first attribute value that is a RouteHandle, or RouteHandle.DEFAULT when there
     * is none. The keys are copied to a list first, and values are read back from the map by key.
     * Which handle wins when several exist depends on the key order of the attribute map.
     */
    public static final RouteHandle resolveErrorStatus(io.ktor.server.application.a application) {
        Iterator iterator = CollectionsKt.toList(
                (Iterable) io.ktor.server.application.c.c(application).asMap().keySet()).iterator();
        RouteHandle handle;
        do {
            boolean hasNext = iterator.hasNext();
            handle = null;
            if (!hasNext) {
                break;
            }
            AttributeKey key = (AttributeKey) iterator.next();
            AttributeMap attributes = io.ktor.server.application.c.c(application);
            Object value = attributes.asMap().get(key);
            if (value instanceof RouteHandle) {
                handle = (RouteHandle) value;
            }
        } while (handle == null);
        if (handle == null) {
            return RouteHandle.DEFAULT;
        }
        return handle;
    }

    /**
     * Returns the Up intent for an activity. The activity's own getParentActivityIntent is used
     * when it returns one. Otherwise the parent name is read from the manifest. A parent that has
     * no parent of its own is opened as a launcher main activity, and any other parent gets a
     * plain component intent. A missing own entry throws IllegalArgumentException. An activity
     * with no declared parent gives null, and a parent whose entry cannot be found is logged and
     * gives null.
     */
    public static Intent getParentIntent(BaseActivity activity) {
        Intent parentActivityIntent = activity.getParentActivityIntent();
        if (parentActivityIntent != null) {
            return parentActivityIntent;
        }
        String parentActivity;
        try {
            parentActivity = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }
        // The parent is resolved against the activity's own package, whatever package the name
        // refers to.
        ComponentName target = new ComponentName(activity, parentActivity);
        try {
            if (getParentActivityName(activity, target) == null) {
                // makeMainActivity adds ACTION_MAIN and CATEGORY_LAUNCHER, so a root parent is
                // opened as an app entry point.
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
            return null;
        }
    }

    /**
     * Behaves like getParentIntent for any component, but builds the target in upActivity's
     * package and lets NameNotFoundException propagate.
     */
    public static Intent getParentIntentFor(BaseActivity sourceActivity, ComponentName upActivity)
            throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(sourceActivity, upActivity);
        if (parentActivity == null) {
            return null;
        }
        ComponentName target = new ComponentName(upActivity.getPackageName(), parentActivity);
        if (getParentActivityName(sourceActivity, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    /**
     * Reads the parent activity name from the manifest: the parentActivityName attribute first,
     * then the android.support.PARENT_ACTIVITY meta-data entry. Returns null when neither is set.
     * The lookup flags differ from API 29 on. A component that is not installed throws
     * NameNotFoundException.
     */
    public static String getParentActivityName(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        ActivityInfo activityInfo = context.getPackageManager()
                .getActivityInfo(component, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String parentActivity = metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A name starting with '.' is relative and gets the context's package prepended, so in
        // package p the name ".Main" becomes "p.Main".
        if (parentActivity.charAt(0) == '.') {
            return context.getPackageName() + parentActivity;
        }
        return parentActivity;
    }

    /**
     * Reads the spacing settings from the ThemeState provided to the current composition.
     */
    public static SettingsModel currentSpacing(Composer composer) {
        return ((ThemeState) composer.consume(ThemeStateLocal.LOCAL)).spacing;
    }

    /**
     * Gets the node's text joined with joinMode, then rewrites every match of the shared
     * RegexHolder.pattern through TextTransform(13) before returning it.
     */
    public static final String getNodeText(LayoutNode node, CharSequence joinMode) {
        String nodeText = Builders.getTextInNode(node, joinMode).toString();
        Regex pattern = RegexHolder.pattern;
        return RegexHolder.pattern.replace(nodeText, new TextTransform(13));
    }

    /**
     * These abstract hooks are for subclass instances; none of the static helpers above calls
     * them.
     */
    public abstract void setInteractive(boolean enabled);

    public abstract void setExpanded(boolean expanded);

    public abstract void bindListener(UpdateListener listener);

    public abstract long getTimestamp();

    public abstract Spec getSpec();

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", which tells the
        // compiler that path ends.
        throw (T) thrown;
    }
}
