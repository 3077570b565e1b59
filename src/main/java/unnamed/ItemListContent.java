/*
 * Composable body that lays out one selectable item per list entry in the given row scope. Each
 * item is selected when it equals selectedItem. Its shape depends on its position, so only the
 * ends of the group keep rounded corners. Its click action is remembered per callback and item,
 * and its body is rendered through itemContent. When the recorder says no work is needed, the
 * whole group is skipped.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemListContent implements Function3 {
    public final List items;
    public final Object selectedItem;
    public final Function1 onItemSelected;
    public final boolean enabled;
    public final Function3 itemContent;
    public final int contentFlags;

    public ItemListContent(List items, Object selectedItem, Function1 onItemSelected, boolean enabled, Function3 itemContent, int contentFlags) {
        this.items = items;
        this.selectedItem = selectedItem;
        this.onItemSelected = onItemSelected;
        this.enabled = enabled;
        this.itemContent = itemContent;
        this.contentFlags = contentFlags;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ItemRowScope rowScope = (ItemRowScope) scope;
        ComposeRecorder recorder = (ComposeRecorder) composer;
        int changedFlags = (Integer) changed;
        // If the caller left the scope bits (mask 6) clear, 4 is set when the scope changed and 2
        // when it did not. The resulting dirty value decides skipping and is passed on to each
        // item.
        int dirty = (changedFlags & 6) == 0 ? changedFlags | (recorder.changed(rowScope) ? 4 : 2) : changedFlags;
        // Bit 1 forces execution. Otherwise the second argument is false only when dirty & 19
        // equals 18: dirty 18 passes false, and dirty 20 passes true.
        if (recorder.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            List list = this.items;
            Iterator it = list.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int nextIndex = index + 1;
                // The index goes negative only after int overflow on a very long list, and that
                // case is reported as an error.
                if (index < 0) {
                    CollectionHelpers.throwIndexOverflow();
                    throw null;
                }
                boolean selected = DescriptorKind.valuesEqual(item, this.selectedItem);
                SegmentShapeDefaults defaults = SegmentShapeDefaults.INSTANCE;
                int size = list.size();
                OutlineShape baseShape = ShapeResolver.resolve(ShapeTokenKeys.ITEM_SHAPE, recorder);
                CornerShape cornerShape = (CornerShape) baseShape;
                OutlineShape itemShape = cornerShape;
                // A list with exactly one item keeps the full resolved shape on that item.
                if (size != 1) {
                    // First item keeps its start corners, last item its end corners, middle items are square
                    if (index == 0) {
                        CornerSizeValue zero = CornerSizes.ZERO;
                        itemShape = CornerShape.copyCorners(cornerShape, null, zero, zero, null, 9);
                    } else if (index == size - 1) {
                        CornerSizeValue zero = CornerSizes.ZERO;
                        itemShape = CornerShape.copyCorners(cornerShape, zero, null, null, zero, 6);
                    } else {
                        itemShape = RectangleShapes.RECTANGLE;
                    }
                }
                Function1 onSelected = this.onItemSelected;
                // The non-short-circuit | runs both change checks on every pass. The click action
                // is rebuilt only when the callback or the item changed, or when nothing was
                // stored yet, so unchanged items reuse the same lambda.
                boolean invalid = recorder.changed(onSelected) | recorder.changedValue(item);
                Object remembered = recorder.rememberedValue();
                if (invalid || remembered == SlotMarkers.EMPTY) {
                    remembered = new ItemClickAction(0, item, onSelected);
                    recorder.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                androidx.compose.runtime.internal.a content = ComposableLambdaFactory.create(-2077449914, new IndexedContentLambda(contentFlags, 21, itemContent, item), recorder);
                // Passes dirty & 14 so that only the scope-change bits reach the item call.
                androidx.compose.material3.f.f(rowScope, selected, onClick, itemShape, null, enabled, null, null, null, null, content, recorder, dirty & 14);
                index = nextIndex;
            }
        } else {
            recorder.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
