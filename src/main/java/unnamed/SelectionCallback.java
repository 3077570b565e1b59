/*
 * Implements two callbacks that share a text selection state and its container. Variant 0 stores a
 * new selection and recomputes the list of selected text pieces published on the state. Any other
 * variant runs as an effect that binds the state to the container and returns a disposer, with the
 * state's selectionRegistrar field recording the binding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    /**
     * 0 selects the selection update, and every other value selects the binding effect.
     */
    public final int variant;
    public final TextSelectionState state;
    public final androidx.compose.foundation.text.selection.i container;

    public SelectionCallback(TextSelectionState textSelectionState, androidx.compose.foundation.text.selection.i selectionContainer, int variant) {
        this.variant = variant;
        this.state = textSelectionState;
        this.container = selectionContainer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Object selectedTexts;
                SelectionRange selectionRange = (SelectionRange) obj;
                ((ObservableValue) this.state.selection).setValue(selectionRange);
                SelectableRegistry registry = this.container.b;
                // Publishes an empty list when the container's j() returns null or the registry
                // has no subselections.
                if (this.container.j() == null || registry.getSubselections().size == 0) {
                    selectedTexts = EmptyList.INSTANCE;
                } else {
                    ArrayList<CharSequence> arrayList = new ArrayList<>();
                    ArrayList selectables = registry.sortedSelectables(this.container.n());
                    // Only collect texts when some selectable has a non-collapsed subselection
                    int lastIndex = -1;
                    // Walks backwards from the end to find the last selectable whose range is not
                    // collapsed. After previous(), nextIndex() gives that element's own index; in
                    // a list of three where only index 1 has a real range, lastIndex becomes 1.
                    ListIterator iterator = selectables.listIterator(selectables.size());
                    while (iterator.hasPrevious()) {
                        SelectionSource selectionSource = (SelectionSource) iterator.previous();
                        SelectionRange range = (SelectionRange) registry.getSubselections().get(selectionSource.selectableId);
                        if (range != null && range.start.offset != range.end.offset) {
                            lastIndex = iterator.nextIndex();
                            break;
                        }
                    }
                    // lastIndex serves only as a found flag. Once found, every selectable that has
                    // a range contributes, including collapsed ones, which add empty pieces.
                    if (lastIndex != -1) {
                        int size = selectables.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            SelectionSource selectionSource = (SelectionSource) selectables.get(i2);
                            SelectionRange range = (SelectionRange) registry.getSubselections().get(selectionSource.selectableId);
                            if (range != null) {
                                StyledText selectableText = selectionSource.getText();
                                // Packing and then taking min and max puts the offsets in order,
                                // so a backward selection from 10 to 4 takes subSequence(4, 10).
                                long visibleTextRange = ComposeUtilsKt.packRange(range.start.offset, range.end.offset);
                                CharSequence subSequence = selectableText.subSequence(PackedRange.min(visibleTextRange), PackedRange.max(visibleTextRange));
                                arrayList.add(subSequence);
                            }
                        }
                    }
                    // With no non-collapsed range, this list stays empty.
                    selectedTexts = arrayList;
                }
                ((ObservableValue) this.state.selectionHandles).setValue(selectedTexts);
                return VoidResult.INSTANCE;
            }
            default: {
                EffectScope effectScope = (EffectScope) obj;
                androidx.compose.foundation.text.selection.i registrar = this.state.selectionRegistrar;
                SelectionDisposer disposer = null;
                androidx.compose.foundation.text.selection.i selectionContainer = this.container;
                TextSelectionState textSelectionState = this.state;
                if (registrar != null && registrar != selectionContainer) {
                    // Binding a state that is already bound to a different container reports an
                    // illegal state. Binding again to the same container goes through.
                    Errors.illegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else if (registrar != null && registrar != selectionContainer) {
                    Errors.illegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else {
                    // The binding is recorded on the state before the disposer is built, and the
                    // disposer is given both the state and the container.
                    textSelectionState.selectionRegistrar = selectionContainer;
                    disposer = new SelectionDisposer(textSelectionState, 3, selectionContainer);
                }
                return disposer;
            }
        }
    }
}
